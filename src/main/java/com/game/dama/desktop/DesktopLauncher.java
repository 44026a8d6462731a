package com.game.dama.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.dama.DamaGame;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Dama");
		// The layout's base is 480 wide and 800 high.
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		// The desktop has no AndroidListener; the buttons that use it are added on Android alone.
		new Lwjgl3Application(new DamaGame(null), config);
	}
}
