/*
 * Drives the two procedures through stub events and checks what they leave behind: the held
 * stack's "level" and "xp" tag values, its enchantment list, the player's chat and the level's
 * recorded sounds. Helpers build a player on a client or server level holding a fresh stack, fire
 * repeated break events at one position (3, 64, -2), and snapshot the stack as a list so a single
 * assertEquals compares it all. Tooltip checks set the static shift flag before each call.
 */
package net.renvevik.naturalefficiency.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.level.BlockEvent;

class ProceduresTest {
	static final BlockState PICKAXE_BLOCK = block("minecraft:mineable/pickaxe");
	/**
	 * The pickup sound expected at the break position; local is false because the stub's m_5594_
	 * records sounds as non-local.
	 */
	static final Level.Sound PICKUP_AT_BLOCK = new Level.Sound(new SoundEvent(new ResourceLocation("entity.experience_orb.pickup")), 3, 64, -2, false);

	static BlockState block(String tag) {
		return new BlockState(Set.of(BlockTags.create(new ResourceLocation(tag))));
	}

	static Player player(boolean client, Item item) {
		return new Player(new Level(client), new ItemStack(item));
	}

	static Player breakBlocks(Player player, BlockState block, int breaks) {
		for (int i = 0; i < breaks; i++)
			PickDestroyBlockProcedure.onBlockBreak(new BlockEvent.BreakEvent(player.f_19853_, new BlockPos(3, 64, -2), block, player));
		return player;
	}

	/**
	 * Missing keys read as 0.0, so an untouched stack snapshots as [0.0, 0.0, []]; the enchantment
	 * list is the stack's live list, so compare a snapshot before breaking more blocks.
	 */
	static List<Object> levelXpAndEnchantments(Player player) {
		ItemStack stack = player.m_21205_();
		return List.of(stack.m_41784_().m_128459_("level"), stack.m_41784_().m_128459_("xp"), stack.enchantments);
	}

	@Test
	void pickaxeLevelsUpOnItsBlocks() {
		// 49 breaks stay below the level-0 threshold of 50; the 50th reaches level 1, resets xp to
		// 0 and adds the enchantment at 1; 100 more reach level 2, matching the 7/100 tooltip at
		// level 1.
		Player player = breakBlocks(player(false, new PickaxeItem("Iron Pickaxe")), PICKAXE_BLOCK, 49);
		assertEquals(List.of(0.0, 49.0, List.of()), levelXpAndEnchantments(player));
		breakBlocks(player, PICKAXE_BLOCK, 1);
		assertEquals(List.of(1.0, 0.0, List.of(Map.entry(Enchantments.f_44984_, 1))), levelXpAndEnchantments(player));
		breakBlocks(player, PICKAXE_BLOCK, 100);
		assertEquals(List.of(2.0, 0.0, List.of(Map.entry(Enchantments.f_44984_, 2))), levelXpAndEnchantments(player));
		// Each level-up sends one chat line and plays one pickup sound at the block.
		assertEquals(List.of("Your Iron Pickaxe has reached level 1!", "Your Iron Pickaxe has reached level 2!"), player.chat);
		assertEquals(List.of(PICKUP_AT_BLOCK, PICKUP_AT_BLOCK), player.f_19853_.sounds);
	}

	@Test
	void onlyToolsOnTheirOwnBlocksEarn() {
		for (Player player : List.of(breakBlocks(player(false, new AxeItem("Iron Axe")), block("minecraft:mineable/axe"), 1),
				breakBlocks(player(false, new ShovelItem("Iron Shovel")), block("minecraft:mineable/shovel"), 1)))
			assertEquals(List.of(0.0, 1.0, List.of()), levelXpAndEnchantments(player));
		// An axe on a pickaxe block, a pickaxe on an untagged block and a plain item earn no xp.
		for (Player player : List.of(breakBlocks(player(false, new AxeItem("Iron Axe")), PICKAXE_BLOCK, 1),
				breakBlocks(player(false, new PickaxeItem("Iron Pickaxe")), new BlockState(Set.of()), 1),
				breakBlocks(player(false, new Item("Stick")), PICKAXE_BLOCK, 1)))
			assertEquals(List.of(0.0, 0.0, List.of()), levelXpAndEnchantments(player));
		Level level = new Level(false);
		// A null entity must be ignored: no sound is played and the shared empty stack gains no
		// xp.
		PickDestroyBlockProcedure.execute(level, 3, 64, -2, PICKAXE_BLOCK, null);
		assertEquals(List.of(0.0, List.of()), List.of(ItemStack.f_41583_.m_41784_().m_128459_("xp"), level.sounds));
	}

