/*
 * Counts qualifying block breaks on the stack the breaking entity holds, and levels that tool up
 * when a threshold is reached. A Forge break event reaches onBlockBreak, which passes the event,
 * level, position, block state and player to the private execute. The public overload reaches the
 * same code with a null event. Progress is kept as the doubles "xp" and "level" in the held
 * stack's m_41784_ data. The tooltip procedure in this package reads these values back.
 */
package net.renvevik.naturalefficiency.procedures;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The annotation registers the static onBlockBreak on the Forge event bus, so the handler is found
 * without an instance of this class.
 */
@Mod.EventBusSubscriber
public class PickDestroyBlockProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// The event position's three coordinates are passed as doubles; they are turned back into
		// a BlockPos only for the sound below.
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(),
				event.getPos().m_123343_(), event.getState(), event.getPlayer());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		// Passes null as the event, so callers without an event run the same logic.
		execute(null, world, x, y, z, blockstate, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z,
			BlockState blockstate, Entity entity) {
		// Without an entity there is no held stack to read, so nothing is counted.
		if (entity == null)
			return;
		// A break counts only when the block tag matches the held item's class: mineable/pickaxe
		// with a PickaxeItem, mineable/axe with an AxeItem, or mineable/shovel with a ShovelItem.
		// A non-living entity is checked with ItemStack.f_41583_ in place of a held stack. "xp" is
		// raised by one before either threshold is tested, so the break that reaches a goal is
		// itself counted.
		if ((blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:mineable/pickaxe")))
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof PickaxeItem) 
				|| (blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:mineable/axe")))
						&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof AxeItem || (blockstate.m_204336_(BlockTags.create(new ResourceLocation("minecraft:mineable/shovel")))
								&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof ShovelItem))){
			(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("xp",
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("xp") + 1);
			// First rule: a tool at level 0 levels up when "xp" equals 50 plus the m_44843_ value
			// of f_44984_ on it. With that value at 0, the 50th counted break makes xp 50 and
			// moves level to 1. The test is equality, so xp must land on the exact number.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("level") == 0 && (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_()
					.m_128459_("xp") == EnchantmentHelper.m_44843_(Enchantments.f_44984_, (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_)) + 50) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("level",
						(entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("level") + 1);
				// The old f_44984_ entry is removed and the map is written back before m_41663_
				// adds it again at the new level, or at its old one when that is higher. This way
				// the stack keeps only the re-added entry.
				Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_);
				// Read before the entry is removed, so the old level survives for the Math.max
				// below; it is 0 when the stack had no such entry.
				int enchantmentLevel = enchantments.getOrDefault(Enchantments.f_44984_, 0);
				if (enchantments.containsKey(Enchantments.f_44984_)) {
					enchantments.remove(Enchantments.f_44984_);
					// Writing the reduced map back with m_44865_ is what drops the old entry from
					// the stack; with no entry the stack is left as it was.
					EnchantmentHelper.m_44865_(enchantments, entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_);
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44984_, Math.max(enchantmentLevel, (int) (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("level")));
				// The sound plays only when the accessor is a Level. When m_5776_ is false it goes
				// through m_5594_ with no player at a BlockPos built from the doubles; otherwise
				// it goes through m_7785_ at the raw coordinates.
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, new BlockPos(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.AMBIENT, 1,
								1);
					else
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.AMBIENT, 1,
								1, false);
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("xp", 0);
				// The message goes only to a Player whose f_19853_ is not m_5776_. "xp" was set
				// back to 0 just before, so counting for the next level starts over. Square
				// brackets are stripped from the m_41611_ name, and a level such as 1.0 becomes
				// "1!" through the ".0" replacement, giving "has reached level 1!".
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Your " + (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41611_().getString().replace("]", "").replace("[", "") + " has reached level "
							+ ("" + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("level")).replace(".0", "!")),
							false);
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("xp") == EnchantmentHelper.m_44843_(Enchantments.f_44984_,
					(entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_)) * 100) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("level",
						(entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("level") + 1);
				// This branch runs when the first rule does not match and "xp" equals the m_44843_
				// value of f_44984_ times 100. With that value at 2, the tool needs 200 counted
				// breaks. The steps below repeat those of the first branch.
				Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_);
				// Read before removal, as in the first branch, so Math.max can keep a higher
				// existing level.
				int enchantmentLevel = enchantments.getOrDefault(Enchantments.f_44984_, 0);
				if (enchantments.containsKey(Enchantments.f_44984_)) {
					enchantments.remove(Enchantments.f_44984_);
					EnchantmentHelper.m_44865_(enchantments, entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_);
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44984_, Math.max(enchantmentLevel, (int) (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("level")));
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, new BlockPos(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.AMBIENT, 1,
								1);
					else
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.AMBIENT, 1,
								1, false);
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("xp", 0);
				// Same message as the first branch: level 2.0 is shown as "has reached level 2!".
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Your " + (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41611_().getString().replace("]", "").replace("[", "") + " has reached level "
							+ ("" + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("level")).replace(".0", "!")),
							false);
			}
		}
	}
}
