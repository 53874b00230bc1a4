/*
 * Moves one or more DCPlayers to the stored location of a single target player, saving any moved
 * player who is offline. A player giving only the target name has their own name prepended, so /tp
 * Bob from Alice becomes /tp Alice Bob.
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

public class Teleport extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /teleport <targetPlayer>
        if ( args.length == 1 && sender instanceof Player )
            return onCommand( sender, cmd, label, DCCommand.addArgsFirst( args, ( (Player) sender ).getName() ) );
        // /teleport <selectedPlayer> <targetPlayer>
        else if ( args.length == 2 ) {
            // The moved set is looked up first; if that returns null the target is never looked
            // up.
            final HashSet< DCPlayer > players = C.commandOfflineMultipleOrOnlineMultiple( sender, args[ 0 ],
                    "teleport" );
            if ( players == null )
                return false;
            final DCPlayer target = C.commandOfflineSingleOrOnlineSingle( sender, args[ 1 ], null );
            if ( target == null )
                return false;
            for ( final DCPlayer p : players ) {
                // All selected players receive the same location, taken from
                // target.getLocation(false).
                p.setLocation( target.getLocation( false ) );
                if ( !p.isOnline() )
                    DCPlayer.save( p.getName(), true );
            }
            Misc.sendMessage( sender, "You made " + Misc.getDCPlayerNames( players ) + " teleport to "
                    + Misc.getName( target ) + "." );
            return true;
        }
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "teleport", "tp" };
    }
}
