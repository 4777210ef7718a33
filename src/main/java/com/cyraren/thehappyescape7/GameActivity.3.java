package com.cyraren.thehappyescape7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Each private scene method wires the views and click handlers of one layout shown through
 * onChange. State that must survive a layout switch, such as collected items, the return scene and
 * the hint flag, is kept in global rather than in fields.
 */
public class GameActivity extends Activity {

    Global global;

    private AnimatorSet openingAnimation = new AnimatorSet();
    private AnimatorSet end1Animation = new AnimatorSet();

    private RelativeLayout aboutFrame;

    private ImageButton item1, item2, item3, item4, item5, item6, item7, item8, item9, item10, item11, item12, item13,
            item14, item15, item16;

    private Intent intent;

    private RelativeLayout mStage;

    /**
     * Fades in the layout, then shows ms1 to ms5 one after another, then the title and sta.
     * Tapping skp cancels the sequence and switches to opening2.
     */
    private void opening() {
        View lay = findViewById(R.id.layout_opening);
        View tle = findViewById(R.id.title);
        View skp = findViewById(R.id.skp);
        View sta = findViewById(R.id.sta);
        View ms1 = findViewById(R.id.ms1);
        View ms2 = findViewById(R.id.ms2);
        View ms3 = findViewById(R.id.ms3);
        View ms4 = findViewById(R.id.ms4);
        View ms5 = findViewById(R.id.ms5);
        // Views start fully transparent so nothing shows during their start delays. skp is left
        // visible because step13 fades it out from 1.
        lay.setAlpha(0f);
        tle.setAlpha(0f);
        sta.setAlpha(0f);
        ms1.setAlpha(0f);
        ms2.setAlpha(0f);
        ms3.setAlpha(0f);
        ms4.setAlpha(0f);
        ms5.setAlpha(0f);
        ObjectAnimator step1 = ObjectAnimator.ofFloat(lay, "alpha", 0f, 1f);
        ObjectAnimator step2 = ObjectAnimator.ofFloat(ms1, "alpha", 0f, 1f);
        ObjectAnimator step3 = ObjectAnimator.ofFloat(ms1, "alpha", 1f, 0f);
        ObjectAnimator step4 = ObjectAnimator.ofFloat(ms2, "alpha", 0f, 1f);
        ObjectAnimator step5 = ObjectAnimator.ofFloat(ms2, "alpha", 1f, 0f);
        ObjectAnimator step6 = ObjectAnimator.ofFloat(ms3, "alpha", 0f, 1f);
        ObjectAnimator step7 = ObjectAnimator.ofFloat(ms3, "alpha", 1f, 0f);
        ObjectAnimator step8 = ObjectAnimator.ofFloat(ms4, "alpha", 0f, 1f);
        ObjectAnimator step9 = ObjectAnimator.ofFloat(ms4, "alpha", 1f, 0f);
        ObjectAnimator step10 = ObjectAnimator.ofFloat(ms5, "alpha", 0f, 1f);
        ObjectAnimator step11 = ObjectAnimator.ofFloat(ms5, "alpha", 1f, 0f);
        ObjectAnimator step12 = ObjectAnimator.ofFloat(tle, "alpha", 0f, 1f);
        ObjectAnimator step13 = ObjectAnimator.ofFloat(skp, "alpha", 1f, 0f);
        ObjectAnimator step14 = ObjectAnimator.ofFloat(sta, "alpha", 0f, 1f);
        step1.setDuration(2000);step1.setStartDelay(500);
        step2.setDuration(1000);step2.setStartDelay(500);
        step3.setDuration(1000);step3.setStartDelay(4500);
        step4.setDuration(1000);step4.setStartDelay(6000);
        step5.setDuration(1000);step5.setStartDelay(10000);
        step6.setDuration(1000);step6.setStartDelay(11500);
        step7.setDuration(1000);step7.setStartDelay(15500);
        step8.setDuration(1000);step8.setStartDelay(17000);
        step9.setDuration(1000);step9.setStartDelay(21000);
        step10.setDuration(1000);step10.setStartDelay(22500);
        step11.setDuration(1000);step11.setStartDelay(26500);
        step12.setDuration(1000);step12.setStartDelay(28000);
        step13.setDuration(500);step13.setStartDelay(28000);
        step14.setDuration(500);step14.setStartDelay(28000);
        // Each before() on this builder is tied to step1, not to the step before it, so steps 2 to
        // 14 all start when step1 ends and their start delays count from that moment. Step1 ends
        // at 500 + 2000 = 2500 ms, so ms1 is fully shown from 4000 ms and starts fading out at
        // 2500 + 4500 = 7000 ms. Steps 12 to 14 share the delay 28000, so they all start at 30500
        // ms.
        openingAnimation.play(step1).before(step2).before(step3).before(step4).before(step5).before(step6).before(step7).
                before(step8).before(step9).before(step10).before(step11).before(step12).before(step13).before(step14);
        openingAnimation.start();
        skp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openingAnimation.cancel();
                // After a skip this field is null, so opening() must not run again in this
                // activity instance, or its play() call throws NullPointerException.
                openingAnimation = null;
                onChange(R.layout.opening2);
            }
        });
    }

    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity,
     * and posted runnables run there and may touch views.
     */
    Handler handler = new Handler();
    private void opening2() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onChange(R.layout.r1);
            }
        }, 1000);
    }

    private void end0() {
        View scene1 = findViewById(R.id.end0_21);
        scene1.setAlpha(0f);

        // Selection is released and all sixteen inventory buttons are disabled, so no item can be
        // used while the ending fades in.
        selectRelease();
        findViewById(R.id.item1).setEnabled(false);
        findViewById(R.id.item2).setEnabled(false);
        findViewById(R.id.item3).setEnabled(false);
        findViewById(R.id.item4).setEnabled(false);
        findViewById(R.id.item5).setEnabled(false);
        findViewById(R.id.item6).setEnabled(false);
        findViewById(R.id.item7).setEnabled(false);
        findViewById(R.id.item8).setEnabled(false);
        findViewById(R.id.item9).setEnabled(false);
        findViewById(R.id.item10).setEnabled(false);
        findViewById(R.id.item11).setEnabled(false);
        findViewById(R.id.item12).setEnabled(false);
        findViewById(R.id.item13).setEnabled(false);
        findViewById(R.id.item14).setEnabled(false);
        findViewById(R.id.item15).setEnabled(false);
        findViewById(R.id.item16).setEnabled(false);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(scene1, "alpha", 0f, 1f);
        fadeIn.setDuration(2000); fadeIn.setStartDelay(500);
        fadeIn.start();
        // Adding the listener after start() still works, because onAnimationEnd only fires after
        // the 500 ms delay plus the 2000 ms fade.
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mStage.removeAllViews();
                onChange(R.layout.end1);
            }
        });
    }

    /**
     * Unlike the opening, this sequence has no skip. res is the only control, and it ends the game
     * and returns to the title screen.
     */
    private void end1() {
        global.interstitialAd = 1;
        View lay = findViewById(R.id.layout_end1);
        View res = findViewById(R.id.res);
        View ms1 = findViewById(R.id.ms1);
        View ms2 = findViewById(R.id.ms2);
        View ms3 = findViewById(R.id.ms3);
        View ms4 = findViewById(R.id.ms4);
        View ms5 = findViewById(R.id.ms5);
        View ms6 = findViewById(R.id.ms6);
        View scene1 = findViewById(R.id.scene1);
        View scene2 = findViewById(R.id.scene2);
        lay.setAlpha(0f);
        ms1.setAlpha(0f);
        ms2.setAlpha(0f);
        ms3.setAlpha(0f);
        ms4.setAlpha(0f);
        ms5.setAlpha(0f);
        ms6.setAlpha(0f);
        scene1.setAlpha(0f);
        scene2.setAlpha(0f);
        ObjectAnimator step1 = ObjectAnimator.ofFloat(lay, "alpha", 0f, 1f);
        ObjectAnimator step2 = ObjectAnimator.ofFloat(ms1, "alpha", 0f, 1f);
        ObjectAnimator step3 = ObjectAnimator.ofFloat(ms1, "alpha", 1f, 0f);
        ObjectAnimator step4 = ObjectAnimator.ofFloat(ms2, "alpha", 0f, 1f);
        ObjectAnimator step5 = ObjectAnimator.ofFloat(ms2, "alpha", 1f, 0f);
        ObjectAnimator step6 = ObjectAnimator.ofFloat(scene1, "alpha", 0f, 1f);
        ObjectAnimator step7 = ObjectAnimator.ofFloat(ms3, "alpha", 0f, 1f);
        ObjectAnimator step8 = ObjectAnimator.ofFloat(ms3, "alpha", 1f, 0f);
        ObjectAnimator step9 = ObjectAnimator.ofFloat(ms4, "alpha", 0f, 1f);
        ObjectAnimator step10 = ObjectAnimator.ofFloat(ms4, "alpha", 1f, 0f);
        ObjectAnimator step11 = ObjectAnimator.ofFloat(scene2, "alpha", 0f, 1f);
        ObjectAnimator step12 = ObjectAnimator.ofFloat(ms5, "alpha", 0f, 1f);
        ObjectAnimator step13 = ObjectAnimator.ofFloat(ms5, "alpha", 1f, 0f);
        ObjectAnimator step14 = ObjectAnimator.ofFloat(ms6, "alpha", 0f, 1f);
        step1.setDuration(2000);step1.setStartDelay(500);
        step2.setDuration(1000);step2.setStartDelay(500);
        step3.setDuration(1000);step3.setStartDelay(4500);
        step4.setDuration(1000);step4.setStartDelay(6000);
        step5.setDuration(1000);step5.setStartDelay(10000);
        step6.setDuration(1000);step6.setStartDelay(11500);
        step7.setDuration(1000);step7.setStartDelay(13000);
        step8.setDuration(1000);step8.setStartDelay(17000);
        step9.setDuration(1000);step9.setStartDelay(18500);
        step10.setDuration(1000);step10.setStartDelay(22500);
        step11.setDuration(1000);step11.setStartDelay(24000);
        step12.setDuration(1000);step12.setStartDelay(25500);
        step13.setDuration(1000);step13.setStartDelay(29500);
        step14.setDuration(1000);step14.setStartDelay(31000);
        // As in the opening, every later step hangs off step1, and its delay counts from step1's
        // end at 2500 ms. For example, scene1 fades in at 2500 + 11500 = 14000 ms, just after ms2
        // has faded out at 13500 ms, and ms6 appears last at 33500 ms.
        end1Animation.play(step1).before(step2).before(step3).before(step4).before(step5).before(step6).before(step7).
                before(step8).before(step9).before(step10).before(step11).before(step12).before(step13).before(step14);
        end1Animation.start();
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.onGlobalClear();
                if(global.sound) global.musicStop();
                Intent intent = new Intent(getApplicationContext(),TitleActivity.class);
                // CLEAR_TOP with NEW_TASK returns to TitleActivity and closes any activities above
                // it in its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Removed so a second tap before finish() can't start TitleActivity twice.
                v.setOnClickListener(null);
                finish();
            }
        });
    }

    private void r1() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton cp6 = (ImageButton) findViewById(R.id.cp6);
        ImageButton cp7 = (ImageButton) findViewById(R.id.cp7);
        ImageButton left = (ImageButton) findViewById(R.id.left);
        ImageButton right = (ImageButton) findViewById(R.id.right);
        // item11 stays 0 until the pickup in r1pl or r1wd1 succeeds, so scene1 only shows while it
        // is uncollected.
        if (global.item11 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }
        // Each handler here removes its own listener after onChange, so a second tap before the
        // layout swap can't trigger a second change.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1pl);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1wd1);
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1wd2);
                v.setOnClickListener(null);
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1wd3);
                v.setOnClickListener(null);
            }
        });
        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1bed);
                v.setOnClickListener(null);
            }
        });
        cp6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2kgcl);
                v.setOnClickListener(null);
            }
        });
        cp7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2tacl);
                v.setOnClickListener(null);
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before leaving, so back buttons that switch on sceneBack, as in r1pl
                // and r1bed, return to r2.
                global.sceneBack = "r2";
                onChange(R.layout.r2);
                v.setOnClickListener(null);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r4";
                onChange(R.layout.r4);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1pl() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        if (global.item11 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only selection 9 has an effect. The listener is removed only on success, so a
                // wrong selection can be retried.
                if (global.selected == 9) {
                    // r1wd1 sets the same item11 flag, so collecting it here also hides the pickup
                    // there, and the reverse.
                    global.item11 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item11.setImageResource(R.drawable.l_item11_1);
                    if(global.chime) global.chmStart();
                    global.aboutFrame = 11;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only r1 to r4 change the scene. Any other value changes nothing, and a null
                // sceneBack throws NullPointerException in a String switch.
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

    private void r1wd1() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        if (global.item11 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.selected == 9) {
                    global.item11 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item11.setImageResource(R.drawable.l_item11_1);
                    if(global.chime) global.chmStart();
                    global.aboutFrame = 11;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                }
            }
        });
        // Unlike r1pl, this back always returns to r1, whatever sceneBack holds.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1wd2() {
        ImageButton back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1wd3() {
        ImageButton back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Like r1pl, but it needs selection 11 and sets item10. A wrong selection shows a hint
     * instead.
     */
    private void  r1bed() {
        ImageView scene1 = (ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        if (global.item10 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.selected == 11) {
                    global.item10 = 1;
                    findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    item10.setImageResource(R.drawable.l_item10_1);
                    if(global.chime) global.chmStart();
                    global.aboutFrame = 10;
                    selectRelease();
                    onViewItem();
                    v.setOnClickListener(null);
                } else {
                    // Show a short hint message, hidden again after one second
                    if (global.msdisp == 0) {
                        // While msdisp is 1, repeated wrong taps are ignored, so only one hide
                        // runnable is queued per message.
                        global.msdisp = 1;
                        TextView ms = (TextView) findViewById(R.id.ms);
                        ms.setText(R.string.ms_3);
                        ms.setVisibility(View.VISIBLE);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skips hiding when back has already dismissed the message and
                                // reset msdisp.
                                if (global.msdisp == 1) {
                                    findViewById(R.id.ms).setVisibility(View.INVISIBLE);
                                    global.msdisp = 0;
                                }
                            }
                        }, 1000);
                    }
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the hint is shown, the first back tap only dismisses it and keeps this
                // listener. The next tap navigates.
                if (global.msdisp == 1) {
                    global.msdisp = 0;
                    findViewById(R.id.ms).setVisibility(View.INVISIBLE);
                } else {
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
            }
        });
    }
}
