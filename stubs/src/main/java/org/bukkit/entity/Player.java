// Stand-in for the Bukkit server API (no registry serves it): a player.
package org.bukkit.entity;

import java.util.HashSet;
import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/**
 * Declares only a subset of Bukkit's Player methods.
 */
public interface Player extends LivingEntity, CommandSender {
	boolean isOnline();
	boolean canSee(Player player);
	void hidePlayer(Player player);
	void showPlayer(Player player);
	Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);
	ItemStack getItemInHand();
	void setItemInHand(ItemStack item);
	GameMode getGameMode();
	void setGameMode(GameMode mode);
	boolean getAllowFlight();
	void setAllowFlight(boolean flight);
	int getLevel();
	void setLevel(int level);
	int getFoodLevel();
	void setFoodLevel(int value);
	void kickPlayer(String message);
}
