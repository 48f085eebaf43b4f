// Stand-in for the game's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record BlockState(Set<TagKey> tags) {
	public boolean m_204336_(TagKey tag) {
		return tags.contains(tag);
	}
}
