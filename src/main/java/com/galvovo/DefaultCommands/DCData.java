package com.galvovo.DefaultCommands;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * One data set of a player: the level, hunger, health and game mode that the worlds of one
 * general.data_id share.
 */
public class DCData {
	int level = 0, hunger = 20, health = 20, gamemode = 0;

	public void setLevel(int level) {
		this.level = level;
	}

	public void setHunger(int hunger) {
		this.hunger = hunger;
	}

	public void setHealth(int health) {
		this.health = health;
	}

	public void setGamemode(int gamemode) {
		this.gamemode = gamemode;
	}

	// Takes the player's live values.
	void store(Player player) {
		level = player.getLevel();
		hunger = player.getFoodLevel();
		health = player.getHealth();
		gamemode = player.getGameMode().getValue();
	}

	Map<String, Integer> toMap() {
		Map<String, Integer> map = new LinkedHashMap<String, Integer>();
		map.put("level", level);
		map.put("hunger", hunger);
		map.put("health", health);
		map.put("gamemode", gamemode);
		return map;
	}

	static DCData fromMap(Map<?, ?> map) {
		DCData d = new DCData();
		d.level = ((Number) map.get("level")).intValue();
		d.hunger = ((Number) map.get("hunger")).intValue();
		d.health = ((Number) map.get("health")).intValue();
		d.gamemode = ((Number) map.get("gamemode")).intValue();
		return d;
	}
}
