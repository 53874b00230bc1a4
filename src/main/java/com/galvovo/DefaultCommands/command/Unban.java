/*
 * Lifts a ban by dispatching dcban with a duration of 0s on behalf of the sender through
 * Misc.issueCommand.
 */
package com.galvovo.DefaultCommands.command;

import com.galvovo.DefaultCommands.DCCommand;
import com.galvovo.DefaultCommands.Misc;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class Unban extends DCCommand {

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args ) {

        // /unban <player>
        if ( args.length == 1 ) {
            // Banning for zero seconds lifts the ban
            Misc.issueCommand( sender, "dcban " + args[ 0 ] + " 0s" );
            // Returns true once the command is issued, whatever the dcban command itself does.
            return true;
        }
        return false;
    }

    @Override
    public String[] getAliases() {
        return new String[] { "unban" };
    }
}
