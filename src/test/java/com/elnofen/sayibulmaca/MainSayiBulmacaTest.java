/*
 * Plays the guessing game through its keypad under Robolectric. startGame opens the start screen,
 * picks the range 100 and builds the game from the intent it starts; press finds a key by its
 * label and clicks it, and guess types a number digit by digit and then presses send. The hidden
 * number is read back from the sayi view, so a test can guess right or wrong on purpose. Scores
 * are checked by reading them back through ImageDbAdapter.
 */
package com.elnofen.sayibulmaca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainSayiBulmacaTest {

    /**
     * Kept so the score list can be opened later from the same start screen.
     */
    private ChooseActivity choose;
    private MainSayiBulmaca game;

    /** Starts the app and picks the range 100, as a player does. */
    private void startGame() {
        choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        choose.findViewById(R.id.btn100).performClick();
        game = Robolectric.buildActivity(MainSayiBulmaca.class, shadowOf(choose).getNextStartedActivity()).setup().get();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private void press(String label) {
        GridView grid = (GridView) game.findViewById(R.id.gridRakam);
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            // Builds each cell straight from the adapter, so keys are found without relying on the
            // grid's layout.
            View cell = grid.getAdapter().getView(position, null, grid);
            if (((TextView) cell.findViewById(R.id.number)).getText().toString().equals(label)) {
                grid.performItemClick(cell, position, position);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private void guess(String number) {
        for (char digit : number.toCharArray()) {
            press(String.valueOf(digit));
        }
        // The send key is found by the txt_send string, so its label follows the app's resources.
        press(game.getString(R.string.txt_send));
    }

    /** A guess that is wrong but inside the first bounds: the hidden number is 0 to 98. */
    private String wrongGuess() {
        // Picks whichever end of that range is not the hidden number, so the guess is always
        // wrong.
        return text(R.id.sayi).equals("0") ? "99" : "0";
    }

    @Test
    public void keypadTypesUpToThreeDigitsAndAGuessMovesTheBoundOnTheHiddenSide() throws Exception {
        startGame();
        // Four digits are typed but only three are kept, and a toast says so.
        for (String key : new String[] { "1", "2", "3", "4" }) {
            press(key);
        }
        assertEquals("123", text(R.id.tahmin));
        assertEquals(game.getString(R.string.txt_wrote__three_number), ShadowToast.getTextOfLatestToast());
        press("<<");
        assertEquals("12", text(R.id.tahmin));
        press("<<");
        press("<<");
        // With the entry cleared, send does not count as a move.
        press(game.getString(R.string.txt_send));
        assertEquals("0", text(R.id.move));

        // 99 is above any hidden number, so the upper bound drops from 100 to 99 and the move
        // count becomes 1.
        guess("99");
        assertEquals("1", text(R.id.move));
        assertEquals("0", text(R.id.ilkSayi));
        assertEquals("99", text(R.id.sonSayi));
        // 100 is above the current upper bound of 99: the bound stays and the entry is cleared.
        guess("100");
        assertEquals("99", text(R.id.sonSayi));
        assertEquals("", text(R.id.tahmin));
        // sayi holds the hidden number but is not shown to the player.
        assertFalse(game.findViewById(R.id.sayi).isShown());

        // Waits past two seconds of real time, then runs the main looper's pending work so the
        // elapsed time reaches zaman.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Integer.parseInt(text(R.id.zaman)) >= 1);
    }

    @Test
    public void rightGuessStoresTheScoreAndItsDialogSharesThroughAChooser() {
        startGame();
        guess(text(R.id.sayi));

        List<Toplist> scores = new ImageDbAdapter(game).fetchToplists();
        assertEquals(1, scores.size());
        assertEquals(1, scores.get(0).getMove());
        assertEquals(0, scores.get(0).getSecond());
        // First move, 0 seconds: (15 − 1) × 3 + 180 / 10 = 42 + 18 = 60.
        assertEquals((15 - 1) * 3 + 180 / 10, scores.get(0).getScore());
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), scores.get(0).getTarih());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button shares the result: the game starts a chooser wrapping an ACTION_SEND
        // intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void aWinOnTheLastMoveScoresTheMoveCappedBelowTheLimit() {
        startGame();
        // The win comes on the fifteenth guess, yet the stored move is 14 and the score is (15 −
        // 14) × 3 + 18 = 21.
        for (int i = 0; i < 14; i++) {
            guess(wrongGuess());
        }
        guess(text(R.id.sayi));

        Toplist score = new ImageDbAdapter(game).fetchToplists().get(0);
        assertEquals(14, score.getMove());
        assertEquals((15 - 14) * 3 + 180 / 10, score.getScore());
    }

    @Test
    public void fifteenthWrongGuessEndsTheRoundWithTheNumberInAToast() {
        startGame();
        String hidden = text(R.id.sayi);
        // The fifteenth wrong guess ends the round, and the toast shows txt_dont_know followed by
        // the hidden number.
        for (int i = 0; i < 15; i++) {
            guess(wrongGuess());
        }
        assertEquals(game.getString(R.string.txt_dont_know) + hidden, ShadowToast.getTextOfLatestToast());

        // Once the round is over, send shows the txt_new_button_comment toast.
        press(game.getString(R.string.txt_send));
        assertEquals(game.getString(R.string.txt_new_button_comment), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newButtonStartsANewRound() {
        startGame();
        for (int i = 0; i < 15; i++) {
            guess(wrongGuess());
        }
        // A digit typed after the round ended must be cleared by the new round.
        press("5");

        game.findViewById(R.id.yeniSayi).performClick();

        // A new round resets the bounds to 0 and 100, clears the entry and move count, and draws a
        // hidden number below 99.
        assertTrue(Integer.parseInt(text(R.id.sayi)) < 99);
        assertEquals("0", text(R.id.ilkSayi));
        assertEquals("100", text(R.id.sonSayi));
        assertEquals("", text(R.id.tahmin));
        assertEquals("0", text(R.id.move));
    }

    @Test
    public void topListShowsAWonScoreAfterTheDialogIsClosed() {
        startGame();
        guess(text(R.id.sayi));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog, so a second round can be played in the same game.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        game.findViewById(R.id.yeniSayi).performClick();
        // This win takes two moves: (15 − 2) × 3 + 18 = 57.
        guess(wrongGuess());
        guess(text(R.id.sayi));

        choose.findViewById(R.id.btnToplist).performClick();
        TopLists topLists = Robolectric.buildActivity(TopLists.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) topLists.findViewById(R.id.gridToplist);
        View row = grid.getAdapter().getView(0, null, grid);

        // Both wins are listed, the one-move win at position 0.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("1 " + game.getString(R.string.txt_invest), ((TextView) row.findViewById(R.id.txtMove)).getText().toString());
        assertEquals("0 sn", ((TextView) row.findViewById(R.id.txtSecond)).getText().toString());
        assertEquals("60", ((TextView) row.findViewById(R.id.txtScore)).getText().toString());
        // A recycled row shows its new position's score.
        row = grid.getAdapter().getView(1, row, grid);
        assertEquals("2 " + game.getString(R.string.txt_invest), ((TextView) row.findViewById(R.id.txtMove)).getText().toString());
        assertEquals("57", ((TextView) row.findViewById(R.id.txtScore)).getText().toString());
    }

    @Test
    public void optionsMenuOfTheStartAndGameScreensOpensEachScreen() {
        startGame();
        // items[i] must open screens[i], so both arrays keep the same order.
        int[] items = { R.id.action_main, R.id.action_choose, R.id.action_toplists, R.id.action_how, R.id.action_about };
        Class<?>[] screens = { MainSayiBulmaca.class, ChooseActivity.class, TopLists.class, HowAcivity.class, About.class };
        // The start and game screens carry the same menu, so every item is checked on each.
        for (Activity screen : new Activity[] { choose, game }) {
            RoboMenu menu = new RoboMenu(screen);
            // The menu is filled by calling onCreateOptionsMenu directly on a RoboMenu, without
            // showing an action bar.
            screen.onCreateOptionsMenu(menu);
            for (int i = 0; i < items.length; i++) {
                assertTrue(screen.onOptionsItemSelected(menu.findItem(items[i])));
                assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
