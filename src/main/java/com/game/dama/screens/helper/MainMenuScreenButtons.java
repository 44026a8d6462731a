/*
 * Builds the main menu's button column and its options dialog on the menu screen's scene2d stage.
 * The constructor keeps the screen and calls setUpButtons. That method creates the buttons and has
 * setUpButtonListeners attach their click handlers and build dialogOptions, then lays the buttons
 * out in a table centred on the stage. The play buttons write Settings.gameType and switch to a
 * new GameScreen with a fade. The options dialog's checkboxes write the static Settings.level and
 * Settings.playerFirst at once, so the OK button only closes it.
 */
package com.game.dama.screens.helper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.dama.DamaGame;
import com.game.dama.Settings;
import com.game.dama.assets.Assets;
import com.game.dama.managers.EffectManager;
import com.game.dama.screens.GameScreen;
import com.game.dama.screens.MainMenuScreen;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.utils.UtilsOrigin;

public class MainMenuScreenButtons {
    
	private ButtonLight btnOnePlayer;
	private ButtonLight btnTwoPlayer;
	private ButtonLight btnOptions;
	private ButtonLight btnFacebook;
	private ButtonLight btnTwitter;
	/**
	 * Null until setUpButtonListeners builds it; only the options button's listener shows it.
	 */
	private Dialog dialogOptions;
	/**
	 * Supplies the stage everything is added to and the game used for screen changes, sound and
	 * the Android callbacks.
	 */
	private MainMenuScreen mainMenuScreen;
	
	/**
	 * The whole menu is built and put on the stage during construction, so the screen's getStage
	 * must already return its stage here.
	 */
	public MainMenuScreenButtons(MainMenuScreen screen) {
		this.mainMenuScreen = screen;
		setUpButtons();
	}
	
