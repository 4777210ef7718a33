package com.cyraren.thehappyescape7;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

// Setup methods for several scenes, which wire up click listeners and visibility for each room's views.
public class GameActivity extends Activity {

    // variable
    private RelativeLayout aboutFrame;
    /**
     * Holds the game state that outlives scene changes; every setup method reads its flags to
     * decide what to show and what a tap does.
     */
    Global global;
    private ImageButton item12;
    private ImageButton item16;
    private ImageButton item9;
    /**
     * Built with no Looper argument while the activity is created on the main thread, so posted
     * runnables run on that thread and may change views.
     */
    Handler handler = new Handler();

    /**
     * Password scene. Each clue point flashes its own image for 200 ms and adds its digit to
     * s6pass; the scene opens only when s6pass is exactly "23413".
     */
    private void r2taops6cl() {

        //----------Find Elements----------//
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1); // clue point 1
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2); // clue point 2
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3); // clue point 3
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4); // clue point 4
        ImageButton back = (ImageButton) findViewById(R.id.back); // back

        // Every entry starts from an empty sequence, so digits from an earlier visit never count.
        global.s6pass = ""; // reset password variable

        //----------Control Elements----------//
        // clue point 1
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // switch background content
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2taops6cl_11);
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                // save action
                global.s6pass += "1";
                // hide background content
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // scene1 is looked up again when the delay ends, so this acts on whatever
                        // view carries that id at that moment.
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    }
                }, 200);
            }
        });
        // clue point 2
        cp2.setOnClickListener(new View.OnClickListener() {
            // Unlike the other clue points, this one replaces the sequence instead of appending.
            // Pressing 2 is the only way to recover from a wrong prefix.
            @Override
            public void onClick(View v) {
                // switch background content
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2taops6cl_12);
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                // save action (starts the sequence over)
                global.s6pass = "2";
                // hide background content
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    }
                }, 200);
            }
        });
        // clue point 3
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // switch background content
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2taops6cl_13);
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                // save action
                global.s6pass += "3";
                // check solution
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Checked only after a 3, the last digit of the answer. Example: presses
                        // 2, 3, 4, 1, 3 give "2", "23", "234", "2341", "23413", which matches.
                        // After "2343", later appends give "23431…", which can never match, until
                        // 2 is pressed again.
                        if (global.s6pass.equals("23413")) { // correct
                            // change scene
                            global.s6 = 1;
                            onChange(R.layout.r2taops6op);
                        } else { // wrong
                            // A wrong sequence is kept, not cleared, so presses after this keep
                            // appending to it.
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        }
                    }
                }, 200);
            }
        });
        // clue point 4
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // switch background content
                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2taops6cl_14);
                findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                // save action
                global.s6pass += "4";
                // hide background content
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    }
                }, 200);
            }
        });

        // back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same test as clue point 3's delayed check, so a tap on back during that 200 ms
                // delay still opens the scene when the sequence is complete.
                if (global.s6pass.equals("23413")) { // correct
                    // Cleared only on success. A wrong sequence left behind is discarded by the
                    // reset at the top of this method on the next visit.
                    global.s6pass = ""; // reset password variable
                    // change scene
                    global.s6 = 1;
                    onChange(R.layout.r2taops6op);
                } else { // wrong
                    // change scene
                    onChange(R.layout.r2taop);
                    // Removed so repeated taps cannot start a second scene change.
                    v.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * Opened scene. The pickup shows only while hc5 is 0, so it appears once per game.
     */
    private void r2taops6op() {

        //----------Find Elements----------//
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1); // clue point 1
        ImageButton back = (ImageButton) findViewById(R.id.back); // back

        //----------Update Elements----------//
        if (global.hc5 == 0) { // show element
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        //----------Control Elements----------//
        // clue point 1
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // add item
                global.item16 = 1; // pickup item
                // hc counts pickups. The flags hc3, hc5, hc6 and hc9 each allow one increment, and
                // every one of those pickups grants the same item16.
                global.hc++; // add hc
                global.hc5 = 1; // hide clue point 1
                // hide element
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item16.setImageResource(R.drawable.l_item16_1);
                // play sound
                if (global.chime) {
                    global.chmStart();
                }
                // get into item
                global.aboutFrame = 16;
                selectRelease();
                onViewItem();
                // cp1 stays visible after pickup. Dropping its listener is what stops a second tap
                // from raising hc again.
                v.setOnClickListener(null);

            }
        });
        // back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                onChange(R.layout.r2taop);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Clue point 2 reacts only while item 13 is selected. Other taps do nothing and keep the
     * listener.
     */
    private void r2picl() {

        //----------Find Elements----------//
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2); // clue point 2
        ImageButton back = (ImageButton) findViewById(R.id.back); // back

        //----------Control Elements----------//
        // clue point 2
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.selected == 13) {
                    // change scene
                    global.piano = 1;
                    // piano is set to 1 before the scene change; r3 reads it to show scene1.
                    onChange(R.layout.r2piop);
                    v.setOnClickListener(null);
                }
            }
        });
        // back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * scene1 shows while item9 is uncollected, and scene2 with cp3 while hc3 is 0.
     */
    private void r2piop() {

        //----------Find Elements----------//
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2); // clue point 2
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3); // clue point 3
        ImageButton back = (ImageButton) findViewById(R.id.back); // back

        //----------Update Elements----------//
        if (global.item9 == 0) { // show element
            scene1.setVisibility(View.VISIBLE);
        }
        if (global.hc3 == 0) { // show element
            scene2.setVisibility(View.VISIBLE);
            cp3.setVisibility(View.VISIBLE);
        }
        //----------Control Elements----------//
        // clue point 2
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-step button. The first tap collects item9 and keeps the listener, so the
                // next tap opens r2piophumen.
                if (global.item9 == 0) { // item uncollected
                    // add item
                    global.item9 = 1; // pickup item
                    // hide content
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item9.setImageResource(R.drawable.l_item9_1);
                    // play sound
                    if (global.chime) {
                        global.chmStart();
                    }
                    // get into item
                    global.aboutFrame = 9;
                    selectRelease();
                    onViewItem();
                } else { // item collected
                    // change scene
                    onChange(R.layout.r2piophumen);
                    v.setOnClickListener(null);
                }
            }
        });
        // clue point 3
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // add item
                global.item16 = 1; // pickup item
                // Grants item16 like the other hc pickups; hc3 set to 1 keeps this clue point
                // hidden on later visits.
                global.hc++; // add hc
                global.hc3 = 1; // hide clue point 3
                // hide content
                item16.setImageResource(R.drawable.l_item16_1);
                findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                // play sound
                if (global.chime) {
                    global.chmStart();
                }
                // get into item
                global.aboutFrame = 16;
                selectRelease();
                onViewItem();
                // cp3 is not hidden by this handler, so removing the listener prevents a second
                // count.
                v.setOnClickListener(null);
            }
        });
        // back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });
    }

    private void r2piophumen() {

        //----------Find Elements----------//
        ImageButton back = (ImageButton) findViewById(R.id.back); // back

        //----------Control Elements----------//
        // back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                onChange(R.layout.r2piop);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * The pickup shows only while hc6 is 0. The back button returns to the room named in
     * sceneBack.
     */
    private void r2kaj() {

        //----------Find Elements----------//
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1); // clue point 1
        ImageButton back = (ImageButton) findViewById(R.id.back); // back

        //----------Update Elements----------//
        if (global.hc6 == 0) { // show element
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        //----------Control Elements----------//
        // clue point 1
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // add item
                global.item16 = 1; // pickup item
                global.hc++; // add hc
                global.hc6 = 1; // hide clue point 1
                // hide content
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item16.setImageResource(R.drawable.l_item16_1);
                // play sound
                if (global.chime) {
                    global.chmStart();
                }
                // get into item
                global.aboutFrame = 16;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        //back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case must match a string written to sceneBack, such as "r2" or "r4" from
                // r3. A value outside these four changes no scene. A null value throws
                // NullPointerException, as any switch on a null String does.
                switch (global.sceneBack) {
                    case "r1":
                        // change scene
                        onChange(R.layout.r1);
                        break;
                    case "r2":
                        // change scene
                        onChange(R.layout.r2);
                        break;
                    case "r3":
                        // change scene
                        onChange(R.layout.r3);
                        break;
                    case "r4":
                        // change scene
                        onChange(R.layout.r4);
                        break;
                }
                // Runs even when no case matched, so back is then inert until this scene is set up
                // again.
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Room view. It links to sub-scenes and to the neighbouring rooms r2 and r4.
     */
    private void r3() {

        //----------Find Elements----------//
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageView scene3 = (ImageView) findViewById(R.id.scene3);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1); // clue point 1
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2); // clue point 2
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3); // clue point 3
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4); // clue point 4
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5); // clue point 5
        ImageButton cp6 = (ImageButton) findViewById(R.id.cp6); // clue point 6
        ImageButton left = (ImageButton) findViewById(R.id.left); // left
        ImageButton right = (ImageButton) findViewById(R.id.right); // right
        //----------Update Elements----------//
        if (global.piano == 1) { // show elements
            scene1.setVisibility(View.VISIBLE);
        }
        // Only hc9 equal to 0 shows scene2. Both -1 (moved, not collected) and 1 (collected) hide
        // it.
        if (global.hc9 == 0) { // show elements
            scene2.setVisibility(View.VISIBLE);
        }
        // taru values 1 and 2 pick the image. Other values keep the layout's own background.
        switch (global.taru) {
            case 1: scene3.setBackgroundResource(R.drawable.r3_31);
                break;
            case 2: scene3.setBackgroundResource(R.drawable.r3_32);
                break;
        }
        // Any taru of 3 or more is still shown, with that layout background.
        if (global.taru>=1) { // show elements
            scene3.setVisibility(View.VISIBLE);
        }

        //----------Control Elements----------//
        // clue point 1
        cp1.setOnClickListener(new View.OnClickListener() {
            // sceneBack is left unchanged here, so back in r2kaj goes to whichever room was last
            // recorded.
            @Override
            public void onClick(View v) {
                // change scene
                onChange(R.layout.r2kaj);
                v.setOnClickListener(null);
            }
        });
        // clue point 2
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                onChange(R.layout.r3dr);
                v.setOnClickListener(null);
            }
        });
        // clue point 3
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                onChange(R.layout.r3lk);
                v.setOnClickListener(null);
            }
        });
        // clue point 4
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                onChange(R.layout.r3taru);
                v.setOnClickListener(null);
            }
        });
        // clue point 5
        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                onChange(R.layout.r4kg);
                v.setOnClickListener(null);
            }
        });
        // clue point 6
        cp6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                onChange(R.layout.r4wl);
                v.setOnClickListener(null);
            }
        });
        // left
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                global.sceneBack = "r4";
                // Records the room being entered. r2kaj's back button reads it to choose its
                // destination.
                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });
        // right
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                global.sceneBack = "r2";
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * dr holds the door state. 2 means open, 1 means opened before and closed again, and any other
     * value means never opened.
     */
    private void r3dr() {

        //----------Find Elements----------//
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1); // clue point 1
        ImageButton back = (ImageButton) findViewById(R.id.back); // back

        //----------Control Element----------//
        // clue point 1
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tested first, so a tap on an open door always ends the game.
                if (global.dr == 2) {
                    // change scene
                    onChange(R.layout.end0);
                    v.setOnClickListener(null);
                } else if (global.dr != 1 && global.selected != 15) {
                    // show content
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3dr_11);
                    // With dr not 1 and item 15 not selected, the tap only flashes the closed
                    // image for 200 ms.
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                    // hide content
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        }
                    }, 200);
                } else {
                    // store data
                    global.dr = 2;
                    // show content
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3dr_12);
                    // Left visible with the listener kept, so the next tap takes the dr == 2
                    // branch to end0. Once dr reaches 1, item 15 is no longer needed to reopen.
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                }
            }
        });
        // back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A back tap while open closes the door instead of leaving. dr becomes 1, so the
                // scene is always left with dr not equal to 2.
                if (global.dr == 2) {
                    // change data
                    global.dr = 1;
                    // hide content
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                } else {
                    // change scene
                    onChange(R.layout.r3);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * cp3 opens an overlay (cp2 and scene2) and records hon = 1; cp2 or back closes it.
     */
    private void r3lk() {

        //----------Find Elements----------//
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1); // clue point 1
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2); // clue point 2
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3); // clue point 3
        ImageButton back = (ImageButton) findViewById(R.id.back); // back

        //----------Update Elements----------//
        if (global.hc9 == 0) { // show element
            scene1.setVisibility(View.VISIBLE);
        }

        //----------Control Elements----------//
        // clue point 1
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change scene
                onChange(R.layout.r3lks10);
                v.setOnClickListener(null);
            }
        });
        // clue point 3
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // store data
                global.hon = 1;
                // show element
                findViewById(R.id.cp2).setVisibility(View.VISIBLE);
                findViewById(R.id.scene2).setVisibility(View.VISIBLE);
            }
        });
        // clue point 2
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // store data
                global.hon = 0;
                // hide element
                findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
            }
        });
        // back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the overlay is open, back closes it and keeps its listener, so a second
                // back leaves.
                if (global.hon == 1) {
                    // store data
                    global.hon = 0;
                    // hide element
                    findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
                    findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                } else {
                    // change scene
                    onChange(R.layout.r3);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * hc9 runs through three states. 0 means not moved yet, -1 means moved with item16 waiting,
     * and 1 means collected, which leaves scene1 hidden.
     */
    private void r3lks10() {

        //----------Find Elements----------//
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1); // clue point 1
        ImageButton back = (ImageButton) findViewById(R.id.back); // back

        //----------Update Elements----------//
        switch (global.hc9) { // hc9 number depend
            case -1: scene1.setBackgroundResource(R.drawable.r3lks10_12);
                scene1.setVisibility(View.VISIBLE);
                break;
            case 0: scene1.setBackgroundResource(R.drawable.r3lks10_11);
                scene1.setVisibility(View.VISIBLE);
                break;
            default: scene1.setVisibility(View.INVISIBLE);
                break;
        }


        //----------Control Elements----------//
        // clue point 1
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.hc9) {
                    case -1:
                        // add item
                        global.item16 = 1; // pickup item
                        global.hc++; // add hc
                        global.hc9 = 1; // hide clue point 1
                        // hide content
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                        item16.setImageResource(R.drawable.l_item16_1);
                        // play chime
                        if (global.chime) {
                            global.chmStart();
                        }
                        // get into item
                        global.aboutFrame = 16;
                        selectRelease();
                        onViewItem();
                        v.setOnClickListener(null);
                        break;
                    case 0:
                        // Needs item 12 selected and in state 4. Otherwise the tap does nothing
                        // and the listener stays.
                        if (global.selected == 12 && global.item12 == 4) {
                            // change scene
                            onChange(R.layout.r3lks10mv);
                            v.setOnClickListener(null);
                        }
                        break;
                }
            }
        });
        // back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with the item still out collects it automatically and keeps the
                // listener, so a second back tap leaves.
                if (global.hc9 == -1) { // item uncollected
                    // auto add item
                    global.item16 = 1; // pickup item
                    global.hc++; // add hc
                    global.hc9 = 1; // hide clue point 1
                    // hide content
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item16.setImageResource(R.drawable.l_item16_1);
                    // play chime
                    if (global.chime) {
                        global.chmStart();
                    }
                    // get into item
                    global.aboutFrame = 16;
                    selectRelease();
                    onViewItem();
                } else {
                    // change scene
                    onChange(R.layout.r3lk);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * Animation scene. State changes come first so the r3lks10 reload at the end already shows the
     * -1 state.
     */
    private void r3lks10mv() {

        //----------Update Data----------//
        global.hc9 = -1;
        // With item12 at 5, the item12 == 4 test in r3lks10 fails, so the animation cannot run
        // twice.
        global.item12 = 5;

        //----------Animate Element----------//
        handler.postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r3lks10mv_2);
            }

        }, 800);
        handler.postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r3lks10mv_3);
            }
        }, 1100);
        // Repeats frame 3, so that frame holds from 1100 to 1700 ms, twice as long as the others.
        handler.postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r3lks10mv_3);
            }
        }, 1400);
        handler.postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r3lks10mv_4);
            }
        }, 1700);
        handler.postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r3lks10mv_5);
            }
        }, 2000);
        // Returns at 2300 ms, 300 ms after the last frame. Nothing cancels these posts, so they
        // run even if the scene changes first.
        handler.postDelayed(new Runnable() {
            public void run() {
                // change scene
                onChange(R.layout.r3lks10);
            }
        }, 2300);
    }
}
