// Stand-in for the game's Player: it keeps the chat messages it is sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public final List<String> chat = new ArrayList<>();

	public Player(Level level, ItemStack mainHand) {
		super(level, mainHand);
	}

	public void m_5661_(Component message, boolean actionBar) {
		chat.add(message.getString());
	}
}
