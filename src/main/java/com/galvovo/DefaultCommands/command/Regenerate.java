/*
 * Regenerates a square of chunks centred on the chunk the calling player stands in and reports how
 * many were done. Both branches need a player sender; a bare call uses radius "0".
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.P;
import com.galvovo.DefaultCommands.Util;

import java.util.HashSet;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Regenerate extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /regenerate
        if ( args.length == 0 && sender instanceof Player )
            return onCommand( sender, cmd, label, DCCommand.addArgs( args, "0" ) );
        // /regenerate <radius>
        else if ( args.length == 1 && sender instanceof Player ) {
            final HashSet< Chunk > cs = new HashSet< Chunk >();
            final World w = ( (Player) sender ).getWorld();
            int r = 0;
            // Chunk coordinates, not block coordinates, so each offset below steps one whole
            // chunk.
            final int x0 = ( (Player) sender ).getLocation().getChunk().getX();
            final int z0 = ( (Player) sender ).getLocation().getChunk().getZ();

            if ( !P.hasPermissionNotify(sender, "regenerate") )
                return false;

            if ( !Util.isValidInt( args[ 0 ] ) ) {
                Misc.sendMessage( sender, "Invalid argument(s)! (" + args[ 0 ] + ")" );
                return false;
            }

            r = Integer.parseInt( args[ 0 ] );

            // Covers (2r+1)² chunks: radius 0 gives only the player's chunk and radius 2 gives 25,
            // while a negative radius leaves the loops empty and reports 0 chunks.
            for ( int x = -r; x <= r; x++ )
                for ( int z = -r; z <= r; z++ ) {
                    cs.add( w.getChunkAt( x0 + x, z0 + z ) );
                }

            for ( final Chunk c : cs ) {
                w.regenerateChunk( c.getX(), c.getZ() );
                // Refresh follows regenerate so the rewritten chunk is resent to clients.
                w.refreshChunk( c.getX(), c.getZ() );
            }

            Misc.sendMessage( sender, "You regenerated " + cs.size() + " chunks." );
            return true;
        }
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "regenerate", "regen" };
    }
}
