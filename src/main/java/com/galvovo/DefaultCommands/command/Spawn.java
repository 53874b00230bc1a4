/*
 * Sends one or more DCPlayers to a safe location near their world's spawn as stored by DCWorld,
 * saving any that are offline. A player calling with no arguments is rewritten to target
 * themselves; the console must name a target.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.C;
import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.DCWorld;
import com.galvovo.DefaultCommands.Misc;

import java.util.HashSet;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /spawn
        if ( sender instanceof Player && args.length == 0 )
            return onCommand( sender, cmd, label, DCCommand.addArgs( args, ( (Player) sender ).getName() ) );
        // /spawn <player>
        else if ( args.length == 1 ) {
            final HashSet< DCPlayer > players = C.commandOfflineMultipleOrOnlineMultiple( sender, args[ 0 ], "spawn" );
            if ( players == null )
                return false;
            for ( final DCPlayer p : players ) {
                // An offline player's world comes from their stored location; for online players
                // the live world overrides it.
                World w = p.getLocation( false ).getWorld();
                if ( p.isOnline() )
                    w = p.getPlayer().getWorld();

                // Spawn is looked up per player, so targets in different worlds each go to their
                // own world's spawn.
                p.setLocation( Misc.getSafeLocation( DCWorld.get( w ).getSpawnLocation() ) );

                if ( !p.isOnline() )
                    DCPlayer.save( p.getName(), true );
            }
            Misc.sendMessage( sender, "You sent " + Misc.getDCPlayerNames( players ) + " to spawn." );
            return true;
        }
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "spawn" };
    }
}
