/*
 * Covers what surrounds the rooms on the game screen: the opening and ending, timed with idle();
 * the title-bar buttons that start other activities; the banner request; and system Back. Started
 * activities are read from Robolectric's shadow, which records the intent without opening the
 * screen.
 */
package com.cyraren.thehappyescape7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The opening, the ending, the title bar, the banner and the system Back on the game screen. */
public class ScreenTest extends GameTestBase {

    @Test
    public void openingSkipsToOpening2ThenRoom1() {
        // Only reshantei is set, not first_stage as play() does, so the screen starts at the
        // opening instead of r1.
        global.reshantei = 1;
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertScene("opening");
        idle(3000);
        tap(R.id.skp);
        assertScene("opening2");
        // opening2 lasts 1000 ms: at 999 ms it is still shown, and one more millisecond brings r1.
        idle(999);
        assertScene("opening2");
        idle(1);
        assertScene("r1");
    }

    @Test
    public void doorOpenedWithItem15EndsTheGameAndRestartReturnsToTheTitle() {
        global.item15 = 1;
        global.musicStart();
        play();
        // At the door, dr starts at 0. With item15 selected, cp1 sets it to 2, and the next cp1
        // starts the ending.
        taps(R.id.left, R.id.left, R.id.cp2, R.id.cp1);
        assertEquals(0, global.dr);
        idle(200);
        tap(R.id.item15);
        tap(R.id.cp1);
        assertEquals(2, global.dr);
        tap(R.id.cp1);
        assertScene("end0");
        assertFalse(game.findViewById(R.id.item15).isEnabled());
        // end1 is reached within 2600 ms; the further 34000 ms lets res become visible, which
        // tap() asserts.
        idle(2600);
        assertScene("end1");
        idle(34000);
        // Restart clears item15, dr and the music player, starts TitleActivity and finishes the
        // game screen.
        tap(R.id.res);
        assertEquals(0, global.item15);
        assertEquals(0, global.dr);
        assertNull(global.bgm);
        Intent title = shadowOf(game).getNextStartedActivity();
        assertEquals(TitleActivity.class.getName(), title.getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void titleBarOpensPesimariAndLine() {
        play();
        tap(R.id.game_Pesimari);
        assertEquals(PesimariActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.game_Line);
        assertEquals(LineActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameScreenAsksForABanner() {
        play();
        // The banner's request is read from the ad view's tag, where the game screen is expected
        // to have stored it.
        assertTrue(game.findViewById(R.id.game_adView).getTag() instanceof AdRequest);
    }

    @Test
    public void systemBackLeavesTheGameWhereItIs() {
        play();
        tap(R.id.left);
        // System Back neither finishes the screen nor changes the room.
        game.onBackPressed();
        assertFalse(game.isFinishing());
        assertScene("r2");
    }
}
