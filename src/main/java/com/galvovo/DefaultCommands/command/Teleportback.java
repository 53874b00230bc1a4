/*
 * Returns one or more players to the location Misc.getTeleportback gives for them. A player
 * calling without arguments targets themselves; targets come from C.commandOnlineMultiple and each
 * is moved through its live Player.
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

public class Teleportback extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /teleportback
        if ( args.length == 0 && sender instanceof Player )
            return onCommand( sender, cmd, label, DCCommand.addArgsFirst( args, ( (Player) sender ).getName() ) );
        // /teleportback <player>
        else if ( args.length == 1 ) {
            final HashSet< DCPlayer > players = C.commandOnlineMultiple( sender, args[ 0 ], "teleportback" );
            if ( players == null )
                return false;
            for ( final DCPlayer p : players ) {
                p.setLocation( Misc.getTeleportback( p.getPlayer() ) );
            }
            // No confirmation is sent; success shows only in the true return value.
            return true;
        }
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "teleportback", "tpb" };
    }
}
