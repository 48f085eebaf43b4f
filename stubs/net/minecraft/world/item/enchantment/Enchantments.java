// Stand-in for the game's Enchantments.
package net.minecraft.world.item.enchantment;

public class Enchantments {
	public static final Enchantment f_44984_ = new Enchantment();
}
