// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	/**
	 * Fixed at construction here, unlike the game, where the held item can change.
	 */
	private final ItemStack mainHand;

	public LivingEntity(Level level, ItemStack mainHand) {
		super(level);
		this.mainHand = mainHand;
	}

	public ItemStack m_21205_() {
		return mainHand;
	}
}
