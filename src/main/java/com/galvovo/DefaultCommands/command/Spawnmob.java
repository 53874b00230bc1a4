/*
 * Spawns a chosen number of mobs of one entity type at the block the calling player is looking at,
 * for player senders only. A single argument is rewritten with an amount of "1"; the two-argument
 * branch validates the type, consults P.hasPermissionNotify with a per-type name, clamps the
 * amount to a configured maximum and spawns while the shared static World_config.handleSpawn flag
 * is switched off.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.P;
import com.galvovo.DefaultCommands.Util;
import com.galvovo.DefaultCommands.V;
import com.galvovo.DefaultCommands.listener.custom.World_config;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Spawnmob extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /spawnmob
        if ( sender instanceof Player ) {
            // /spawnmob <type>
            if ( args.length == 1 )
                return onCommand( sender, cmd, label, DCCommand.addArgs( args, "1" ) );
            // /spawnmob <type> <amount>
            else if ( args.length == 2 ) {

                final EntityType entitytype = Misc.getEntityType( args[ 0 ] );
                int amount;
                // Snapshot of the static flag so it can be put back after spawning.
                final boolean handleSpawn = World_config.handleSpawn;

                // invalid entity type
                if ( entitytype == null ) {
                    final ArrayList< String > list = new ArrayList< String >();
                    Misc.sendMessage( sender, "Invalid argument(s)! (" + args[ 0 ] + ")" );
                    for ( final EntityType et : Misc.getSpawnableEntityTypes() )
                        list.add( et.name().substring( 0, 1 ).toUpperCase() + et.name().substring( 1 ).toLowerCase() );
                    Misc.sendMessage( sender,
                            "Available types: " + list.toString().substring( 1, list.toString().length() - 1 ) );
                    return false;
                }

                // The name passed carries the type, so ZOMBIE gives spawnmob.zombie.
                if ( sender instanceof Player )
                    if ( !P.hasPermissionNotify( sender, "spawnmob." + entitytype.name().toLowerCase() ) )
                        return false;

                // Short-circuit evaluation means parseInt only runs on valid text, and the
                // assignment inside the test sets amount for the block below.
                if ( Util.isValidInt( args[ 1 ] ) && ( amount = Integer.parseInt( args[ 1 ] ) ) >= 1 ) {

                    // Clamped, not rejected: with adv.max_spawnmob at 50, a request of 80 spawns
                    // 50 and the message reports 50.
                    if ( amount > V.general.getInt( "adv.max_spawnmob" ) )
                        amount = V.general.getInt( "adv.max_spawnmob" );

                    final Location location = Misc.getSafeLocation( ( (Player) sender ).getTargetBlock( null,
                            V.general.getInt( "adv.targetmax" ) ).getLocation() );

                    // Prevent handleSpawn
                    World_config.handleSpawn = false;
                    for ( int i = 0; i < amount; i++ )
                        location.getWorld().spawnEntity( location, entitytype );
                    // Restores the snapshot rather than true, so a flag that was already off stays
                    // off.
                    World_config.handleSpawn = handleSpawn;

                    Misc.sendMessage( sender, "Spawned " + amount + " "
                            + entitytype.name().substring( 0, 1 ).toUpperCase()
                            + entitytype.name().substring( 1 ).toLowerCase() + "." );

                    return true;
                }
                // Reached for non-numeric amounts and for 0 or negative ones such as "-3".
                Misc.sendMessage( sender, "Invalid argument(s)! (" + args[ 1 ] + ")" );
                return false;
            }
        }
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "spawnmob", "sm" };
    }
}
