package com.game.dama;

/**
 * The choices made in the main menu and its Options dialog.
 */
public class Settings {
	public enum Level {
		BEGINNER, INTERMEDIATE, EXPERT
	}

	public enum GameType {
		ONE_PLAYER, TWO_PLAYER
	}

	public static Level level = Level.INTERMEDIATE;
	public static GameType gameType = GameType.ONE_PLAYER;
	/** In a one-player game, whether the person moves before the computer. */
	public static boolean playerFirst = true;
}
