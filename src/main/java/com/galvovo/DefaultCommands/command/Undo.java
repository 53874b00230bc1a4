/*
 * Reverts up to a requested number of the calling player's actions by calling Misc.undo repeatedly
 * and reports how many succeeded. A bare call re-enters with "1"; for the console that rewritten
 * call then fails the Player check and returns false.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.P;
import com.galvovo.DefaultCommands.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Undo extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /undo
        if ( args.length == 0 )
            return onCommand( sender, cmd, label, DCCommand.addArgs( args, "1" ) );
        // /undo <number of times>
        else if ( sender instanceof Player && args.length == 1 ) {
            final Player p = (Player) sender;
            int u = 0;

            if ( !P.hasPermissionNotify( p, "undo" ) )
                return false;

            if ( !Util.isValidInt( args[ 0 ] ) ) {
                Misc.sendMessage( sender, "Invalid argument(s)! (" + args[ 0 ] + ")" );
                return false;
            }

            // Stops at the first false from Misc.undo, so /undo 5 with three undoable actions
            // leaves u at 3. A count of 0 or less never enters the loop and reports nothing to
            // undo.
            for ( int i = 0; i < Integer.parseInt( args[ 0 ] ); i++ )
                if ( Misc.undo( p ) )
                    u++;
                else
                    break;

            if ( u == 0 )
                Misc.sendMessage( sender, "There is nothing to undo." );
            else
                Misc.sendMessage( sender, "Undid " + u + " action(s)." );

            return true;
        }
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "undo" };
    }
}
