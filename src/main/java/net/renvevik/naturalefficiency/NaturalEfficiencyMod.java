/*
 * Declares the mod entry class, carrying only the @Mod id "naturalefficiency".
 */
package net.renvevik.naturalefficiency;

import net.minecraftforge.fml.common.Mod;

@Mod(NaturalEfficiencyMod.MODID)
public class NaturalEfficiencyMod {
	public static final String MODID = "naturalefficiency";
}
