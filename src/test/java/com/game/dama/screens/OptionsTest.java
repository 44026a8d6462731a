/*
 * Opens the main menu and drives the Options dialog, checking Settings and the check boxes after
 * each click. The three level boxes act as a group where exactly one is checked, and the two
 * first-move boxes act as a pair where clicking the checked box leaves it checked. Settings is set
 * before the menu is built so that the dialog opens from a known state.
 */
package com.game.dama.screens;

import static com.game.dama.screens.GameRunner.click;
import static com.game.dama.screens.GameRunner.find;
import static com.game.dama.screens.GameRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.game.dama.Settings;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;

public class OptionsTest {
	@Test
	public void optionsDialogSetsLevelAndFirstMoveOneBoxAtATime() throws Exception {
		Settings.level = Settings.Level.INTERMEDIATE;
		Settings.playerFirst = true;
		MainMenuScreen menu = GameRunner.menu();
		// One Player, Two Player and Options; the social buttons are Android's alone.
		List<ButtonLight> buttons = find(menu.getStage().getRoot(), ButtonLight.class);
		assertEquals(3, find(buttons.get(0).getParent(), ButtonLight.class).size());
		click(buttons.get(2));
		final Dialog dialog = find(menu.getStage().getRoot(), Dialog.class).get(0);
		// Easy, Normal, Hard, then the person's and the computer's first move.
		List<CheckBox> boxes = find(dialog, CheckBox.class);
		// Matches the INTERMEDIATE level and playerFirst that were set above.
		assertChecked(boxes, false, true, false, true, false);

		click(boxes.get(2));
		assertEquals(Settings.Level.EXPERT, Settings.level);
		assertChecked(boxes, false, false, true, true, false);
		click(boxes.get(0));
		assertEquals(Settings.Level.BEGINNER, Settings.level);
		assertChecked(boxes, true, false, false, true, false);

		click(boxes.get(4));
		assertFalse(Settings.playerFirst);
		assertChecked(boxes, true, false, false, false, true);
		// Clicking the box that is already checked changes neither Settings nor the boxes.
		click(boxes.get(4));
		assertFalse(Settings.playerFirst);
		assertChecked(boxes, true, false, false, false, true);
		click(boxes.get(3));
		assertTrue(Settings.playerFirst);
		assertChecked(boxes, true, false, false, true, false);

		click(GameRunner.button(dialog, "OK"));
		// Closing counts only once the dialog is off its stage, which shows as getStage()
		// returning null.
		waitFor("OK closes the dialog", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return dialog.getStage() == null;
			}
		});
	}

	/**
	 * Checks only the first checked.length boxes, and the message gives the index of the box that
	 * differs.
	 */
	private static void assertChecked(List<CheckBox> boxes, boolean... checked) {
		for (int i = 0; i < checked.length; i++)
			assertEquals("box " + i, checked[i], boxes.get(i).isChecked());
	}
}
