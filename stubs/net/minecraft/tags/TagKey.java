// Stand-in for the game's TagKey.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey(ResourceLocation location) {
}
