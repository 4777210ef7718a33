package com.cyraren.thehappyescape7;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Room 2 and its close-up scenes. Each method wires the views of the layout just loaded, and game
 * progress lives in global so it survives the scene changes.
 */
public class GameActivity extends Activity {

    Global global;
    /**
     * Built with the activity on the main thread, so the delayed runnables below run on the UI
     * thread and may touch views.
     */
    Handler handler = new Handler();

    private ImageButton item5, item16, item15; // Inventory slots whose icons change when items are picked up.
    private RelativeLayout aboutFrame;

    private void r2() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);

        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1); // Room1 Button (Bed)
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2); // KeypadCloset Button
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3); // TableCloset Button
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4); // Piano Button
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton left = (ImageButton) findViewById(R.id.left); // Left Arrow Button
        ImageButton right = (ImageButton) findViewById(R.id.right); // ROOM1 Arrow Button

        // The piano flag changes both this overlay and which piano close-up cp4 opens.
        if (this.global.piano == 1) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1bed);
                v.setOnClickListener(null); // Prevent multiple touches.
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2kgcl);
                v.setOnClickListener(null);
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2tacl);
                v.setOnClickListener(null);
            }
        });

        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.piano == 1) {
                    onChange(R.layout.r2piop);
                } else {
                    onChange(R.layout.r2picl);
                }
                v.setOnClickListener(null);
            }
        });

        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2kaj);
                v.setOnClickListener(null);
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack records the room being entered, so a close-up's back button can return
                // to it.
                global.sceneBack = "r3";
                onChange(R.layout.r3);
                v.setOnClickListener(null);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r1";
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    private void r2kgcl() {
        final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1); // #1 Button
        final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2); // #2 Button
        final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3); // #3 Button
        final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4); // #4 Button
        final ImageButton cp5 = (ImageButton) findViewById(R.id.cp5); // Keypad Open Button
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Once the keypad is solved (kg is 1), only the open button shows, and revisits skip code
        // entry.
        if (this.global.kg == 0) {
            cp1.setVisibility(View.VISIBLE);
            cp2.setVisibility(View.VISIBLE);
            cp3.setVisibility(View.VISIBLE);
            cp4.setVisibility(View.VISIBLE);
            cp5.setVisibility(View.INVISIBLE);
        } else {
            cp1.setVisibility(View.INVISIBLE);
            cp2.setVisibility(View.INVISIBLE);
            cp3.setVisibility(View.INVISIBLE);
            cp4.setVisibility(View.INVISIBLE);
            cp5.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r2kgcl_2);
                // Digit buttons keep their listeners so the same digit can be pressed repeatedly;
                // each press only flashes the base image for 200 ms.
                global.kgpass += "1";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.base).setBackgroundResource(R.drawable.r2kgcl_1);
                    }
                }, 200L);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r2kgcl_3);
                // Pressing 2 starts the entered code over.
                global.kgpass = "2";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.base).setBackgroundResource(R.drawable.r2kgcl_1);
                    }
                }, 200L);
            }
        });


        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r2kgcl_3);
                global.kgpass += "3";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // The code is checked only after a press of 3, once its flash has
                        // finished. For example, pressing 2, 4, 1, 4, 3, 3 builds "241433" and
                        // opens the closet. On success the layout changes, so the base image is
                        // restored only on a miss.
                        if (global.kgpass.equals("241433")) {
                            global.kg = 1;
                            onChange(R.layout.r2kgop);
                        } else {
                            findViewById(R.id.base).setBackgroundResource(R.drawable.r2kgcl_1);
                        }
                    }
                }, 200L);
            }
        });

        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r2kgcl_2);
                global.kgpass += "4";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.base).setBackgroundResource(R.drawable.r2kgcl_1);
                    }
                }, 200L);
            }
        });


        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2kgop);
                v.setOnClickListener(null);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears a partial entry so the next visit starts with no digits.
                global.kgpass = "";
                // sceneBack must be one of "r1" to "r4" here; it is set by the room arrows before
                // a close-up is reached.
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });

    }

    private void r2kgop() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Item 5 is taken but the item 16 pickup is not, so show the image that matches that
        // state.
        if (global.item5 == 1 && global.hc2 == 0) {
            scene1.setBackgroundResource(R.drawable.r2kgop_12);
        }
        // The overlay and its button stay while either pickup remains. After both are taken (item5
        // 1, hc2 1), they stay hidden.
        if (global.item5 == 0 || global.hc2 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button gives item 5 on the first tap and item 16 on the second. Only
                // the second tap removes the listener.
                if (global.item5 == 0) {
                    global.item5 = 1;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2kgop_12);
                    item5.setImageResource(R.drawable.l_item5_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 5;
                    selectRelease();
                    onViewItem();
                } else {
                    // item16 value 1 marks this source. The hc2 flag stops it being taken here
                    // again, so hc rises by at most one from this scene.
                    global.item16 = 1;
                    global.hc++;
                    global.hc2 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item16.setImageResource(R.drawable.l_item16_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 16;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2kgcl);
                v.setOnClickListener(null);
            }
        });
    }


    private void r2tacl() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1); // Clue Button
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2); // Open Button
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // khc selects one of ten progress images, r2ta_11 to r2ta_1a. At 0 none is set and the
        // overlay below stays hidden.
        switch (global.khc) {
            case 1:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_11);
                break;
            case 2:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_12);
                break;
            case 3:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_13);
                break;
            case 4:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_14);
                break;
            case 5:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_15);
                break;
            case 6:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_16);
                break;
            case 7:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_17);
                break;
            case 8:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_18);
                break;
            case 9:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_19);
                break;
            case 10:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_1a);
                break;
        }

        if (global.khc >= 1) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // khc stops at 10 through this path, because the else branch that leads to
                // r2taclkabamv is no longer reached once it is 10.
                if (global.khc == 10) {
                    onChange(R.layout.r2taclue);
                    v.setOnClickListener(null);
                } else if (global.selected == 16 && global.item16 == 1) {
                    onChange(R.layout.r2taclkabamv);
                    v.setOnClickListener(null);
                }
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2taop);
                v.setOnClickListener(null);
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack) {
                    case "r1":
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        onChange(R.layout.r4);
                        break;
                }
                v.setOnClickListener(null);
            }
        });

    }

    /**
     * Timed animation with no buttons. At 500 ms the image changes and one use of item 16 is spent
     * (hc down, khc up). At 800 ms the scene returns to r2tacl, which redraws with the new khc.
     */
    private void r2taclkabamv() {
        final ImageView base = (ImageView) findViewById(R.id.base);
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);

        base.setBackgroundResource(R.drawable.r2taclkabamv_1);

        switch (global.khc) {
            case 1:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_11);
                break;
            case 2:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_12);
                break;
            case 3:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_13);
                break;
            case 4:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_14);
                break;
            case 5:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_15);
                break;
            case 6:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_16);
                break;
            case 7:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_17);
                break;
            case 8:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_18);
                break;
            case 9:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_19);
                break;
            case 10:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_1a);
                break;
        }

        if (global.khc >= 1) {
            scene1.setVisibility(View.VISIBLE);
        }

        handler.postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r2taclkabamv_2);
                global.hc--;
                global.khc++;
                // The last use clears item 16 and blanks its slot. For example, hc 1 becomes 0
                // here and item16 resets to 0, which lets the clue scene hand it out again.
                if (global.hc == 0) {
                    global.item16 = 0;
                    item16.setImageResource(R.drawable.c_item_base);
                }
            }
        }, 500L);
        handler.postDelayed(new Runnable() {
            public void run() {
                onChange(R.layout.r2tacl);
            }
        }, 800L);
    }

    private void r2taclue() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // Item 16 is taken from here but item 15 is not, so show the matching image.
        if (global.item16 == 2 && global.item15 == 0) {
            scene1.setBackgroundResource(R.drawable.r2taclue_12);
        }
        // Shown while either item remains; hidden once item16 is nonzero and item15 is 1.
        if (global.item16 == 0 || global.item15 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item 16 comes from here only when none is held, and it is marked state 2. The
                // next tap gives item 15 and removes the listener.
                if (global.item16 == 0) {
                    global.item16 = 2;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2taclue_12);
                    item16.setImageResource(R.drawable.l_item16_2);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 16;
                    selectRelease();
                    onViewItem();
                } else {
                    global.item15 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item15.setImageResource(R.drawable.l_item15_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 15;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2tacl);
                v.setOnClickListener(null);
            }
        });
    }

    private void r2taop() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1); // Close Button
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2); // S6 Button
        ImageButton back = (ImageButton) findViewById(R.id.back);

        switch (global.khc) {
            case 1:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_11);
                break;
            case 2:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_12);
                break;
            case 3:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_13);
                break;
            case 4:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_14);
                break;
            case 5:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_15);
                break;
            case 6:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_16);
                break;
            case 7:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_17);
                break;
            case 8:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_18);
                break;
            case 9:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_19);
                break;
            case 10:
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2ta_1a);
                break;
        }

        if (global.khc >= 1) {
            scene1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2tacl);
                v.setOnClickListener(null);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which S6 close-up opens depends on the s6 flag.
                if (global.s6 == 1) {
                    onChange(R.layout.r2taops6op);
                    v.setOnClickListener(null);
                } else {
                    onChange(R.layout.r2taops6cl);
                    v.setOnClickListener(null);
                }
            }
        });

        // Back and the close button both return to the closed table, not to sceneBack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2tacl);
                v.setOnClickListener(null);
            }
        });
    }
}
