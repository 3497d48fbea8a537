/*
 * Drives the start screen under Robolectric: each test builds ChooseActivity, clicks its buttons
 * and follows each started intent by building the target activity from it. The tests check that
 * creating the start screen puts the database file in place, that stored scores survive a second
 * start, and that the range, how-to and about buttons open the right screens with their content.
 */
package com.elnofen.sayibulmaca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseActivityTest {

    private ChooseActivity start() {
        return Robolectric.buildActivity(ChooseActivity.class).setup().get();
    }

    private String shownText(Activity screen) {
        // Treats the first child of the content view as a container and returns the text of that
        // container's first child, so it relies on that layout shape.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    @Test
    public void firstStartPutsTheDatabaseInPlaceAndChoosing1000OpensTheGameWithItsBounds() {
        ChooseActivity choose = start();
        // Creating the start screen is enough to copy the database file.
        assertTrue(choose.getDatabasePath(ImageDbHelper.DB_NAME).exists());

        choose.findViewById(R.id.btn1000).performClick();
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(MainSayiBulmaca.class.getName(), next.getComponent().getClassName());
        MainSayiBulmaca game = Robolectric.buildActivity(MainSayiBulmaca.class, next).setup().get();

        // The range 1000 reaches the game as the bounds 0 and 1000.
        assertEquals("0", ((TextView) game.findViewById(R.id.ilkSayi)).getText().toString());
        assertEquals("1000", ((TextView) game.findViewById(R.id.sonSayi)).getText().toString());
        assertTrue(game.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void laterStartKeepsTheStoredScores() {
        ChooseActivity choose = start();
        Toplist toplist = new Toplist();
        toplist.setScore(42);
        new ImageDbAdapter(choose).insertToplist(toplist);

        // A second start must not replace the database, or the score 42 inserted above would be
        // lost.
        start();

        assertEquals(42, new ImageDbAdapter(choose).fetchToplists().get(0).getScore());
    }

    @Test
    public void howToAndAboutOpenFromTheStartScreenWithTheirTexts() {
        ChooseActivity choose = start();
        choose.findViewById(R.id.btnHowTo).performClick();
        HowAcivity how = Robolectric.buildActivity(HowAcivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.btnAbout).performClick();
        About about = Robolectric.buildActivity(About.class, shadowOf(choose).getNextStartedActivity()).setup().get();

        assertTrue(shownText(how).contains("15 tahmin"));
        assertTrue(shownText(about).contains("sayı tahmin oyunu"));
    }
}