	@Test
	void clientSideLevelPlaysTheSoundLocallyAndSendsNoChat() {
		// On a client level the level-up still happens, but the sound is recorded as local and no
		// chat is sent.
		Player player = breakBlocks(player(true, new PickaxeItem("Iron Pickaxe")), PICKAXE_BLOCK, 50);
		assertEquals(List.of(1.0, 0.0, List.of(Map.entry(Enchantments.f_44984_, 1))), levelXpAndEnchantments(player));
		assertEquals(List.of(new Level.Sound(PICKUP_AT_BLOCK.event(), 3, 64, -2, true)), player.f_19853_.sounds);
		assertEquals(List.of(), player.chat);
	}

	@Test
	void enchantedStackNeedsMoreBreaksAndKeepsItsHigherEnchantment() {
		Player player = player(false, new PickaxeItem("Iron Pickaxe"));
		// Starts the stack at enchantment level 3, above what the first level-up grants.
		player.m_21205_().m_41663_(Enchantments.f_44984_, 3);
		// 52 breaks leave xp at 52, past a plain stack's 50, and the 53rd levels up; the
		// enchantment stays at 3 instead of dropping to 1 or 2.
		breakBlocks(player, PICKAXE_BLOCK, 52);
		assertEquals(List.of(0.0, 52.0, List.of(Map.entry(Enchantments.f_44984_, 3))), levelXpAndEnchantments(player));
		breakBlocks(player, PICKAXE_BLOCK, 1);
		assertEquals(List.of(1.0, 0.0, List.of(Map.entry(Enchantments.f_44984_, 3))), levelXpAndEnchantments(player));
		breakBlocks(player, PICKAXE_BLOCK, 300);
		assertEquals(List.of(2.0, 0.0, List.of(Map.entry(Enchantments.f_44984_, 3))), levelXpAndEnchantments(player));
	}

	static List<String> tooltip(ItemStack stack, boolean shift) {
		// Sets the static flag read by Screen.m_96638_; the list starts empty, so the result holds
		// only the lines the handler adds.
		Screen.shiftDown = shift;
		List<Component> lines = new ArrayList<>();
		ToolShowTooltopProcedure.onItemTooltip(new ItemTooltipEvent(stack, lines));
		return lines.stream().map(Component::getString).toList();
	}

	@Test
	void tooltipShowsLevelAndXpWhileShiftIsHeld() {
		// Trace: 7 breaks give 7/50; 50 more make 57 in all, the 50th levels up and resets xp,
		// leaving 7 of the 100 needed at level 1.
		Player player = breakBlocks(player(false, new PickaxeItem("Iron Pickaxe")), PICKAXE_BLOCK, 7);
		assertEquals(List.of("This tool is level 0", "This tools XP is 7/50"), tooltip(player.m_21205_(), true));
		breakBlocks(player, PICKAXE_BLOCK, 50);
		assertEquals(List.of("This tool is level 1", "This tools XP is 7/100"), tooltip(player.m_21205_(), true));
	}

	@Test
	void tooltipHintWithoutShiftAndNothingForOtherItems() {
		for (Item tool : List.of(new PickaxeItem("Iron Pickaxe"), new AxeItem("Iron Axe"), new ShovelItem("Iron Shovel")))
			assertEquals(List.of("Hold SHIFT to view tool stats"), tooltip(new ItemStack(tool), false));
		// A plain item gets no lines even with shift held.
		assertEquals(List.of(), tooltip(new ItemStack(new Item("Stick")), true));
		// Must return without throwing when the tooltip list is null; nothing is asserted.
		ToolShowTooltopProcedure.execute(new ItemStack(new PickaxeItem("Iron Pickaxe")), null);
	}
}
