/*
 * Answers the online (or list) command by loading the players that Misc.getDCPlayers returns for
 * the pattern "*" into a paginated DCList and sending one page to the sender, one message per row.
 * A bare call re-enters onCommand with page "1", so both forms end in the one-argument branch.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCList;
import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.P;
import com.galvovo.DefaultCommands.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Online extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /online
        if ( args.length == 0 )
            return onCommand( sender, cmd, label, DCCommand.addArgs( args, "1" ) );
        // /online <page>
        else if ( args.length == 1 ) {
            final DCList list = new DCList();
            // Only players go through P.hasPermissionNotify; the console and other senders skip
            // straight to page validation.
            if ( sender instanceof Player )

                if ( !P.hasPermissionNotify( sender, "online" ) )
                    return false;

            // Checked before Integer.parseInt below, which would throw on non-numeric text such as
            // "two".
            if ( !Util.isValidInt( args[ 0 ] ) ) {
                Misc.sendMessage( sender, "Invalid argument(s)! (" + args[ 0 ] + ")" );
                return false;
            }

            for ( final DCPlayer p : Misc.getDCPlayers( sender, "*" ) ) {
                list.add( p );
            }
            for ( final String row : list.getPage( Integer.parseInt( args[ 0 ] ) ) ) {
                Misc.sendMessage( sender, row );
            }
            return true;
        }
        // Two or more arguments return false.
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "online", "list" };
    }
}
