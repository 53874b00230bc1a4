/*
 * Stores the calling player's current location as the spawn of the world they are in, through that
 * world's DCWorld wrapper, and confirms with the world name.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.DCWorld;
import com.galvovo.DefaultCommands.Misc;
import com.galvovo.DefaultCommands.P;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Setspawn extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /setspawn
        if ( sender instanceof Player && args.length == 0 ) {
            if ( !P.hasPermissionNotify( sender, "setspawn" ) )
                return false;
            DCWorld.get( ( (Player) sender ).getWorld() ).setSpawnLocation( ( (Player) sender ).getLocation() );
            Misc.sendMessage( sender,
                    "You set spawn for " + ( (Player) sender ).getWorld().getName() + " to your location." );
            return true;
        }
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "setspawn" };
    }
}
