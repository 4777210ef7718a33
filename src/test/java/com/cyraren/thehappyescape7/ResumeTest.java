/*
 * Checks the auto-save and reload cycle. leaveAndComeBack takes a first game screen through pause
 * and stop, then wipes Global with onGlobalClear. It then builds a second screen with reshantei 0,
 * which starts another GameActivity; the test builds that started screen and asserts on it. sound
 * is set before leaving and forced to true after the wipe, so the reloaded value shows whether the
 * saved state was applied.
 */
package com.cyraren.thehappyescape7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Auto-save on leaving the game screen, and the load on the next process's first game screen. */
public class ResumeTest extends GameTestBase {

    /** Leaves the game screen, then starts it as the first one of a new process. */
    void leaveAndComeBack(boolean sound) {
        global.sound = sound;
        global.reshantei = 1;
        global.first_stage = 1;
        ActivityController<GameActivity> first = Robolectric.buildActivity(GameActivity.class).setup();
        // Stopping the first screen is the only step that could write the state, since Global is
        // wiped right after.
        first.pause().stop();
        global.onGlobalClear();
        global.sound = true;
        // With reshantei 0 the new screen starts another GameActivity instead of staying; the next
        // lines check that intent and build it.
        global.reshantei = 0;
        GameActivity loading = Robolectric.buildActivity(GameActivity.class).setup().get();
        Intent restart = shadowOf(loading).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), restart.getComponent().getClassName());
        game = Robolectric.buildActivity(GameActivity.class, restart).setup().get();
    }

    @Test
    public void stateLeftOnStopComesBackWithSlotImagesAtRoom1() {
        global.item1 = 3;
        global.item12 = 4;
        global.item16 = 2;
        global.khc = 7;
        global.kgpass = "241";
        global.s4b = 4;
        leaveAndComeBack(true);
        assertScene("r1");
        assertEquals(3, global.item1);
        assertEquals(7, global.khc);
        assertEquals("241", global.kgpass);
        assertEquals(4, global.s4b);
        assertEquals(R.drawable.l_item1_3, slot(R.id.item1));
        // item12 was left at 4, yet the restored slot shows the l_item12_5 image, so slot images
        // do not follow the field value one to one.
        assertEquals(R.drawable.l_item12_5, slot(R.id.item12));
        assertEquals(R.drawable.l_item16_2, slot(R.id.item16));
        assertTrue(global.bgm.isPlaying());
    }

    @Test
    public void musicStartsOnlyOnTheLoadPathAndOnlyWithSoundOn() {
        leaveAndComeBack(false);
        // The saved false wins over the true set after the wipe, and no music player exists.
        assertEquals(false, global.sound);
        assertNull(global.bgm);

        global.sound = true;
        // play() builds the screen without the load path, so even with sound on, bgm stays null.
        play();
        assertNull(global.bgm);
    }

    @Test
    public void restoredSlotShowsTheImageThePickupGaveIt() {
        global.item11 = 2;
        leaveAndComeBack(true);
        assertEquals(R.drawable.l_item11_2, slot(R.id.item11));
    }
}
