/*
 * Holds the game's shared runtime state as package-private fields on the Application object, so
 * every activity in the process reads and writes the same values. It also owns two MediaPlayer
 * instances: a looping background track and a one-shot chime. Save copies these fields to and from
 * SharedPreferences, and onGlobalClear puts the progress fields back to their starting values.
 */
package com.cyraren.thehappyescape7;

import android.app.Application;
import android.media.MediaPlayer;

public class Global extends Application {
    /**
     * Null means no background track exists. musicStart and musicStop both rely on this, so
     * neither creates a second player nor releases one twice.
     */
    MediaPlayer bgm;
    MediaPlayer chm;
    int reshantei = 0;
    int first_stage = 0;
    int interstitialAd = 0;
    int back = 1;
    boolean savable = true;
    boolean sound = true;
    boolean chime = true;
    int selected = 0;
    String sceneBack = "r1";
    int aboutFrame = 1;
    int msdisp = 0;
    int item1 = 0;
    int item2 = 0;
    int item3 = 0;
    int item4 = 0;
    int item5 = 0;
    int item6 = 0;
    int item7 = 0;
    int item8 = 0;
    int item9 = 0;
    int item10 = 0;
    int item11 = 0;
    int item12 = 0;
    int item13 = 0;
    int item14 = 0;
    int item15 = 0;
    int item16 = 0;
    int khc = 0;
    int hc = 0;
    int hc1 = 0;
    int hc2 = 0;
    int hc3 = 0;
    int hc4 = 0;
    int hc5 = 0;
    int hc6 = 0;
    int hc7 = 0;
    int hc8 = 0;
    int hc9 = 0;
    int hc10 = 0;
    int s5lock = 0;
    int piano = 0;
    int taru = 0;
    int s2 = 0;
    int s1 = 0;
    int kg = 0;
    int s6 = 0;
    int dr = 0;
    int hon = 0;
    int s8 = 0;
    int s4 = 0;
    /**
     * s4a, s4b and s4c start at 1 rather than 0. onGlobalClear and the loads in Save also use 1 as
     * their reset or default value.
     */
    int s4a = 1;
    int s4b = 1;
    int s4c = 1;
    int s2cov = 0;
    int s3 = 0;
    int s7 = 0;
    int s1a = 0;
    int s1b = 0;
    int s1c = 0;
    int s7a = 0;
    int s7b = 0;
    int s7c = 0;
    String kgpass = "";
    String s6pass = "";
    String s8pass = "";
    String s2pass = "";
    String s3pass = "";

    /**
     * Does nothing when a player already exists, so calling it from several screens keeps a single
     * looping track.
     */
    public void musicStart() {
        if (bgm == null) {
            bgm = MediaPlayer.create(getApplicationContext(), R.raw.tw009);
            bgm.setLooping(true);
            bgm.start();
        }
    }

    public void musicStop() {
        if (bgm != null) {
            bgm.stop();
            // Releasing and then nulling the player lets the next musicStart build a fresh one.
            bgm.release();
            bgm = null;
        }
    }

    /**
     * Any earlier chime player is released before a new one is made, so repeated calls restart the
     * sound and do not pile up players.
     */
    public void chmStart() {
        if (chm != null) {
            chm.release();
            chm = null;
        }
        chm = MediaPlayer.create(getApplicationContext(), R.raw.chm);
        chm.start();
    }

    /**
     * Resets the fields Save persists plus a few navigation fields. sound, chime, reshantei,
     * interstitialAd and both players are left as they are, and back becomes 0, not its initial 1.
     */
    void onGlobalClear() {
        first_stage = 0;
        back = 0;
        selected = 0;
        aboutFrame = 1;
        sceneBack = "r1";
        savable = true;
        msdisp = 0;
        item1 = 0;
        item2 = 0;
        item3 = 0;
        item4 = 0;
        item5 = 0;
        item6 = 0;
        item7 = 0;
        item8 = 0;
        item9 = 0;
        item10 = 0;
        item11 = 0;
        item12 = 0;
        item13 = 0;
        item14 = 0;
        item15 = 0;
        item16 = 0;
        khc = 0;
        hc = 0;
        hc1 = 0;
        hc2 = 0;
        hc3 = 0;
        hc4 = 0;
        hc5 = 0;
        hc6 = 0;
        hc7 = 0;
        hc8 = 0;
        hc9 = 0;
        hc10 = 0;
        s5lock = 0;
        piano = 0;
        taru = 0;
        s2 = 0;
        s1 = 0;
        kg = 0;
        s6 = 0;
        dr = 0;
        hon = 0;
        s8 = 0;
        s4 = 0;
        s4a = 1;
        s4b = 1;
        s4c = 1;
        s2cov = 0;
        s3 = 0;
        s7 = 0;
        s1a = 0;
        s1b = 0;
        s1c = 0;
        s7a = 0;
        s7b = 0;
        s7c = 0;
        kgpass = "";
        s6pass = "";
        s8pass = "";
        s2pass = "";
        s3pass = "";
    }
}
