package com.cyraren.thehappyescape7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Shared steps: the game screen opened as the program opens it, and taps as a player makes them. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    Global global;
    GameActivity game;

    @Before
    public void setUpGlobal() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        global = (Global) RuntimeEnvironment.getApplication();
    }

    /** The game screen after the first load of the process (reshantei 1), at room r1. */
    GameActivity play() {
        global.reshantei = 1;
        global.first_stage = 1;
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        return game;
    }

    /** Taps a view that the player can see. */
    void tap(int id) {
        View v = game.findViewById(id);
        assertTrue("not shown: " + game.getResources().getResourceEntryName(id), v.isShown());
        v.performClick();
    }

    void taps(int... ids) {
        for (int id : ids) {
            tap(id);
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The layout now on the stage, by the tag its root carries. */
    String scene() {
        return (String) ((ViewGroup) game.findViewById(R.id.game_stage_layout)).getChildAt(0).getTag();
    }

    /** The item detail layout now open, or null. */
    String frame() {
        ViewGroup f = game.findViewById(R.id.game_about_frame);
        return f.getChildCount() == 0 ? null : (String) f.getChildAt(0).getTag();
    }

    boolean shown(int id) {
        View v = game.findViewById(id);
        return v != null && v.isShown();
    }

    String hint() {
        TextView ms = game.findViewById(R.id.ms);
        return ms.isShown() ? ms.getText().toString() : null;
    }

    static int res(Drawable d) {
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    int slot(int id) {
        return res(((ImageButton) game.findViewById(id)).getDrawable());
    }

    int background(int id) {
        return res(game.findViewById(id).getBackground());
    }

    void assertScene(String name) {
        assertEquals(name, scene());
    }
}
