// Stand-in for the game's Screen: shiftDown is the keyboard.
package net.minecraft.client.gui.screens;

public class Screen {
	public static boolean shiftDown;

	public static boolean m_96638_() {
		return shiftDown;
	}
}
