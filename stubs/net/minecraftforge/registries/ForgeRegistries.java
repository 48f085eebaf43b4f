// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
	/**
	 * Makes a new SoundEvent for any key, registered or not.
	 */
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = SoundEvent::new;
}
