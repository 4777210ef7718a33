/*
 * Walks the game screen from room r1 as a player would, checking scene tags, Global fields and
 * images after each step. The four rooms form a ring reached with left and right, and each room's
 * close-ups open from cp buttons and close with back. Items are used by selecting a slot, then
 * tapping the target. Some steps play a movie scene, and idle() advances the main looper until the
 * still scene returns.
 */
package com.cyraren.thehappyescape7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

/** Walking the rooms, their close-ups, the pickups, the hooks and the mechanisms. */
public class RoomTest extends GameTestBase {

    @Test
    public void leftAndRightWalkRoundTheFourRooms() {
        play();
        // Left from r1 goes r2, r3, r4 and back to r1, with sceneBack following each step; right
        // walks the same ring the other way.
        String[] leftward = {"r2", "r3", "r4", "r1"};
        for (String room : leftward) {
            tap(R.id.left);
            assertScene(room);
            assertEquals(room, global.sceneBack);
        }
        String[] rightward = {"r4", "r3", "r2", "r1"};
        for (String room : rightward) {
            tap(R.id.right);
            assertScene(room);
        }
    }

    /** Opens each close-up of a room in turn and comes back with its back button. */
    void closeUps(String room, String... scenes) {
        // The i-th expected scene comes from cps[i]. cp buttons are reused across rooms: cp1 opens
        // r1pl in r1 but r1bed in r2.
        int[] cps = {R.id.cp1, R.id.cp2, R.id.cp3, R.id.cp4, R.id.cp5, R.id.cp6, R.id.cp7};
        for (int i = 0; i < scenes.length; i++) {
            tap(cps[i]);
            assertScene(scenes[i]);
            tap(R.id.back);
            assertScene(room);
        }
    }

    @Test
    public void eachCloseUpOpensFromItsRoomAndBackReturnsThere() {
        play();
        closeUps("r1", "r1pl", "r1wd1", "r1wd2", "r1wd3", "r1bed", "r2kgcl", "r2tacl");
        tap(R.id.left);
        closeUps("r2", "r1bed", "r2kgcl", "r2tacl", "r2picl", "r2kaj");
        tap(R.id.left);
        closeUps("r3", "r2kaj", "r3dr", "r3lk", "r3taru", "r4kg", "r4wl");
        tap(R.id.left);
        closeUps("r4", "r3taru", "r4kg", "r4wl", "r4ta", "r1pl");
    }

    @Test
    public void oneButtonHandsItem5ThenAHook() {
        global.kg = 1;
        play();
        // kg preset to 1 lets the closet open. The first cp1 hands item5 and plays the chime;
        // after closing the frame, the same cp1 hands a hook.
        taps(R.id.cp6, R.id.cp5);
        assertScene("r2kgop");
        tap(R.id.cp1);
        assertEquals(1, global.item5);
        assertEquals(R.drawable.l_item5_1, slot(R.id.item5));
        assertEquals("about5", frame());
        assertTrue(global.chm.isPlaying());
        taps(R.id.about_x, R.id.cp1);
        assertEquals(1, global.item16);
        assertEquals(1, global.hc);
        assertEquals(1, global.hc2);
        assertEquals("about16", frame());
        assertEquals("1", ((TextView) game.findViewById(R.id.hc)).getText().toString());
    }

    @Test
    public void wrongItemAtTheBedShowsAHintThatBackDismissesFirst() {
        global.item9 = 1;
        play();
        tap(R.id.cp5);
        tap(R.id.item9);
        // The wrong item at the bed leaves item10 at 0 and shows ms_3. The first back only clears
        // the hint, and the second leaves the close-up.
        tap(R.id.cp1);
        assertEquals(0, global.item10);
        assertEquals(game.getString(R.string.ms_3), hint());
        tap(R.id.back);
        assertEquals(null, hint());
        assertScene("r1bed");
        tap(R.id.back);
        assertScene("r1");
    }

