/*
 * Static holder for the game's textures, click sound, font and skin, all null until load fills
 * them from the internal data folder. Each picture gets its own Texture, which the helpers wrap as
 * a region or a drawable as the caller needs. The skin is built in code from those drawables and
 * the default font. Screens then look up its default check box and button styles, and its "dialog"
 * window style, by name.
 */
package com.game.dama.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The game's pictures, sound, font and skin, loaded from data/ once the game has started.
 */
public class Assets {
	public static TextureRegion mGameboard_8;
	public static TextureRegion mOneplayer_button;
	public static TextureRegion mTwoplayer_button;
	public static TextureRegion mOptions_button;
	public static TextureRegion mFb_button;
	public static TextureRegion mTwitter_button;
	public static Texture playerFirst;
	public static Texture androidFirst;
	/** For each side, [0][0] is the man and [0][1] the king. */
	public static TextureRegion[][] player1Pieces;
	public static TextureRegion[][] player2Pieces;
	public static Sound clickFx;
	public static BitmapFont font;
	public static Skin skin;

	public static void load() {
		mGameboard_8 = region("gameboard.png");
		mOneplayer_button = region("oneplayer.png");
		mTwoplayer_button = region("twoplayer.png");
		mOptions_button = region("options.png");
		mFb_button = region("facebook.png");
		mTwitter_button = region("twitter.png");
		playerFirst = texture("playerfirst.png");
		androidFirst = texture("androidfirst.png");
		// GameScreen gives each piece sprite one of these two tables, by the side of the piece on
		// its square.
		player1Pieces = new TextureRegion[][] { { region("p1man.png"), region("p1king.png") } };
		player2Pieces = new TextureRegion[][] { { region("p2man.png"), region("p2king.png") } };
		clickFx = Gdx.audio.newSound(Gdx.files.internal("data/click.wav"));
		// A BitmapFont made with no arguments uses libGDX's built-in font, so no font file is
		// read.
		font = new BitmapFont();

		skin = new Skin();
		// The check box and the button both use the name "default" without clashing, since a Skin
		// keeps its styles apart by type as well as by name.
		skin.add("default", new CheckBox.CheckBoxStyle(drawable("check_off.png"), drawable("check_on.png"), font,
				Color.WHITE));
		// Only an up image is set, with null for pressed and checked, so a pressed button is drawn
		// the same as an idle one.
		skin.add("default", new TextButton.TextButtonStyle(drawable("button.png"), null, null, font));
		skin.add("dialog", new Window.WindowStyle(font, Color.WHITE, drawable("dialog.png")));
	}

	private static Texture texture(String name) {
		return new Texture(Gdx.files.internal("data/" + name));
	}

	private static TextureRegion region(String name) {
		return new TextureRegion(texture(name));
	}

	private static TextureRegionDrawable drawable(String name) {
		return new TextureRegionDrawable(region(name));
	}
}
