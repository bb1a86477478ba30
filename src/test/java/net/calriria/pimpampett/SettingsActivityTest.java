/*
 * Opens the settings screen from the menu before each test and checks its defaults and how changes
 * reach the rest of the app. The max score field follows its switch, and sound off stops click
 * players. Junior mode swaps the category list in the editor and the game, and names and the max
 * score reach the game.
 */
package net.calriria.pimpampett;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceScreen;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("deprecation")
public class SettingsActivityTest extends AppTestBase {

	private ActivityController<MainActivity> mainController;
	private MainActivity main;
	private SettingsActivity settings;

	@Before
	public void openSettings() {
		mainController = startApp();
		main = mainController.get();
		settings = open(main, R.id.Button03, SettingsActivity.class).get();
	}

	private CheckBoxPreference box(String key) {
		return (CheckBoxPreference) settings.findPreference(key);
	}

	@Test
	public void screenShowsTheSevenSettingsAndMaxScoreFollowsItsSwitch() {
		PreferenceScreen screen = settings.getPreferenceScreen();
		// There are seven preferences, with sound and analytics on, junior off, names P1 and P2,
		// and a max score of 100. The max score stays disabled until its switch is on.
		assertEquals(7, screen.getPreferenceCount());
		assertTrue(box("sound_enable").isChecked());
		assertTrue(box("googleAnaliticsEnabler").isChecked());
		assertFalse(box("junior_enabler").isChecked());
		assertEquals("P1", ((EditTextPreference) settings.findPreference("p1_name")).getText());
		assertEquals("P2", ((EditTextPreference) settings.findPreference("p2_name")).getText());
		EditTextPreference maxScore = (EditTextPreference) settings.findPreference("max_score_pref");
		assertEquals("100", maxScore.getText());

		assertFalse(maxScore.isEnabled());
		box("max_score_enabler").setChecked(true);
		assertTrue(maxScore.isEnabled());
		box("max_score_enabler").setChecked(false);
		assertFalse(maxScore.isEnabled());
	}

	@Test
	public void soundOffCreatesNoPlayerOnAClick() {
		box("sound_enable").setChecked(false);
		// The menu is paused and resumed after the change, and then neither the editor button nor
		// the theme button may create a player.
		mainController.pause().resume();
		int before = playersCreated;
		main.findViewById(R.id.add_cat).performClick();
		main.findViewById(R.id.textView1).performClick();
		assertEquals(before, playersCreated);
	}

	@Test
	public void juniorOnSwitchesTheGameAndTheEditorToTheJuniorList() throws Exception {
		box("junior_enabler").setChecked(true);
		AddCategoryActivity editor = open(main, R.id.add_cat, AddCategoryActivity.class).get();
		// Junior mode shows 34 boxes, the junior default list, and every category the game draws
		// must come from the junior file.
		assertEquals(34, ((LinearLayout) editor.findViewById(R.id.categoriesList)).getChildCount());

		List<String> junior = Arrays.asList(readList(MainActivity.filenameJunior));
		GameActivity game = open(main, R.id.Button01, GameActivity.class).get();
		for (int i = 0; i < 20; i++) {
			game.findViewById(R.id.newCategorie).performClick();
			assertTrue(junior.contains(((TextView) game.findViewById(R.id.categorie1)).getText().toString()));
		}
	}

	@Test
	public void namesAndMaxScoreReachTheGame() {
		((EditTextPreference) settings.findPreference("p1_name")).setText("Anna");
		// With a max of 30, three right answers of 10 each are needed. There is no winner screen
		// before any of them, then one opens after the third with Anna as winner.
		box("max_score_enabler").setChecked(true);
		((EditTextPreference) settings.findPreference("max_score_pref")).setText("30");

		GameActivity game = open(main, R.id.Button01, GameActivity.class).get();
		assertEquals("Score Anna: 0", ((TextView) game.findViewById(R.id.scorePlayerOne1)).getText().toString());
		for (int i = 0; i < 3; i++) {
			assertEquals(null, shadowOf(game).getNextStartedActivity());
			answer(game, R.id.pickPlayerOne, AlertDialog.BUTTON_POSITIVE);
		}
		assertEquals(WinningActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Anna", GameActivity.winner);
	}
}
