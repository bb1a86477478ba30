/*
 * Plays rounds on the game screen under Robolectric, writing category and letter lists directly
 * where a test needs a known pool. It checks that categories come from the adult or junior list
 * and never repeat back to back, even after reopening. It also checks that long categories get
 * smaller text, that the letter countdown shows 3, 2, 1 in three colours while blocking answers,
 * and that letters avoid recent picks. Further tests cover scoring with names from the settings,
 * the single open question dialog, reset, the max score and winner screen, state kept across pause
 * and reopening, and the interstitial count in the saved state.
 */
package net.calriria.pimpampett;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

public class GameActivityTest extends AppTestBase {

	private MainActivity main;

	@Before
	public void startMenu() {
		main = startApp().get();
	}

	private ActivityController<GameActivity> play() {
		return open(main, R.id.Button01, GameActivity.class);
	}

	/**
	 * Writes the items as one serialized String array, the same form readList reads back, so the
	 * game loads them as its pool.
	 */
	private void writeList(String file, String... items) throws Exception {
		try (ObjectOutputStream out = new ObjectOutputStream(context().openFileOutput(file, 0))) {
			out.writeObject(items);
		}
	}

	private static String text(GameActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	private static String nextCategory(GameActivity game) {
		game.findViewById(R.id.newCategorie).performClick();
		return text(game, R.id.categorie1);
	}

	@Test
	public void newCategoryComesFromTheChosenListAndNeverRepeats() throws Exception {
		writeList(MainActivity.filenameAdult, "A1", "A2");
		writeList(MainActivity.filenameJunior, "J1", "J2");
		GameActivity game = play().get();
		// Before any draw, the field shows the placeholder R.string.categorie.
		assertEquals(context().getString(R.string.categorie), text(game, R.id.categorie1));
		String previous = nextCategory(game);
		assertTrue(previous.startsWith("A"));
		// With only two entries, never repeating the previous one forces strict alternation, and
		// ten more draws test that.
		for (int i = 0; i < 10; i++) {
			String next = nextCategory(game);
			assertTrue(next.startsWith("A"));
			assertFalse(next.equals(previous));
			previous = next;
		}

		// Turning junior mode on and opening a new game makes it draw from J1 and J2 instead.
		setPref("junior_enabler", true);
		game = play().get();
		String first = nextCategory(game);
		assertTrue(first.startsWith("J"));
		assertFalse(first.equals(nextCategory(game)));
	}

	@Test
	public void firstCategoryAfterReopeningDiffersFromTheOneShown() throws Exception {
		writeList(MainActivity.filenameAdult, "A1", "A2");
		ActivityController<GameActivity> controller = play();
		String shown = nextCategory(controller.get());
		for (int i = 0; i < 8; i++) {
			// Each reopening shows the last category again, and the next draw must still differ,
			// so the last shown category outlives destroy.
			controller.pause().stop().destroy();
			controller = play();
			assertEquals(shown, text(controller.get(), R.id.categorie1));
			String next = nextCategory(controller.get());
			assertFalse(shown.equals(next));
			shown = next;
		}
	}

	@Test
	public void longCategoriesGetSmallerText() throws Exception {
		String longest = "Zwaarder dan een olifant", longer = "Geometrische figuur", plain = "Fruit";
		// The names are 24, 19 and 5 characters long, and the test expects text sizes 17, 22 and
		// 30 for them. The loop draws until all three have been seen.
		writeList(MainActivity.filenameAdult, longest, longer, plain);
		GameActivity game = play().get();
		Set<String> seen = new HashSet<String>();
		while (seen.size() < 3) {
			String shown = nextCategory(game);
			seen.add(shown);
			float size = ((TextView) game.findViewById(R.id.categorie1)).getTextSize();
			assertEquals(shown.equals(longest) ? 17f : shown.equals(longer) ? 22f : 30f, size, 0.01f);
		}
	}

	@Test
	public void newLetterCountsDownInColoursAndIgnoresButtonsMeanwhile() {
		// Host setup: frames must not move the clock on by themselves, so the ticks can be watched.
		ShadowChoreographer.setPaused(true);
		GameActivity game = play().get();
		TextView letter = (TextView) game.findViewById(R.id.letter1);
		game.findViewById(R.id.newLetter).performClick();
		int[] colours = {R.color.pimOrange, R.color.pamBlue, R.color.pettGreen};
		for (int i = 0; i < 3; i++) {
			// The first tick comes after 500 ms and each later one after another 1000 ms: 3 in
			// orange, 2 in blue, 1 in green. A player click during the countdown must open no
			// dialog.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 500 : 1000));
			assertEquals(String.valueOf(3 - i), letter.getText().toString());
			assertEquals(context().getColor(colours[i]), letter.getCurrentTextColor());
			AlertDialog before = latestDialog();
			game.findViewById(R.id.pickPlayerOne).performClick();
			assertSame(before, latestDialog());
		}
		// One more second ends the countdown and shows a single capital letter from the default A
		// to Z list.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(letter.getText().toString().matches("[A-Z]"));
	}

	@Test
	public void darkThemeRoundShowsTheLetterInWhite() {
		main.findViewById(R.id.textView1).performClick();
		GameActivity game = play().get();
		View screen = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Color.BLACK, ((ColorDrawable) screen.getBackground()).getColor());
		nextLetter(game);
		assertEquals(Color.WHITE, ((TextView) game.findViewById(R.id.letter1)).getCurrentTextColor());
	}

