package com.cyraren.thehappyescape7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The game started as Android starts it: the launcher entry, the title, then the game at r1. */
public class StartTest extends GameTestBase {

    @Test
    public void launcherOpensTitleThenGameAtRoom1WithMusic() {
        Intent launch = global.getPackageManager().getLaunchIntentForPackage(global.getPackageName());
        assertEquals(TitleActivity.class.getName(), launch.getComponent().getClassName());
        Activity title = Robolectric.buildActivity(TitleActivity.class, launch).setup().get();

        title.findViewById(R.id.title_start).performClick();
        Intent start = shadowOf(title).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), start.getComponent().getClassName());

        // The first game screen of the process loads the auto slot and restarts itself.
        GameActivity first = Robolectric.buildActivity(GameActivity.class, start).setup().get();
        assertEquals(1, global.reshantei);
        assertTrue(first.isFinishing());
        Intent restart = shadowOf(first).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), restart.getComponent().getClassName());

        game = Robolectric.buildActivity(GameActivity.class, restart).setup().get();
        assertScene("r1");
        assertTrue(global.bgm.isPlaying());
        tap(R.id.left);
        assertScene("r2");
    }
}
