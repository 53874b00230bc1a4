/*
 * Teleports one or more DCPlayers to integer block coordinates in a named world. Shorter forms
 * from players are widened by prepending missing values and re-entering onCommand: three arguments
 * gain the player's world name, and four gain the player's own name, so Alice in world "world"
 * typing /tpp 10 64 -5 ends up as /tpp Alice world 10 64 -5. Non-player senders must supply all
 * five arguments.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.C;
import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCLocation;
import com.galvovo.DefaultCommands.DCPlayer;
import com.galvovo.DefaultCommands.DCWorld;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.Util;

import java.util.HashSet;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Teleportposition extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /teleportposition <world> <x> <y> <z>
        if ( sender instanceof Player ) {
            // /teleportposition <x> <y> <z>
            if ( args.length == 3 )
                return onCommand( sender, cmd, label, DCCommand.addArgsFirst( args, ( (Player) sender ).getWorld()
                        .getName() ) );
            // /teleportposition <world> <x> <y> <z>
            else if ( args.length == 4 )
                return onCommand( sender, cmd, label, DCCommand.addArgsFirst( args, ( (Player) sender ).getName() ) );
        }

        // /teleportposition <player> <world> <x> <y> <z>
        if ( args.length == 5 ) {
            final HashSet< DCPlayer > players = C.commandOfflineMultipleOrOnlineMultiple( sender, args[ 0 ],
                    "teleportposition" );
            final DCWorld world = DCWorld.get( args[ 1 ] );
            // Stays null only on paths that return early, so the loop below always sees a built
            // location.
            DCLocation location = null;

            // validations
            {
                if ( players == null )
                    return false;
                if ( world == null ) {
                    Misc.sendMessage( sender, "Invalid argument(s)! (" + args[ 1 ] + ")" );
                    return false;
                }
                // All three coordinates must parse; otherwise the command returns false without a
                // message.
                if ( Util.isValidInt( args[ 2 ] ) && Util.isValidInt( args[ 3 ] ) && Util.isValidInt( args[ 4 ] ) )
                    location = new DCLocation( world.getName(), Integer.parseInt( args[ 2 ] ), Integer
                            .parseInt( args[ 3 ] ), Integer.parseInt( args[ 4 ] ) );
                else
                    return false;
            }

            for ( final DCPlayer p : players ) {
                // Every target gets the same location; offline ones are then saved.
                p.setLocation( location.getLocation() );
                if ( !p.isOnline() )
                    DCPlayer.save( p.getName(), true );
            }
            Misc.sendMessage( sender, "You made " + Misc.getDCPlayerNames( players ) + " teleport to ("
                    + location.toString() + ")." );
            return true;
        }
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "teleportposition", "tpp" };
    }
}
