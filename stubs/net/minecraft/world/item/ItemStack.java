// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(new Item("Air"));

	/**
	 * Enchantments live in this public list, not in the stack's tag as in the game.
	 */
	public final List<Map.Entry<Enchantment, Integer>> enchantments = new ArrayList<>();
	private final Item item;
	private final CompoundTag tag = new CompoundTag();

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item m_41720_() {
		return item;
	}

	public CompoundTag m_41784_() {
		return tag;
	}

	public void m_41663_(Enchantment enchantment, int level) {
		enchantments.add(Map.entry(enchantment, level));
	}

	public Component m_41611_() {
		return Component.m_237113_("[" + item.name + "]");
	}
}
