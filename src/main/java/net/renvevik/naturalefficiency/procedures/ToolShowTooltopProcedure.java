/*
 * Adds progress lines to the tooltip of pickaxe, axe and shovel stacks. It reads the "level" and
 * "xp" doubles that the block-break procedure stores in the stack's m_41784_ data. The goals it
 * shows are computed the same way as that procedure's level-up thresholds.
 */
package net.renvevik.naturalefficiency.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ToolShowTooltopProcedure {
	/**
	 * OnlyIn limits this handler to the client distribution.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		// A null list leaves nothing to add to, so the method stops.
		if (tooltip == null)
			return;
		if (itemstack.m_41720_() instanceof PickaxeItem || (itemstack.m_41720_() instanceof AxeItem || (itemstack.m_41720_() instanceof ShovelItem))){
			// Stats appear only while Screen.m_96638_ is true; otherwise the single hint line
			// below is added.
			if (Screen.m_96638_()) {
				// A level of 2.0 is shown as "2" because ".0" is removed.
				tooltip.add(Component.m_237113_("This tool is level " + ("" + itemstack.m_41784_().m_128459_("level")).replace(".0", "")));
				if (itemstack.m_41784_().m_128459_("level") == 0) {
					// At level 0 the goal is 50 plus the m_44843_ value for f_44984_, matching the
					// break threshold.
					tooltip.add(Component.m_237113_("This tools XP is " + ("" + itemstack.m_41784_().m_128459_("xp")).replace(".0", "") + "/" + (EnchantmentHelper.m_44843_(Enchantments.f_44984_, itemstack) + 50)));
				} else {
					// From level 1 on, the goal is the m_44843_ value times 100, the same number
					// the break procedure compares "xp" with; with a value of 3 the line reads
					// xp/300.
					tooltip.add(Component.m_237113_("This tools XP is " + ("" + itemstack.m_41784_().m_128459_("xp")).replace(".0", "") + "/" + EnchantmentHelper.m_44843_(Enchantments.f_44984_, itemstack) * 100));
				}
			} else {
				tooltip.add(Component.m_237113_("Hold SHIFT to view tool stats"));
			}
		}
	}
}
