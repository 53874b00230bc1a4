// Stand-in for the Bukkit server API (no registry serves it): the entity types.
package org.bukkit.entity;

/**
 * Lists only some of Bukkit's types and no numeric ids; skeletons and spiders map to Monster
 * rather than to their own interfaces.
 */
public enum EntityType {
	DROPPED_ITEM("Item", Item.class, false), ARROW("Arrow", Projectile.class, true), PAINTING("Painting", Painting.class, true),
	ITEM_FRAME("ItemFrame", ItemFrame.class, true), FIREBALL("Fireball", Fireball.class, false),
	PRIMED_TNT("PrimedTnt", TNTPrimed.class, true), ENDER_CRYSTAL("EnderCrystal", EnderCrystal.class, true),
	CREEPER("Creeper", Creeper.class, true), SKELETON("Skeleton", Monster.class, true), SPIDER("Spider", Monster.class, true),
	ZOMBIE("Zombie", Zombie.class, true), ENDERMAN("Enderman", Enderman.class, true),
	ENDER_DRAGON("EnderDragon", EnderDragon.class, true), BAT("Bat", Ambient.class, true), PIG("Pig", Animals.class, true),
	SHEEP("Sheep", Animals.class, true), COW("Cow", Animals.class, true), WOLF("Wolf", Wolf.class, true),
	OCELOT("Ozelot", Ocelot.class, true), IRON_GOLEM("VillagerGolem", Golem.class, true), VILLAGER("Villager", NPC.class, true),
	LIGHTNING(null, Entity.class, false), PLAYER(null, Player.class, false);

	private final String name;
	private final Class<? extends Entity> cls;
	private final boolean spawnable;

	EntityType(String name, Class<? extends Entity> cls, boolean spawnable) { this.name = name; this.cls = cls; this.spawnable = spawnable; }
	public String getName() { return name; }
	public Class<? extends Entity> getEntityClass() { return cls; }
	public boolean isSpawnable() { return spawnable; }
	public boolean isAlive() { return LivingEntity.class.isAssignableFrom(cls); }
}
