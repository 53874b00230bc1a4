/*
 * Sets or toggles the pvp flag on one or more DCPlayers and saves those that are offline. Each
 * short form is rewritten and passed back to onCommand until it reaches the two-argument form:
 * /pvp becomes /pvp <own name> <negated current status>, and /pvp <player> appends that player's
 * negated status. Only the two-argument branch looks up targets through
 * C.commandOfflineMultipleOrOnlineMultiple and applies the change.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.C;
import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.Misc;

import java.util.HashSet;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Pvp extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /pvp
        if ( args.length == 0 && sender instanceof Player )
            return onCommand( sender, cmd, label, DCCommand.addArgs( args, ( (Player) sender ).getName(),
                    Boolean.toString( !DCPlayer.get( (Player) sender ).isPvp( false ) ) ) );
        // /pvp <player>
        else if ( args.length == 1 ) {
            {
                // The toggle form needs one existing player because the current status must be
                // read before it is negated; a player whose isPvp(false) is true becomes /pvp Name
                // false.
                if ( DCPlayer.get( args[ 0 ] ) == null ) {
                    Misc.sendMessage( sender, "No target player(s) found!" );
                    return false;
                }
            }
            return onCommand( sender, cmd, label, DCCommand.addArgs( args,
                    Boolean.toString( !DCPlayer.get( args[ 0 ] ).isPvp( false ) ) ) );
        }
        // /pvp <player> <boolean>
        else if ( args.length == 2 ) {
            // Targets are looked up before the boolean is parsed, so lookup messages come first
            // even when the second argument is bad.
            final HashSet< DCPlayer > players = C.commandOfflineMultipleOrOnlineMultiple( sender, args[ 0 ], "pvp" );
            final Boolean status = Misc.getBoolean( args[ 1 ] );
            if ( players == null )
                return false;
            if ( status == null ) {
                Misc.sendMessage( sender, "Invalid argument(s)! (" + args[ 1 ] + ")" );
                return false;
            }
            for ( final DCPlayer p : players ) {
                p.setPvp( status );
                // Only offline targets are passed to DCPlayer.save here.
                if ( !p.isOnline() )
                    DCPlayer.save( p.getName(), false );
            }
            Misc.sendMessage( sender, "You set pvp for " + Misc.getDCPlayerNames( players ) + " to "
                    + status.toString() + "." );
            return true;
        }
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "pvp" };
    }
}
