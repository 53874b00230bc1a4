/*
 * Changes the creature type of the mob spawner the calling player is looking at. The type name
 * goes through Misc.getEntityType; an unknown name produces a list of spawnable types instead, and
 * a target block that is not a spawner is refused before any change.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.P;
import com.galvovo.DefaultCommands.V;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Setspawner extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /setspawner <type>
        if ( args.length == 1 && sender instanceof Player ) {
            final EntityType entitytype = Misc.getEntityType( args[ 0 ] );
            // A null transparency set makes getTargetBlock treat only air as see-through; the
            // reach is the value read under adv.targetmax.
            final Block b = ( (Player) sender ).getTargetBlock( null, V.general.getInt( "adv.targetmax" ) );

            if ( !P.hasPermissionNotify( sender, "setspawner" ) )
                return false;

            // invalid entity type
            if ( entitytype == null ) {
                final ArrayList< String > list = new ArrayList< String >();
                Misc.sendMessage( sender, "Invalid argument(s)! (" + args[ 0 ] + ")" );
                // Each name is recased from its first character, so ZOMBIE shows as Zombie and
                // CAVE_SPIDER as Cave_spider.
                for ( final EntityType et : Misc.getSpawnableEntityTypes() )
                    list.add( et.name().substring( 0, 1 ).toUpperCase() + et.name().substring( 1 ).toLowerCase() );
                // List.toString yields "[Pig, Cow]"; the substring strips the brackets to leave
                // "Pig, Cow".
                Misc.sendMessage( sender,
                        "Available types: " + list.toString().substring( 1, list.toString().length() - 1 ) );
                return false;
            }

            // Checked before the cast below, since only a spawner block's state is a
            // CreatureSpawner.
            if ( !b.getType().equals( Material.MOB_SPAWNER ) ) {
                Misc.sendMessage( sender, "You are not looking at a mob spawner!" );
                return false;
            }

            ( (CreatureSpawner) b.getState() ).setSpawnedType( entitytype );

            Misc.sendMessage(
                    sender,
                    "You set the mob type of that mob spawner to "
                            + entitytype.name().substring( 0, 1 ).toUpperCase()
                            + entitytype.name().substring( 1 ).toLowerCase() + "." );
            return true;
        }
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "setspawner" };
    }
}