    @Test
    public void spentHooksFillTheRackThenItsClueGivesTheLastHookAndItem15() {
        global.item16 = 1;
        global.hc = 2;
        global.khc = 8;
        play();
        tap(R.id.item16);
        tap(R.id.cp7);
        // With item16 selected, each cp1 tap plays r2taclkabamv. By 500 ms khc has risen by one,
        // from 8 to 9, then 10, and by 800 ms the still scene is back. Two taps spend both hooks,
        // so hc goes from 2 to 0.
        for (int khc = 9; khc <= 10; khc++) {
            tap(R.id.cp1);
            assertScene("r2taclkabamv");
            idle(500);
            assertEquals(khc, global.khc);
            idle(300);
            assertScene("r2tacl");
        }
        assertEquals(0, global.hc);
        assertEquals(0, global.item16);
        assertEquals(R.drawable.c_item_base, slot(R.id.item16));
        assertEquals(R.drawable.r2ta_1a, background(R.id.scene1));

        // Once the rack image changes, cp1 shows the clue. The next cp1 gives item16 at state 2,
        // and after closing that frame, cp1 gives item15.
        tap(R.id.cp1);
        assertScene("r2taclue");
        tap(R.id.cp1);
        assertEquals(2, global.item16);
        assertEquals(R.drawable.l_item16_2, slot(R.id.item16));
        taps(R.id.about_x, R.id.cp1);
        assertEquals(1, global.item15);
        assertEquals(R.drawable.l_item15_1, slot(R.id.item15));
        assertEquals("about15", frame());
    }

    @Test
    public void pianoOpensWithItem13() {
        global.item13 = 1;
        play();
        taps(R.id.left, R.id.cp4, R.id.cp2);
        assertScene("r2picl");
        tap(R.id.item13);
        tap(R.id.cp2);
        assertScene("r2piop");
        assertEquals(1, global.piano);
        tap(R.id.back);
        assertTrue(shown(R.id.scene1));
    }

    @Test
    public void tankStepsAndItsMovieTurnTheDart() {
        global.item8 = 1;
        global.item12 = 5;
        play();
        taps(R.id.right, R.id.cp1);
        assertScene("r3taru");
        // Without item8 selected the tank stays at 0. With it, the tank goes to 1, and a bare tap
        // then takes it to 2.
        tap(R.id.cp1);
        assertEquals(0, global.taru);
        tap(R.id.item8);
        tap(R.id.cp1);
        assertEquals(1, global.taru);
        tap(R.id.cp1);
        assertEquals(2, global.taru);
        assertEquals(R.drawable.r3taru_12, background(R.id.scene1));
        tap(R.id.item12);
        // The dart at 5 turns to 4 during the movie, and the still scene returns within 1500 ms.
        tap(R.id.cp1);
        assertScene("r3tarumv");
        assertEquals(4, global.item12);
        idle(1500);
        assertScene("r3taru");
    }

    @Test
    public void s10LockMovieLeavesAHookToTake() {
        global.item12 = 4;
        play();
        // Two lefts reach r3, where cp3 then cp1 open the s10 lock.
        taps(R.id.left, R.id.left, R.id.cp3, R.id.cp1);
        assertScene("r3lks10");
        tap(R.id.item12);
        tap(R.id.cp1);
        assertScene("r3lks10mv");
        // The movie is over within 2300 ms. It leaves hc9 at -1 and moves item12 from 4 to 5; the
        // next cp1 takes the hook.
        idle(2300);
        assertScene("r3lks10");
        assertEquals(-1, global.hc9);
        assertEquals(5, global.item12);
        tap(R.id.cp1);
        assertEquals(1, global.hc9);
        assertEquals(1, global.hc);
        assertEquals("about16", frame());
    }

    @Test
    public void drawerOverlayOpensAndBackClosesItBeforeLeaving() {
        play();
        taps(R.id.left, R.id.left, R.id.cp3, R.id.cp3);
        // The drawer overlay sets hon to 1 and shows its extra views without changing the stage
        // layout.
        assertEquals(1, global.hon);
        assertTrue(shown(R.id.cp2));
        assertTrue(shown(R.id.scene2));
        // The first back only closes the overlay and resets hon to 0; the second leaves the
        // close-up.
        tap(R.id.back);
        assertEquals(0, global.hon);
        assertScene("r3lk");
        tap(R.id.back);
        assertScene("r3");
    }

    @Test
    public void coverTakesItem2AndThenLeadsToThePanelReplay() {
        global.item2 = 1;
        play();
        taps(R.id.right, R.id.cp3, R.id.cp4, R.id.cp1);
        assertScene("r4wls2up");
        // The first tap opens the cover (s2cov 1). item2 is then spent to -1, and back resets
        // s2cov to 0 before leaving.
        tap(R.id.cp1);
        assertEquals(1, global.s2cov);
        tap(R.id.item2);
        tap(R.id.cp1);
        assertEquals(-1, global.item2);
        assertEquals(R.drawable.c_item_base, slot(R.id.item2));
        assertEquals(R.drawable.r4wls2up_12, background(R.id.scene1));
        // Two backs and cp1 reach the panel replay scene that CodeLockTest plays through.
        tap(R.id.back);
        assertEquals(0, global.s2cov);
        taps(R.id.back, R.id.cp1);
        assertScene("r4wls2mv");
    }
}
