// Stand-in for the game's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	/**
	 * Returns levels unclamped, unlike the game, which clamps stored levels to 0 to 255.
	 */
	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		for (Map.Entry<Enchantment, Integer> entry : stack.enchantments)
			if (entry.getKey() == enchantment)
				return entry.getValue();
		return 0;
	}

	public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
		Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
		stack.enchantments.forEach(entry -> enchantments.put(entry.getKey(), entry.getValue()));
		return enchantments;
	}

	public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
		stack.enchantments.clear();
		enchantments.forEach(stack::m_41663_);
	}
}
