package com.cyraren.thehappyescape7;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Each room or close-up has a setup method of the same name that binds the current layout's views
 * to the shared game state in global. Navigation listeners clear themselves after calling
 * onChange, so a second tap during the change does nothing.
 */
public class GameActivity extends Activity {
    private RelativeLayout aboutFrame;
    Global global;
    private ImageButton item1, item4, item6, item12, item13, item14, item16;
    /**
     * Created on the thread that constructs the activity, so posted runnables run on the UI
     * thread.
     */
    Handler handler = new Handler();

    /**
     * The tank close-up: global.taru steps from 0 to 3 and decides which scene1 image is shown.
     */
    private void r3taru() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        // Restores the image for the saved step when the layout is re-entered. Other values keep
        // the layout's own background.
        switch(global.taru){
            case 1:
                scene1.setBackgroundResource(R.drawable.r3taru_11);
                break;
            case 2:
                scene1.setBackgroundResource(R.drawable.r3taru_12);
                break;
            default:
                break;
        }
        if(global.taru>=1){
            scene1.setVisibility(View.VISIBLE);
        }
        // This listener never clears itself, because most taps change state while staying on this
        // layout.
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.taru){
                    case 0:
                        // The first step only advances while selected is 8. Any other selection
                        // leaves taru at 0.
                        if(global.selected == 8){
                            global.taru = 1;
                            findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        global.taru = 2;
                        findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3taru_12);
                        break;
                    case 2:
                        // The movie plays only with item 12 selected, item12 at 5 and hc9 at 0.
                        // r3tarumv sets item12 to 4, so this branch cannot fire a second time.
                        if(global.selected == 12&&global.item12==5&&global.hc9==0){
                            onChange(R.layout.r3tarumv);
                            // Cleared only when leaving for the movie. The else branch stays on
                            // this layout and still needs the listener.
                            v.setOnClickListener(null);
                        }else{
                            global.taru = 3;
                            // Step 3 shows r3taru_13 while item 13 is still there and r3taru_14
                            // once it has been taken.
                            if(global.item13==0){
                                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3taru_13);
                            }else{
                                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3taru_14);
                            }
                        }
                        break;
                    case 3:
                        // The first tap at step 3 takes item 13. Later taps step back to 2.
                        if(global.item13==0){
                            // Pickup order: set the flag, update the scene, set the inventory
                            // icon, chime if enabled, set aboutFrame to the item's number, then
                            // selectRelease and onViewItem.
                            global.item13 = 1;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3taru_14);
                            item13.setImageResource(R.drawable.l_item13_1);
                            if(global.chime){global.chmStart();}
                            global.aboutFrame = 13;
                            selectRelease();
                            onViewItem();
                        }else {
                            global.taru = 2;
                            findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3taru_12);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At step 3, back returns to step 2 on the same layout instead of leaving. This is
                // why this back listener is not cleared.
                if(global.taru==3){
                    global.taru = 2;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3taru_12);
                }else {
                    // Leaves for the room recorded in sceneBack. An unrecognised value does
                    // nothing.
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
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * item12 is set to 4 before the animation starts, so the state is already changed when r3taru
     * is shown again.
     */
    private void r3tarumv() {
        global.item12 = 4;
        // Both delays count from this call: the second frame appears at 800 ms and the return
        // follows 700 ms later, at 1500 ms. Neither runnable is cancelled here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r3tarumv_2);
            }
        },800);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onChange(R.layout.r3taru);
            }
        },1500);
    }

    /**
     * The room view. The tank scene1 mirrors the same taru steps 1 and 2 as the r3taru close-up.
     */
    private void r4() {
        final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageView scene3 = (ImageView) findViewById(R.id.scene3);
        final ImageView scene4 = (ImageView) findViewById(R.id.scene4);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton left = (ImageButton) findViewById(R.id.left);
        ImageButton right = (ImageButton) findViewById(R.id.right);
        switch(global.taru){
            case 1:
                scene1.setBackgroundResource(R.drawable.r4_11);
                break;
            case 2:
                scene1.setBackgroundResource(R.drawable.r4_12);
                break;
            default:
                break;
        }
        if(global.taru>=1){
            scene1.setVisibility(View.VISIBLE);
        }
        // scene2 appears once hc8 is 1, which r4wls9op sets when item 16 is taken there.
        if(global.hc8 == 1){
            scene2.setVisibility(View.VISIBLE);
        }
        if(global.s2 == 1){
            scene3.setVisibility(View.VISIBLE);
        }
        // scene4 combines s1 and item1. With s1 at 0 it is hidden until item1 is non-zero, then
        // shows r4_43. With s1 at 1 it shows r4_41 or r4_42. Other s1 values keep the layout's
        // default.
        switch(global.s1){
            case 0:
                if(global.item1 == 0){
                    scene4.setVisibility(View.INVISIBLE);
                }else {
                    scene4.setBackgroundResource(R.drawable.r4_43);
                    scene4.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if(global.item1 == 0){
                    scene4.setBackgroundResource(R.drawable.r4_41);
                    scene4.setVisibility(View.VISIBLE);
                }else{
                    scene4.setBackgroundResource(R.drawable.r4_42);
                    scene4.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3taru);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4kg);
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4wl);
                v.setOnClickListener(null);
            }
        });
        cp4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4ta);
                v.setOnClickListener(null);
            }
        });
        cp5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1pl);
                v.setOnClickListener(null);
            }
        });
        // sceneBack is set before switching rooms, because the close-ups' back buttons read it to
        // choose where to return.
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r1";
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r3";
                onChange(R.layout.r3);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * The only exit is back, which returns to the room in sceneBack.
     */
    private void r4kg() {
        ImageButton back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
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
                    default:
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * The shelf view. Each cp opens one compartment in the closed or opened layout, according to
     * that compartment's s flag.
     */
    private void r4wl() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        // scene1 shows while hc8 is 0, so it disappears once item 16 has been taken from r4wls9op.
        if(global.hc8==0) {
            scene1.setVisibility(View.VISIBLE);
        }
        if(global.s2==1){
            scene2.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4wls9cl);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.s8==0) {
                    onChange(R.layout.r4wls8);
                }else{
                    onChange(R.layout.r4wls8op);
                }
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.s4==0) {
                    onChange(R.layout.r4wls4upcl);
                }else{
                    onChange(R.layout.r4wls4op);
                }
                v.setOnClickListener(null);
            }
        });
        cp4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4wls2);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(global.sceneBack){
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
                    default:
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Same shelf, with compartment 8 open. scene3 shows the contents until hc7 becomes 1.
     */
    private void r4wls8op() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageView scene3 = (ImageView) findViewById(R.id.scene3);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        if(global.hc8==0) {
            scene1.setVisibility(View.VISIBLE);
        }
        if(global.s2==1){
            scene2.setVisibility(View.VISIBLE);
        }
        if(global.hc7==0){
            // scene3 uses r4wls8op_11 while item 4 is still inside and r4wls8op_12 after it is
            // taken.
            if(global.item4==0) {
                scene3.setBackgroundResource(R.drawable.r4wls8op_11);
            }else{
                scene3.setBackgroundResource(R.drawable.r4wls8op_12);
            }
            scene3.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4wls9cl);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap takes item 4 and keeps the listener. The second tap takes item 16,
                // sets hc7 and clears the listener. hc is therefore raised at most once from here.
                if(global.hc7==0) {
                    if(global.item4==0) {
                        global.item4 = 1;
                        findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4wls8op_12);
                        item4.setImageResource(R.drawable.l_item4_1);
                        if(global.chime){global.chmStart();}
                        global.aboutFrame = 4;
                        selectRelease();
                        onViewItem();
                    }else{
                        global.item16 = 1;
                        // hc is also raised in r4wls9op. Each source is guarded by its own flag,
                        // hc7 or hc8.
                        global.hc++;
                        global.hc7 = 1;
                        findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
                        item16.setImageResource(R.drawable.l_item16_1);
                        if(global.chime){global.chmStart();}
                        global.aboutFrame = 16;
                        selectRelease();
                        onViewItem();
                        v.setOnClickListener(null);
                    }
                }
            }
        });
        cp3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.s4==0) {
                    onChange(R.layout.r4wls4upcl);
                }else{
                    onChange(R.layout.r4wls4op);
                }
                v.setOnClickListener(null);
            }
        });
        cp4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4wls2);
                v.setOnClickListener(null);
            }
        });
        // Back from an open compartment always returns to r4wl, not to sceneBack.
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4wl);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Compartment 4 is open. cp3 and cp5 are shown only while item 6 and item 14 are still inside,
     * and each is cleared after its pickup.
     */
    private void r4wls4op() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        ImageView scene3 = (ImageView) findViewById(R.id.scene3);
        ImageView scene4 = (ImageView) findViewById(R.id.scene4);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        if(global.hc8==0) {
            scene1.setVisibility(View.VISIBLE);
        }
        if(global.s2==1){
            scene2.setVisibility(View.VISIBLE);
        }
        if(global.item6==0){
            scene3.setVisibility(View.VISIBLE);
            cp3.setVisibility(View.VISIBLE);
        }
        if(global.item14==0){
            scene4.setVisibility(View.VISIBLE);
            cp5.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4wls9cl);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.s8==0) {
                    onChange(R.layout.r4wls8);
                }else{
                    onChange(R.layout.r4wls8op);
                }
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                global.item6 = 1;
                findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
                item6.setImageResource(R.drawable.l_item6_1);
                if(global.chime){global.chmStart();}
                global.aboutFrame = 6;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        cp5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                global.item14 = 1;
                findViewById(R.id.scene4).setVisibility(View.INVISIBLE);
                item14.setImageResource(R.drawable.l_item14_1);
                if(global.chime){global.chmStart();}
                global.aboutFrame = 14;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        cp4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4wls2);
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4wl);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Compartment 9 is closed. It opens only while item 6 is selected. Otherwise the tap is
     * ignored and the listener stays.
     */
    private void r4wls9cl() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        if(global.hc8==0) {
            scene1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.selected==6){
                    onChange(R.layout.r4wls9op);
                    v.setOnClickListener(null);
                }
            }
        });
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4wl);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Compartment 9 is open. cp1 is made visible only while hc8 is 0, so item 16 can be taken here
     * at most once; taking it sets hc8 to 1.
     */
    private void r4wls9op() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        if(global.hc8==0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                global.item16 = 1;
                global.hc++;
                global.hc8 = 1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item16.setImageResource(R.drawable.l_item16_1);
                if(global.chime){global.chmStart();}
                global.aboutFrame = 16;
                selectRelease();
                onViewItem();
                v.setOnClickListener(null);
            }
        });
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the closed compartment view, not the shelf.
                onChange(R.layout.r4wls9cl);
                v.setOnClickListener(null);
            }
        });
    }
}