	public void setUpButtons(){
		Table tableButtons = new Table();
		btnOnePlayer = new ButtonLight(252, 94, Assets.mOneplayer_button, true);
		btnTwoPlayer = new ButtonLight(252, 94, Assets.mTwoplayer_button, true);
		btnOptions = new ButtonLight(252, 94, Assets.mOptions_button, true);
		btnFacebook = new ButtonLight(56, 56, Assets.mFb_button, true);
		btnTwitter = new ButtonLight(56, 56, Assets.mTwitter_button, true);
		// A centred origin makes any scaling or rotation applied to these buttons pivot on their
		// middles rather than their bottom-left corners.
		UtilsOrigin.setActorsOrigin(UtilsOrigin.Origin.CENTER, btnOnePlayer,btnTwoPlayer,btnOptions, btnFacebook, btnTwitter);
		// Must run before any click can arrive. It also creates dialogOptions, which the options
		// listener shows.
		setUpButtonListeners();
		// Each cell is the design size times the world size ratio, so a ratio of 1.5 gives 378 by
		// 141. colspan(2) lets the wide buttons span both columns that the two small social
		// buttons share in the last row.
		tableButtons.add(btnOnePlayer).size((252*AppSettings.getWorldSizeRatio()), 94*AppSettings.getWorldSizeRatio()).pad(5 * AppSettings.getWorldPositionXRatio()).colspan(2).row();
		tableButtons.add(btnTwoPlayer).size((252*AppSettings.getWorldSizeRatio()), 94*AppSettings.getWorldSizeRatio()).pad(5 * AppSettings.getWorldPositionXRatio()).colspan(2).row();
		// The extra bottom padding separates the three main buttons from the social row.
		tableButtons.add(btnOptions).size((252*AppSettings.getWorldSizeRatio()), 94*AppSettings.getWorldSizeRatio()).pad(5 * AppSettings.getWorldPositionXRatio()).colspan(2).padBottom(35 * AppSettings.getWorldPositionXRatio()).row();
		// The social buttons are only added to the stage on Android. Elsewhere they exist and have
		// listeners but can never be clicked, so their DamaGame casts never run.
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			tableButtons.add(btnFacebook).size((56*AppSettings.getWorldSizeRatio()), 56*AppSettings.getWorldSizeRatio()).pad(5 * AppSettings.getWorldPositionXRatio()).align(Align.right);
			tableButtons.add(btnTwitter).size((56*AppSettings.getWorldSizeRatio()), 56*AppSettings.getWorldSizeRatio()).pad(5 * AppSettings.getWorldPositionXRatio()).align(Align.left).row();
		}
		// Align.center makes (240, 320) the table's centre, with each axis scaled by its own
		// position ratio.
		tableButtons.setPosition(240* AppSettings.getWorldPositionXRatio(), 320* AppSettings.getWorldPositionYRatio(), Align.center);
		mainMenuScreen.getStage().addActor(tableButtons);
	}
	
	private void setUpButtonListeners(){
		btnOnePlayer.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				EffectManager.runGeneralButtonEffect(btnOnePlayer);
				return super.touchDown(event, x, y, pointer, button);
			}
        	
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Written before the GameScreen is built, so anything that reads Settings.gameType
				// from here on sees this choice.
				Settings.gameType = Settings.GameType.ONE_PLAYER;
				GameScreen gameScreen = new GameScreen(mainMenuScreen.getGame(), "GameScreen");
				// The menu fades out over 0.5 seconds and the new screen fades in over 0.5
				// seconds.
				mainMenuScreen.getGame().setScreenWithTransition(mainMenuScreen, Actions.fadeOut(0.5f), 
						gameScreen, Actions.fadeIn(0.5f), true);
				mainMenuScreen.getGame().getMusicManager()
					.getAudioManager().playSound(Assets.clickFx, 1.0f);
    		}
		});
		
		btnTwoPlayer.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				EffectManager.runGeneralButtonEffect(btnTwoPlayer);
				return super.touchDown(event, x, y, pointer, button);
			}
        	
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Same flow as the one-player button; only the game type differs.
				Settings.gameType = Settings.GameType.TWO_PLAYER;
				GameScreen gameScreen = new GameScreen(mainMenuScreen.getGame(), "GameScreen");
				mainMenuScreen.getGame().setScreenWithTransition(mainMenuScreen, Actions.fadeOut(0.5f), 
						gameScreen, Actions.fadeIn(0.5f), true);
				mainMenuScreen.getGame().getMusicManager()
					.getAudioManager().playSound(Assets.clickFx, 1.0f);
    		}
		});
		
		btnOptions.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				EffectManager.runGeneralButtonEffect(btnOptions);
				return super.touchDown(event, x, y, pointer, button);
			}
        	
			@Override
			public void clicked(InputEvent event, float x, float y) {
				mainMenuScreen.getGame().getMusicManager()
					.getAudioManager().playSound(Assets.clickFx, 1.0f);
				// Shows the dialog that setUpButtonListeners built, on the menu's own stage.
				dialogOptions.show(mainMenuScreen.getStage());
    		}
		});
		
		btnFacebook.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				EffectManager.runGeneralButtonEffect(btnFacebook);
				return super.touchDown(event, x, y, pointer, button);
			}
        	
			@Override
			public void clicked(InputEvent event, float x, float y) {
				((DamaGame) mainMenuScreen.getGame()).getAndroidListener().openFacebook();
				mainMenuScreen.getGame().getMusicManager()
					.getAudioManager().playSound(Assets.clickFx, 1.0f);
    		}
		});
		
		btnTwitter.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				EffectManager.runGeneralButtonEffect(btnTwitter);
				return super.touchDown(event, x, y, pointer, button);
			}
        	
			@Override
			public void clicked(InputEvent event, float x, float y) {
				((DamaGame) mainMenuScreen.getGame()).getAndroidListener().openTwitter();
				mainMenuScreen.getGame().getMusicManager()
					.getAudioManager().playSound(Assets.clickFx, 1.0f);
    		}
		});
		
		// The three level boxes act as one choice. Clicking one keeps it checked and clears the
		// other two, and Settings.level holds the last box clicked.
		final CheckBox easyCheckBox = new CheckBox("", Assets.skin);
		final CheckBox normalCheckBox = new CheckBox("", Assets.skin);
		final CheckBox hardCheckBox = new CheckBox("", Assets.skin);
		// Each box starts checked only if it matches the stored level; a level other than these
		// three leaves all boxes unchecked.
		easyCheckBox.setChecked(Settings.level == Settings.Level.BEGINNER);
		easyCheckBox.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Settings.level = Settings.Level.BEGINNER;
				// CheckBox's own click handling toggles the box before this listener runs, so
				// clicking the box that is already checked would uncheck it; forcing it back to
				// true keeps exactly one level selected.
				easyCheckBox.setChecked(true);
				normalCheckBox.setChecked(false);
				hardCheckBox.setChecked(false);
    		}
		});
		normalCheckBox.setChecked(Settings.level == Settings.Level.INTERMEDIATE);
		normalCheckBox.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Settings.level = Settings.Level.INTERMEDIATE;
				normalCheckBox.setChecked(true);
				easyCheckBox.setChecked(false);
				hardCheckBox.setChecked(false);
    		}
		});
		hardCheckBox.setChecked(Settings.level == Settings.Level.EXPERT);
		hardCheckBox.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Settings.level = Settings.Level.EXPERT;
				hardCheckBox.setChecked(true);
				normalCheckBox.setChecked(false);
				easyCheckBox.setChecked(false);
    		}
		});
		// The two first-move boxes start as opposites, so exactly one is checked.
		final CheckBox playerFirstCheckBox = new CheckBox("", Assets.skin);
		playerFirstCheckBox.setChecked(Settings.playerFirst);
		final CheckBox androidFirstCheckBox = new CheckBox("", Assets.skin);
		androidFirstCheckBox.setChecked(!Settings.playerFirst);
		// Disabled so clicks don't toggle them; the listeners below switch both boxes together
		playerFirstCheckBox.setDisabled(true);
		androidFirstCheckBox.setDisabled(true);
		playerFirstCheckBox.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clicking the box that is already checked does nothing, so one box always stays
				// selected. Clicking the unchecked player box toggles it on, which sets
				// Settings.playerFirst to true, and toggles the other box off.
				if(playerFirstCheckBox.isChecked())
					return;
				playerFirstCheckBox.toggle();
				Settings.playerFirst = playerFirstCheckBox.isChecked();
				androidFirstCheckBox.toggle();
    		}
		});
		androidFirstCheckBox.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(androidFirstCheckBox.isChecked())
					return;
				androidFirstCheckBox.toggle();
				// The android box being checked means the player does not move first, so the
				// setting is its negation; clicking it while unchecked sets playerFirst to false.
				Settings.playerFirst = !androidFirstCheckBox.isChecked();
				playerFirstCheckBox.toggle();
    		}
		});
		// Fixed preferred size of 370 by 360 design units, scaled per axis. result does nothing
		// because the settings are already saved by the checkbox listeners, so the dialog's
		// default hiding after a button press is all that happens.
		dialogOptions = new Dialog("", Assets.skin, "dialog") {
		    public float getPrefWidth() {
		        return 370 * AppSettings.getWorldPositionXRatio();
		    }
		    public float getPrefHeight() {
		        return 360 * AppSettings.getWorldPositionYRatio();
		    }
		    protected void result(final Object object) {
		    }
		};
		
		// A null font colour here leaves the colour to each label's own setColor.
		Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.font, null);
		final Label lblOptions = new Label("OPTIONS", labelStyle);
		final Label lblLevel = new Label("Level", labelStyle);
		final Label lblEasy = new Label("Easy", labelStyle);
		final Label lblNormal = new Label("Normal", labelStyle);
		final Label lblHard = new Label("Hard", labelStyle);
		final Label lblFirstMove = new Label("First Move?", labelStyle);
		lblOptions.setColor(Color.WHITE);
		lblLevel.setColor(Color.WHITE);
		lblEasy.setColor(Color.WHITE);
		lblNormal.setColor(Color.WHITE);
		lblHard.setColor(Color.WHITE);
		lblFirstMove.setColor(Color.WHITE);
		
		Table dialogMainTable = new Table();
		Table dialogTitle = new Table();
		dialogTitle.add(lblOptions);
		dialogMainTable.add(dialogTitle).row();
		dialogMainTable.add(lblLevel).padTop(15 * AppSettings.getWorldSizeRatio()).row();
		Table levelTable = new Table();
		// The checkbox sizes scale by the per-axis position ratios, while their padding scales by
		// the size ratio.
		levelTable.add(easyCheckBox).size(36 * AppSettings.getWorldPositionXRatio(), 36 * AppSettings.getWorldPositionYRatio()).pad(5 * AppSettings.getWorldSizeRatio()).align(Align.right);
		levelTable.add(lblEasy).pad(5 * AppSettings.getWorldSizeRatio()).align(Align.left);
		levelTable.add(normalCheckBox).size(36 * AppSettings.getWorldPositionXRatio(), 36 * AppSettings.getWorldPositionYRatio()).pad(5 * AppSettings.getWorldSizeRatio()).align(Align.right);
		levelTable.add(lblNormal).pad(5 * AppSettings.getWorldSizeRatio()).align(Align.left);
		levelTable.add(hardCheckBox).size(36 * AppSettings.getWorldPositionXRatio(), 36 * AppSettings.getWorldPositionYRatio()).pad(5 * AppSettings.getWorldSizeRatio()).align(Align.right);
		levelTable.add(lblHard).pad(5 * AppSettings.getWorldSizeRatio()).align(Align.left);
		dialogMainTable.add(levelTable).row();
		dialogMainTable.add(lblFirstMove).padTop(15 * AppSettings.getWorldSizeRatio()).row();
		Table firstMoveTable = new Table();
		// Row order is player box, player image, android image, android box, so each box sits
		// beside its own picture.
		firstMoveTable.add(playerFirstCheckBox).size(36 * AppSettings.getWorldPositionXRatio(), 36 * AppSettings.getWorldPositionYRatio()).pad(5 * AppSettings.getWorldSizeRatio()).align(Align.right);
		Image imgPlayerFirst = new Image(Assets.playerFirst);
		Image imgAndroidFirst = new Image(Assets.androidFirst);
		firstMoveTable.add(imgPlayerFirst).size(64 * AppSettings.getWorldPositionXRatio(), 64 * AppSettings.getWorldPositionYRatio()).pad(5 * AppSettings.getWorldSizeRatio()).align(Align.left);
		firstMoveTable.add(imgAndroidFirst).size(64 * AppSettings.getWorldPositionXRatio(), 64 * AppSettings.getWorldPositionYRatio()).pad(5 * AppSettings.getWorldSizeRatio()).align(Align.right);
		firstMoveTable.add(androidFirstCheckBox).size(36 * AppSettings.getWorldPositionXRatio(), 36 * AppSettings.getWorldPositionYRatio()).pad(5 * AppSettings.getWorldSizeRatio()).align(Align.left).row();
		dialogMainTable.add(firstMoveTable).row();
		dialogOptions.getContentTable().add(dialogMainTable);
		
		// Table defaults only apply to cells added afterwards, so these must be set before
		// buttonOk is added to the button table.
		dialogOptions.getButtonTable().defaults().width(75 * AppSettings.getWorldPositionXRatio());
		dialogOptions.getButtonTable().defaults().height(40 * AppSettings.getWorldPositionYRatio());
		dialogOptions.padTop(20 * AppSettings.getWorldSizeRatio()).padBottom(40 * AppSettings.getWorldSizeRatio());
        TextButton buttonOk = new TextButton("OK", Assets.skin);
        // Scales the OK label's text by the same world size ratio as the rest of the menu.
        buttonOk.getLabel().setFontScale(AppSettings.getWorldSizeRatio());
        // The object true is passed to result, which ignores it; pressing OK simply closes the
        // dialog.
        dialogOptions.button(buttonOk, true);
        // The Enter key gives the same result as pressing OK while the dialog is shown.
        dialogOptions.key(Keys.ENTER, true);
        // Invalidating and laying out here works out the dialog's size and child positions from
        // the preferred sizes above before it is first shown.
        dialogOptions.invalidateHierarchy();
        dialogOptions.invalidate();
        dialogOptions.layout();
	}
	
}
