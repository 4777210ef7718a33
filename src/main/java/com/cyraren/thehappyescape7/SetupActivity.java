/*
 * Builds the setup screen and wires five controls. Save, load and clear hand off to a Save object
 * built on this activity. Sound and chime flip flags on the Global application object, which the
 * game screen reads too. The two labels are set from those flags when the screen is created and
 * set again after each toggle, so their text always matches the current flag.
 */
package com.cyraren.thehappyescape7;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Setup screen, opened from the game's title bar: manual save, load and delete, and the sound and
 * chime switches. System Back returns to the game.
 */
public class SetupActivity extends Activity {
    /**
     * The Global application object is the one instance for the process, so a flag flipped here is
     * what the game screen sees after Back.
     */
    Global global;
    Save save;
    private Button sound;
    private Button chime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);

        // The cast assumes the manifest names Global as the application class; otherwise it throws
        // ClassCastException here.
        global = (Global) getApplication();
        save = new Save(this);

        sound = findViewById(R.id.setup_sound);
        chime = findViewById(R.id.setup_chime);
        // Labels are read from the live flags, so reopening the screen shows the state the player
        // last chose.
        sound.setText(global.sound ? "Sound ON" : "Sound OFF");
        chime.setText(global.chime ? "Chime ON" : "Chime OFF");

        findViewById(R.id.setup_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save.onSave();
            }
        });
        // onLoad finishes this screen and reopens the game at the loaded state.
        findViewById(R.id.setup_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save.onLoad();
            }
        });
        findViewById(R.id.setup_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save.onClear();
            }
        });
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping sound also starts or stops the music at once. SetupTest expects bgm to
                // be null after turning it off and playing after turning it on.
                global.sound = !global.sound;
                if (global.sound) {
                    global.musicStart();
                } else {
                    global.musicStop();
                }
                sound.setText(global.sound ? "Sound ON" : "Sound OFF");
            }
        });
        chime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chime only flips its flag. SetupTest shows that a later save then creates no
                // chime player.
                global.chime = !global.chime;
                chime.setText(global.chime ? "Chime ON" : "Chime OFF");
            }
        });
    }
}