	@Test
	public void lettersSkipTheLastSevenAlsoAfterReopening() throws Exception {
		// With eight letters and the last seven excluded, each pick has only one choice. The first
		// eight picks are therefore all distinct, and picks 8 to 15 repeat picks 0 to 7, even
		// across the reopening after pick 4.
		writeList(MainActivity.filenameLetters, "A", "B", "C", "D", "E", "F", "G", "H");
		ActivityController<GameActivity> controller = play();
		String[] picked = new String[16];
		for (int i = 0; i < 4; i++)
			picked[i] = nextLetter(controller.get());
		controller.pause().stop().destroy();
		GameActivity game = play().get();
		// The reopened game shows the last letter picked before teardown.
		assertEquals(picked[3], text(game, R.id.letter1));
		for (int i = 4; i < 16; i++)
			picked[i] = nextLetter(game);

		Set<String> firstEight = new HashSet<String>();
		for (int i = 0; i < 8; i++)
			firstEight.add(picked[i]);
		assertEquals(8, firstEight.size());
		for (int i = 8; i < 16; i++)
			assertEquals(picked[i - 8], picked[i]);
	}

	@Test
	public void answersScoreWithTheSettingsNamesOneQuestionAtATime() {
		// Only p1_name is set, so player two keeps the default name P2.
		setPref("p1_name", "Anna");
		GameActivity game = play().get();
		assertEquals("Score Anna: 0", text(game, R.id.scorePlayerOne1));
		assertEquals("Score P2: 0", text(game, R.id.scorePlayerTwo1));

		game.findViewById(R.id.pickPlayerOne).performClick();
		AlertDialog question = latestDialog();
		assertEquals("Heeft Anna het juiste antwoord gegeven?", shadowOf(question).getMessage().toString());
		// A second player's click while a question is open does not replace it.
		game.findViewById(R.id.pickPlayerTwo).performClick();
		assertSame(question, latestDialog());
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Score Anna: 10", text(game, R.id.scorePlayerOne1));

		// A right answer adds 10 and a wrong one takes 5. The neutral button changes neither
		// score.
		answer(game, R.id.pickPlayerTwo, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Score P2: -5", text(game, R.id.scorePlayerTwo1));
		answer(game, R.id.pickPlayerTwo, AlertDialog.BUTTON_NEUTRAL);
		assertEquals("Score P2: -5", text(game, R.id.scorePlayerTwo1));
		assertEquals("Score Anna: 10", text(game, R.id.scorePlayerOne1));

		game.findViewById(R.id.pickPlayerTwo).performClick();
		assertEquals("Heeft P2 het juiste antwoord gegeven?", shadowOf(latestDialog()).getMessage().toString());
	}

	@Test
	public void resetPutsBothScoresToZero() {
		GameActivity game = play().get();
		answer(game, R.id.pickPlayerOne, AlertDialog.BUTTON_POSITIVE);
		answer(game, R.id.pickPlayerTwo, AlertDialog.BUTTON_NEGATIVE);
		// button1 is the reset button.
		game.findViewById(R.id.button1).performClick();
		assertEquals("Score P1: 0", text(game, R.id.scorePlayerOne1));
		assertEquals("Score P2: 0", text(game, R.id.scorePlayerTwo1));
	}

	@Test
	public void reachingTheMaxScoreOpensTheWinnerScreen() {
		// With the switch on and a max of 20, Bram's first right answer reaches 10 and starts
		// nothing, and the second reaches 20 and opens the winner screen.
		setPref("max_score_enabler", true);
		setPref("max_score_pref", "20");
		setPref("p2_name", "Bram");
		GameActivity game = play().get();
		answer(game, R.id.pickPlayerTwo, AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(game).getNextStartedActivity());
		answer(game, R.id.pickPlayerTwo, AlertDialog.BUTTON_POSITIVE);

		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(WinningActivity.class.getName(), started.getComponent().getClassName());
		// After the win, Bram's score reads 0 again, and the winner screen shows his name.
		assertEquals("Score Bram: 0", text(game, R.id.scorePlayerTwo1));
		WinningActivity winning = Robolectric.buildActivity(WinningActivity.class, started).setup().get();
		assertEquals("Bram", ((TextView) winning.findViewById(R.id.playerTV)).getText().toString());
	}

	@Test
	public void noWinnerWhileTheMaxScoreIsOff() {
		// A max score without max_score_enabler has no effect, so reaching 10 starts no activity.
		setPref("max_score_pref", "10");
		GameActivity game = play().get();
		answer(game, R.id.pickPlayerOne, AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals("Score P1: 10", text(game, R.id.scorePlayerOne1));
	}

	@Test
	public void roundSurvivesPauseAndResumeWithTheOpenQuestion() {
		ActivityController<GameActivity> controller = play();
		GameActivity game = controller.get();
		String category = nextCategory(game);
		String letter = nextLetter(game);
		answer(game, R.id.pickPlayerOne, AlertDialog.BUTTON_POSITIVE);
		// Player two's question is left open across the pause.
		game.findViewById(R.id.pickPlayerTwo).performClick();
		controller.pause().stop().restart().resume();
		// After restart and resume exactly one dialog is showing, so the question is not doubled.
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
		AlertDialog open = latestDialog();
		controller.pause().stop().destroy();
		open.dismiss();

		// The reopened game restores the category, the letter, P1's 10 points and P2's open
		// question. That question still blocks other clicks and still scores when answered.
		GameActivity again = play().get();
		assertEquals(category, text(again, R.id.categorie1));
		assertEquals(letter, text(again, R.id.letter1));
		assertEquals("Score P1: 10", text(again, R.id.scorePlayerOne1));
		AlertDialog shownAgain = latestDialog();
		assertTrue(shownAgain.isShowing());
		assertEquals("Heeft P2 het juiste antwoord gegeven?", shadowOf(shownAgain).getMessage().toString());
		again.findViewById(R.id.pickPlayerOne).performClick();
		assertSame(shownAgain, latestDialog());
		shownAgain.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Score P2: 10", text(again, R.id.scorePlayerTwo1));
	}

	@Test
	public void theTwentySixthRightAnswerShowsTheInterstitialAndRestartsTheCount() throws Exception {
		ActivityController<GameActivity> controller = play();
		// After 25 right answers, the saved state holds a count of 25. The 26th shows the
		// interstitial and resets the count to 0, while the score keeps all 26 answers: 26 × 10 =
		// 260.
		for (int i = 0; i < 25; i++)
			answer(controller.get(), R.id.pickPlayerOne, AlertDialog.BUTTON_POSITIVE);
		controller.pause();
		assertEquals(25, savedState().getPointCount());
		controller.resume();
		answer(controller.get(), R.id.pickPlayerOne, AlertDialog.BUTTON_POSITIVE);
		controller.pause();
		assertEquals(0, savedState().getPointCount());
		assertEquals(260, savedState().getScoreP1());
	}

	/**
	 * Reads the GameState object from the gamestate file, which the tests check after a pause.
	 */
	private GameState savedState() throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(context().openFileInput("gamestate"))) {
			return (GameState) in.readObject();
		}
	}
}
