/*
 * Copies the fields of the shared Global object to and from one SharedPreferences file named by
 * the app_name string resource. The file holds two independent slots. The manual slot uses plain
 * keys such as "item1"; onSave writes it and onLoad reads it. The automatic slot uses keys ending
 * in "onStop" or "Stop", also carries the sound and chime settings, and is written by onSaveonStop
 * and read by onLoadonStop. Both load methods finish by starting GameActivity and closing the
 * calling activity, and onClear erases both slots at once.
 */
package com.cyraren.thehappyescape7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

public class Save {
    /**
     * The activity this helper was built from. The load methods launch GameActivity from it and
     * then finish it.
     */
    Activity activity;
    Global global;
    Context context;
    SharedPreferences pref;
    /**
     * Each write method starts with a fresh editor here, so no pending edit carries over between
     * calls.
     */
    SharedPreferences.Editor edit;
    /**
     * The activity's Application must be a Global, or the cast below throws ClassCastException.
     */
    public Save(Activity activity) {
        this.activity = activity;
        context = activity.getApplicationContext();
        global = (Global) activity.getApplication();
        // Because the app name is the file name, every Save instance opens the same file,
        // whichever activity created it.
        String key = activity.getResources().getString(R.string.app_name);
        pref = context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /**
     * Writes the manual slot. Its keys must match those read in onLoad exactly, since a mistyped
     * key silently falls back to the default on load.
     */
    public void onSave() {
        edit = pref.edit();
        // first_stage is stored under the shorter key "first", which onLoad reads back.
        edit.putInt("first", global.first_stage);
        edit.putInt("item1", global.item1);
        edit.putInt("item2", global.item2);
        edit.putInt("item3", global.item3);
        edit.putInt("item4", global.item4);
        edit.putInt("item5", global.item5);
        edit.putInt("item6", global.item6);
        edit.putInt("item7", global.item7);
        edit.putInt("item8", global.item8);
        edit.putInt("item9", global.item9);
        edit.putInt("item10", global.item10);
        edit.putInt("item11", global.item11);
        edit.putInt("item12", global.item12);
        edit.putInt("item13", global.item13);
        edit.putInt("item14", global.item14);
        edit.putInt("item15", global.item15);
        edit.putInt("item16", global.item16);
        edit.putInt("khc", global.khc);
        edit.putInt("hc", global.hc);
        edit.putInt("hc1", global.hc1);
        edit.putInt("hc2", global.hc2);
        edit.putInt("hc3", global.hc3);
        edit.putInt("hc4", global.hc4);
        edit.putInt("hc5", global.hc5);
        edit.putInt("hc6", global.hc6);
        edit.putInt("hc7", global.hc7);
        edit.putInt("hc8", global.hc8);
        edit.putInt("hc9", global.hc9);
        edit.putInt("hc10", global.hc10);
        edit.putInt("s5lock", global.s5lock);
        edit.putInt("piano", global.piano);
        edit.putInt("taru", global.taru);
        edit.putInt("s2", global.s2);
        edit.putInt("s1", global.s1);
        // The puzzle strings go through putString. Keep the types paired with getString in the
        // loads, because reading a key with the wrong type throws ClassCastException.
        edit.putString("kgpass", global.kgpass);
        edit.putInt("kg", global.kg);
        edit.putInt("s6", global.s6);
        edit.putString("s6pass", global.s6pass);
        edit.putInt("dr", global.dr);
        edit.putInt("hon", global.hon);
        edit.putInt("s8", global.s8);
        edit.putInt("s4", global.s4);
        edit.putString("s8pass", global.s8pass);
        edit.putInt("s4a", global.s4a);
        edit.putInt("s4b", global.s4b);
        edit.putInt("s4c", global.s4c);
        edit.putInt("s2cov", global.s2cov);
        edit.putString("s2pass", global.s2pass);
        edit.putInt("s3", global.s3);
        edit.putInt("s7", global.s7);
        edit.putString("s3pass", global.s3pass);
        edit.putInt("s1a", global.s1a);
        edit.putInt("s1b", global.s1b);
        edit.putInt("s1c", global.s1c);
        edit.putInt("s7a", global.s7a);
        edit.putInt("s7b", global.s7b);
        edit.putInt("s7c", global.s7c);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an onLoad straight after this sees the new values.
        edit.apply();

        // The chime follows the player's chime setting, but the toast is shown either way.
        if (global.chime)
            global.chmStart();
        Toast.makeText(context, "Save Success", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads every key with a default that matches Global's initial value, so a never-saved game
     * loads as a fresh one. For example, if onSave stored s4a as 3, this restores 3; after onClear
     * the key is absent and s4a becomes 1. The sound and chime settings are not read here.
     */
    public void onLoad() {
        global.first_stage = pref.getInt("first",0);
        global.item1 = pref.getInt("item1",0);
        global.item2 = pref.getInt("item2",0);
        global.item3 = pref.getInt("item3",0);
        global.item4 = pref.getInt("item4",0);
        global.item5 = pref.getInt("item5",0);
        global.item6 = pref.getInt("item6",0);
        global.item7 = pref.getInt("item7",0);
        global.item8 = pref.getInt("item8",0);
        global.item9 = pref.getInt("item9",0);
        global.item10 = pref.getInt("item10",0);
        global.item11 = pref.getInt("item11",0);
        global.item12 = pref.getInt("item12",0);
        global.item13 = pref.getInt("item13",0);
        global.item14 = pref.getInt("item14",0);
        global.item15 = pref.getInt("item15",0);
        global.item16 = pref.getInt("item16",0);
        global.msdisp = pref.getInt("msdisp",0);
        global.khc = pref.getInt("khc",0);
        global.hc = pref.getInt("hc",0);
        global.hc1 = pref.getInt("hc1",0);
        global.hc2 = pref.getInt("hc2",0);
        global.hc3 = pref.getInt("hc3",0);
        global.hc4 = pref.getInt("hc4",0);
        global.hc5 = pref.getInt("hc5",0);
        global.hc6 = pref.getInt("hc6",0);
        global.hc7 = pref.getInt("hc7",0);
        global.hc8 = pref.getInt("hc8",0);
        global.hc9 = pref.getInt("hc9",0);
        global.hc10 = pref.getInt("hc10",0);
        global.s5lock = pref.getInt("s5lock",0);
        global.piano = pref.getInt("piano",0);
        global.taru = pref.getInt("taru",0);
        global.s2 = pref.getInt("s2",0);
        global.s1 = pref.getInt("s1",0);
        global.kgpass = pref.getString("kgpass","");
        global.kg = pref.getInt("kg",0);
        global.s6 = pref.getInt("s6",0);
        global.s6pass = pref.getString("s6pass","");
        global.dr = pref.getInt("dr",0);
        global.hon = pref.getInt("hon",0);
        global.s8 = pref.getInt("s8",0);
        global.s4 = pref.getInt("s4",0);
        global.s8pass = pref.getString("s8pass","");
        // A default of 1 rather than 0 keeps these three in line with their initial value in
        // Global.
        global.s4a = pref.getInt("s4a",1);
        global.s4b = pref.getInt("s4b",1);
        global.s4c = pref.getInt("s4c",1);
        global.s2cov = pref.getInt("s2cov",0);
        global.s2pass = pref.getString("s2pass","");
        global.s3 = pref.getInt("s3",0);
        global.s7 = pref.getInt("s7",0);
        global.s3pass = pref.getString("s3pass","");
        global.s1a = pref.getInt("s1a",0);
        global.s1b = pref.getInt("s1b",0);
        global.s1c = pref.getInt("s1c",0);
        global.s7a = pref.getInt("s7a",0);
        global.s7b = pref.getInt("s7b",0);
        global.s7c = pref.getInt("s7c",0);
        if (global.chime)
            global.chmStart();
        // The target is named by package and class strings, so renaming or moving GameActivity
        // means changing these strings too. finish removes the calling activity, so Back does not
        // return to it.
        Intent intent = new Intent();
        intent.setClassName("com.cyraren.thehappyescape7", "com.cyraren.thehappyescape7.GameActivity");
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Writes the automatic slot with no chime or toast, so it can run silently as the game is
     * left. Unlike onSave, it also stores the sound and chime flags, and it does not store
     * first_stage.
     */
    public void onSaveonStop() {
        edit = pref.edit();
        // The two setting keys, "soundonStop" and "chmStop", follow their own naming, so
        // onLoadonStop must use these exact strings.
        edit.putBoolean("soundonStop", global.sound);
        edit.putBoolean("chmStop", global.chime);
        edit.putInt("item1onStop", global.item1);
        edit.putInt("item2onStop", global.item2);
        edit.putInt("item3onStop", global.item3);
        edit.putInt("item4onStop", global.item4);
        edit.putInt("item5onStop", global.item5);
        edit.putInt("item6onStop", global.item6);
        edit.putInt("item7onStop", global.item7);
        edit.putInt("item8onStop", global.item8);
        edit.putInt("item9onStop", global.item9);
        edit.putInt("item10onStop", global.item10);
        edit.putInt("item11onStop", global.item11);
        edit.putInt("item12onStop", global.item12);
        edit.putInt("item13onStop", global.item13);
        edit.putInt("item14onStop", global.item14);
        edit.putInt("item15onStop", global.item15);
        edit.putInt("item16onStop", global.item16);
        // Unlike onSave, this slot includes msdisp.
        edit.putInt("msdispStop", global.msdisp);
        edit.putInt("khcStop", global.khc);
        edit.putInt("hcStop", global.hc);
        edit.putInt("hc1Stop", global.hc1);
        edit.putInt("hc2Stop", global.hc2);
        edit.putInt("hc3Stop", global.hc3);
        edit.putInt("hc4Stop", global.hc4);
        edit.putInt("hc5Stop", global.hc5);
        edit.putInt("hc6Stop", global.hc6);
        edit.putInt("hc7Stop", global.hc7);
        edit.putInt("hc8Stop", global.hc8);
        edit.putInt("hc9Stop", global.hc9);
        edit.putInt("hc10Stop", global.hc10);
        edit.putInt("s5lockStop", global.s5lock);
        edit.putInt("pianoStop", global.piano);
        edit.putInt("taruStop", global.taru);
        edit.putInt("s2Stop", global.s2);
        edit.putInt("s1Stop", global.s1);
        edit.putString("kgpassStop", global.kgpass);
        edit.putInt("kgStop", global.kg);
        edit.putInt("s6Stop", global.s6);
        edit.putString("s6passStop", global.s6pass);
        edit.putInt("drStop", global.dr);
        edit.putInt("honStop", global.hon);
        edit.putInt("s8Stop", global.s8);
        edit.putInt("s4Stop", global.s4);
        edit.putString("s8passStop", global.s8pass);
        edit.putInt("s4aStop", global.s4a);
        edit.putInt("s4bStop", global.s4b);
        edit.putInt("s4cStop", global.s4c);
        edit.putInt("s2covStop", global.s2cov);
        edit.putString("s2passStop", global.s2pass);
        edit.putInt("s3Stop", global.s3);
        edit.putInt("s7Stop", global.s7);
        edit.putString("s3passStop", global.s3pass);
        edit.putInt("s1aStop", global.s1a);
        edit.putInt("s1bStop", global.s1b);
        edit.putInt("s1cStop", global.s1c);
        edit.putInt("s7aStop", global.s7a);
        edit.putInt("s7bStop", global.s7b);
        edit.putInt("s7cStop", global.s7c);
        edit.apply();
    }
    /**
     * Restores the automatic slot. sound and chime default to true, and s4a to s4c default to 1,
     * as in Global.
     */
    public void onLoadonStop() {
        global.sound = pref.getBoolean("soundonStop", true);
        global.chime = pref.getBoolean("chmStop", true);
        global.item1 = pref.getInt("item1onStop", 0);
        global.item2 = pref.getInt("item2onStop", 0);
        global.item3 = pref.getInt("item3onStop", 0);
        global.item4 = pref.getInt("item4onStop", 0);
        global.item5 = pref.getInt("item5onStop", 0);
        global.item6 = pref.getInt("item6onStop", 0);
        global.item7 = pref.getInt("item7onStop", 0);
        global.item8 = pref.getInt("item8onStop", 0);
        global.item9 = pref.getInt("item9onStop", 0);
        global.item10 = pref.getInt("item10onStop", 0);
        global.item11 = pref.getInt("item11onStop", 0);
        global.item12 = pref.getInt("item12onStop", 0);
        global.item13 = pref.getInt("item13onStop", 0);
        global.item14 = pref.getInt("item14onStop", 0);
        global.item15 = pref.getInt("item15onStop", 0);
        global.item16 = pref.getInt("item16onStop", 0);
        global.msdisp = pref.getInt("msdispStop",0);
        global.khc = pref.getInt("khcStop", 0);
        global.hc = pref.getInt("hcStop", 0);
        global.hc1 = pref.getInt("hc1Stop", 0);
        global.hc2 = pref.getInt("hc2Stop", 0);
        global.hc3 = pref.getInt("hc3Stop", 0);
        global.hc4 = pref.getInt("hc4Stop", 0);
        global.hc5 = pref.getInt("hc5Stop", 0);
        global.hc6 = pref.getInt("hc6Stop", 0);
        global.hc7 = pref.getInt("hc7Stop", 0);
        global.hc8 = pref.getInt("hc8Stop", 0);
        global.hc9 = pref.getInt("hc9Stop", 0);
        global.hc10 = pref.getInt("hc10Stop", 0);
        global.s5lock = pref.getInt("s5lockStop", 0);
        global.piano = pref.getInt("pianoStop", 0);
        global.taru = pref.getInt("taruStop", 0);
        global.s2 = pref.getInt("s2Stop", 0);
        global.s1 = pref.getInt("s1Stop", 0);
        global.kgpass = pref.getString("kgpassStop", "");
        global.kg = pref.getInt("kgStop", 0);
        global.s6 = pref.getInt("s6Stop", 0);
        global.s6pass = pref.getString("s6passStop", "");
        global.dr = pref.getInt("drStop", 0);
        global.hon = pref.getInt("honStop", 0);
        global.s8 = pref.getInt("s8Stop", 0);
        global.s4 = pref.getInt("s4Stop", 0);
        global.s8pass = pref.getString("s8passStop", "");
        global.s4a = pref.getInt("s4aStop", 1);
        global.s4b = pref.getInt("s4bStop", 1);
        global.s4c = pref.getInt("s4cStop", 1);
        global.s2cov = pref.getInt("s2covStop", 0);
        global.s2pass = pref.getString("s2passStop", "");
        global.s3 = pref.getInt("s3Stop", 0);
        global.s7 = pref.getInt("s7Stop", 0);
        global.s3pass = pref.getString("s3passStop", "");
        global.s1a = pref.getInt("s1aStop", 0);
        global.s1b = pref.getInt("s1bStop", 0);
        global.s1c = pref.getInt("s1cStop", 0);
        global.s7a = pref.getInt("s7aStop", 0);
        global.s7b = pref.getInt("s7bStop", 0);
        global.s7c = pref.getInt("s7cStop", 0);
        // These two are set, not read, so every resume through this path gives both the value 1,
        // even from a file with no saved keys.
        global.reshantei = 1;
        global.first_stage = 1;
        Intent intent = new Intent();
        intent.setClassName("com.cyraren.thehappyescape7", "com.cyraren.thehappyescape7.GameActivity");
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * clear removes every key in the file, so the manual slot, the automatic slot and the stored
     * sound and chime settings all go. The fields already in Global are not touched, so the
     * current session keeps its state until a load or onGlobalClear.
     */
    public void onClear() {
        edit = pref.edit();
        edit.clear();
        edit.apply();
        // The chime check uses the in-memory flag, which the clear has not changed.
        if (global.chime)
            global.chmStart();
        Toast.makeText(context, "Delete data", Toast.LENGTH_SHORT).show();
    }
}
