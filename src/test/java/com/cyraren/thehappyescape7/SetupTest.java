/*
 * Exercises SetupActivity as opened from the game's title bar. openSetup captures the intent the
 * game started and builds SetupActivity from it, so both screens share the Global the test
 * presets. Saves land in the SharedPreferences file named by app_name. The tests compare a manual
 * save from setup_save with the auto-save written by Save.onSaveonStop, and check load, delete and
 * the sound and chime switches.
 */
package com.cyraren.thehappyescape7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The setup screen, opened from the game's title bar, and the save slots behind it. */
public class SetupTest extends GameTestBase {
    Activity setup;

    void openSetup() {
        play();
        tap(R.id.game_setup);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent checks that the title bar started SetupActivity and
        // not some other screen.
        setup = Robolectric.buildActivity(SetupActivity.class, intent).setup().get();
    }

    void press(int id) {
        assertTrue(setup.findViewById(id).isShown());
        setup.findViewById(id).performClick();
    }

    SharedPreferences prefs() {
        // Keys in this file are Global field names, e.g. "item6" and "kgpass", so the test can
        // read back single saved values.
        return global.getSharedPreferences(global.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    @Test
    public void saveWritesTheManualSlotWithChimeAndToast() {
        openSetup();
        global.item6 = 1;
        global.kgpass = "24";
        press(R.id.setup_save);
        assertEquals(1, prefs().getInt("item6", 0));
        assertEquals("24", prefs().getString("kgpass", ""));
        assertTrue(global.chm.isPlaying());
        assertEquals("Save Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadRestoresTheManualSlotNotTheAutoSlotAndReopensTheGame() {
        openSetup();
        global.item6 = 1;
        global.item16 = 2;
        global.s4a = 3;
        press(R.id.setup_save);
        global.item6 = 0;
        global.item16 = 0;
        global.item12 = 4;
        global.s4a = 5;
        // The auto-save now holds item6 0, item16 0, item12 4 and s4a 5, while the manual slot
        // holds 1, 2, 0 and 3.
        new Save(setup).onSaveonStop();

        press(R.id.setup_load);
        assertEquals(1, global.item6);
        assertEquals(2, global.item16);
        assertEquals(0, global.item12);
        assertEquals(3, global.s4a);
        // Load restored the manual values (s4a 3, not 5), finished setup and left an intent that
        // builds the game at r1 with slot images from the loaded fields.
        assertTrue(setup.isFinishing());
        Intent intent = shadowOf(setup).getNextStartedActivity();
        game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        assertScene("r1");
        assertEquals(R.drawable.l_item6_1, slot(R.id.item6));
        assertEquals(R.drawable.l_item16_2, slot(R.id.item16));
    }

    @Test
    public void loadAfterARestartReturnsToTheSavedStageNotTheOpening() {
        openSetup();
        global.item6 = 1;
        press(R.id.setup_save);
        // After Global is wiped, loading still brings the started screen to r1 rather than the
        // opening.
        global.onGlobalClear();
        press(R.id.setup_load);
        game = Robolectric.buildActivity(GameActivity.class, shadowOf(setup).getNextStartedActivity()).setup().get();
        assertScene("r1");
        assertEquals(R.drawable.l_item6_1, slot(R.id.item6));
    }

    @Test
    public void deleteEmptiesBothSlots() {
        openSetup();
        press(R.id.setup_save);
        new Save(setup).onSaveonStop();
        press(R.id.setup_clear);
        // Both the manual and the auto-save were written first, and afterwards the file holds no
        // keys at all.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals("Delete data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundOffStopsTheMusicAndOnRestartsIt() {
        global.musicStart();
        openSetup();
        Button sound = setup.findViewById(R.id.setup_sound);
        assertEquals("Sound ON", sound.getText().toString());
        press(R.id.setup_sound);
        assertFalse(global.sound);
        // Turning sound off drops the player to null rather than leaving it paused.
        assertNull(global.bgm);
        assertEquals("Sound OFF", sound.getText().toString());
        press(R.id.setup_sound);
        assertTrue(global.sound);
        assertTrue(global.bgm.isPlaying());
    }

    @Test
    public void chimeOffKeepsSaveSilent() {
        openSetup();
        press(R.id.setup_chime);
        assertFalse(global.chime);
        assertEquals("Chime OFF", ((Button) setup.findViewById(R.id.setup_chime)).getText().toString());
        press(R.id.setup_save);
        // With chime off, saving creates no chime player, but the toast still appears.
        assertNull(global.chm);
        assertEquals("Save Success", ShadowToast.getTextOfLatestToast());
    }
}
