// Stand-in for the game: a single-player world where a player breaks blocks, then hovers the tool.
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.renvevik.naturalefficiency.NaturalEfficiencyMod;
import net.renvevik.naturalefficiency.procedures.PickDestroyBlockProcedure;
import net.renvevik.naturalefficiency.procedures.ToolShowTooltopProcedure;

/**
 * Calls the mod's break handler directly once per requested break, printing chat and sounds new
 * since the previous break, then runs the tooltip handler with SHIFT up and held, where in the
 * game Forge fires these events itself.
 */
public class Example {
	public static void main(String[] args) {
		if (args.length != 3) {
			System.out.println("usage: Example <pickaxe|axe|shovel|item> <block tag> <breaks>");
			return;
		}
		new NaturalEfficiencyMod();
		Item item = switch (args[0]) {
			case "pickaxe" -> new PickaxeItem("Iron Pickaxe");
			case "axe" -> new AxeItem("Iron Axe");
			case "shovel" -> new ShovelItem("Iron Shovel");
			default -> new Item(args[0]);
		};
		Level level = new Level(false);
		ItemStack stack = new ItemStack(item);
		Player player = new Player(level, stack);
		BlockState block = new BlockState(Set.of(BlockTags.create(new ResourceLocation(args[1]))));
		int said = 0, heard = 0;
		for (int i = 1; i <= Integer.parseInt(args[2]); i++) {
			PickDestroyBlockProcedure.onBlockBreak(new BlockEvent.BreakEvent(level, new BlockPos(i, 64, 0), block, player));
			for (; said < player.chat.size(); said++)
				System.out.println("break " + i + ", chat: " + player.chat.get(said));
			for (; heard < level.sounds.size(); heard++)
				System.out.println("break " + i + ", sound: " + level.sounds.get(heard));
		}
		for (boolean shift : new boolean[] {false, true}) {
			Screen.shiftDown = shift;
			List<Component> tooltip = new ArrayList<>(List.of(stack.m_41611_()));
			ToolShowTooltopProcedure.onItemTooltip(new ItemTooltipEvent(stack, tooltip));
			System.out.println("tooltip, SHIFT " + (shift ? "held" : "up") + ":");
			tooltip.forEach(line -> System.out.println("  " + line.getString()));
		}
	}
}
