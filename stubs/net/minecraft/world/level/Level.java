// Stand-in for the game's Level: it keeps the sounds it played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level implements LevelAccessor {
	public record Sound(SoundEvent event, double x, double y, double z, boolean local) {
	}

	public final List<Sound> sounds = new ArrayList<>();
	private final boolean client;

	public Level(boolean client) {
		this.client = client;
	}

	public boolean m_5776_() {
		return client;
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new Sound(sound, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), false));
	}

	/**
	 * Records even on a server-side level, where the game's local sounds do nothing.
	 */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
		sounds.add(new Sound(sound, x, y, z, true));
	}
}
