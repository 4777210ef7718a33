package com.cyraren.thehappyescape7;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened from the game's title bar. System Back returns to the game.
 */
public class LineActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line);
    }
}
