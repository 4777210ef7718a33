package com.cyraren.thehappyescape7;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Game screen with sixteen item slots. Progress lives in the Global application object, so other
 * activities see the same values. Item number n always uses slot itemN, selected value n and
 * aboutFrame value n.
 */
public class GameActivity extends Activity {
    Global global;
    Activity activity;
    String appName;
    Save save;
    private Intent intent;

    private RelativeLayout mStage;
    private View title_system;
    private View title_pesimari;
    private View title_line;
    private ImageButton item1;
    private ImageButton item2;
    private ImageButton item3;
    private ImageButton item4;
    private ImageButton item5;
    private ImageButton item6;
    private ImageButton item7;
    private ImageButton item8;
    private ImageButton item9;
    private ImageButton item10;
    private ImageButton item11;
    private ImageButton item12;
    private ImageButton item13;
    private ImageButton item14;
    private ImageButton item15;
    private ImageButton item16;

    private RelativeLayout aboutFrame;
    private ImageButton aboutItem;
    ImageButton closeBtn;

    private AnimatorSet openingAnimation = new AnimatorSet();

    private AnimatorSet end1Animation = new AnimatorSet();

    Handler handler = new Handler();

    /**
     * Order matters: the layout must be set before any findViewById call, or every view lookup
     * returns null. Casting getApplication() to Global only works if Global is the app's
     * application class. Saved data is loaded only when global.reshantei is 0; any other value
     * keeps the values already in Global.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* フルスクリーンを指定 */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // All views used below, including the sixteen item buttons and the title views, come from
        // this layout.
        setContentView(R.layout.activity_game);

        appName = getPackageName();

        activity = this;

        /* Globalクラスのオブジェクトを生成 */
        global = ( Global ) this.getApplication();

        mStage = (RelativeLayout)findViewById(R.id.game_stage_layout);

        title_system = findViewById(R.id.game_setup);

        title_pesimari = findViewById(R.id.game_Pesimari);

        title_line = findViewById(R.id.game_Line);

        item1 = (ImageButton)findViewById(R.id.item1);
        item2 = (ImageButton)findViewById(R.id.item2);
        item3 = (ImageButton)findViewById(R.id.item3);
        item4 = (ImageButton)findViewById(R.id.item4);
        item5 = (ImageButton)findViewById(R.id.item5);
        item6 = (ImageButton)findViewById(R.id.item6);
        item7 = (ImageButton)findViewById(R.id.item7);
        item8 = (ImageButton)findViewById(R.id.item8);
        item9 = (ImageButton)findViewById(R.id.item9);
        item10 = (ImageButton)findViewById(R.id.item10);
        item11 = (ImageButton)findViewById(R.id.item11);
        item12 = (ImageButton)findViewById(R.id.item12);
        item13 = (ImageButton)findViewById(R.id.item13);
        item14 = (ImageButton)findViewById(R.id.item14);
        item15 = (ImageButton)findViewById(R.id.item15);
        item16 = (ImageButton)findViewById(R.id.item16);
        // Built before the load step below, which calls save.onLoadonStop().
        save = new Save(this);

        /* 広告表示 */
        AdView adView = (AdView)findViewById(R.id.game_adView);
        // A default request with no targeting. loadAd runs in the background, so the screen does
        // not wait for the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //====================================================================
        //setupのタイトル

        title_system.setOnClickListener(new View.OnClickListener() {

            // Opens SetupActivity. The three title listeners share the intent field, and each
            // click overwrites it.
            @Override
            public void onClick(View v) {

                        /* インテントのインスタンス生成 */
                intent = new Intent(getApplicationContext(), SetupActivity.class);

                        /* プロジェクトジャンプ */
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The intent is built from the application context, not this Activity. Android
                // needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
                // CLEAR_TOP finishes any activities above an existing instance of the target in
                // its task.
                startActivity(intent);
            }
        });
        //====================================================================
        //Pesimariのタイトル

        title_pesimari.setOnClickListener(new View.OnClickListener() {

            // Same launch pattern as the setup title, aimed at PesimariActivity.
            @Override
            public void onClick(View v) {

                        /* インテントのインスタンス生成 */
                intent = new Intent(getApplicationContext(), PesimariActivity.class);

                        /* プロジェクトジャンプ */
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        //====================================================================
        //Lineのタイトル

        title_line.setOnClickListener(new View.OnClickListener() {

            // Same launch pattern as the setup title, aimed at LineActivity.
            @Override
            public void onClick(View v) {

                        /* インテントのインスタンス生成 */
                intent = new Intent(getApplicationContext(), LineActivity.class);

                        /* プロジェクトジャンプ */
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        //====================================================================
        ////Load
        if(global.reshantei == 0) {
            /* ロードを行う */
            save.onLoadonStop();

            //音楽の再生
            if (global.sound == true) {
                // Music starts only when saved data was just loaded and global.sound is true. When
                // reshantei is not 0, music is neither started nor stopped here.
                global.musicStart();
            }
        }

        //====================================================================
        //保存画面の取得

        switch(global.first_stage){

            // Stage 0 shows the opening layout. The item images are not restored on this path, so
            // the buttons keep the images from activity_game.
            case 0:

                onChange(R.layout.opening);

                break;

            // Stage 1 restores each item image from its Global count, then switches to r1. Any
            // first_stage value other than 0 or 1 skips both steps, but the click listeners below
            // are still attached.
            case 1:

                // Item 1 has a separate image for each of the values 1 to 3. A value of 0, or
                // anything outside the listed cases, leaves the layout's default image. The same
                // holds for every switch below.
                switch (global.item1) {

                    case 1:
                        item1.setImageResource(R.drawable.l_item1_1);
                        break;

                    case 2:
                        item1.setImageResource(R.drawable.l_item1_2);

                        break;

                    case 3:
                        item1.setImageResource(R.drawable.l_item1_3);

                        break;
                }
                switch (global.item2) {

                    case 1:
                        item2.setImageResource(R.drawable.l_item2_1);
                        break;
                }
                switch (global.item3) {

                    case 1:
                        item3.setImageResource(R.drawable.l_item3_1);
                        break;
                }
                switch (global.item4) {

                    case 1:
                        item4.setImageResource(R.drawable.l_item4_1);
                        break;
                }
                // Values 1 to 4 all show the same image, so item 5's state changes its count but
                // not its look. A value of 5 or more keeps the default image.
                switch (global.item5) {

                    case 1:
                        item5.setImageResource(R.drawable.l_item5_1);

                        break;

                    case 2:
                        item5.setImageResource(R.drawable.l_item5_1);

                        break;

                    case 3:
                        item5.setImageResource(R.drawable.l_item5_1);

                        break;

                    case 4:
                        item5.setImageResource(R.drawable.l_item5_1);

                        break;
                }
                switch (global.item6) {

                    case 1:
                        item6.setImageResource(R.drawable.l_item6_1);
                        break;
                }
                switch (global.item7) {

                    case 1:
                        item7.setImageResource(R.drawable.l_item7_1);
                        break;
                }
                switch (global.item8) {

                    case 1:
                        item8.setImageResource(R.drawable.l_item8_1);
                        break;
                }
                switch (global.item9) {

                    case 1:
                        item9.setImageResource(R.drawable.l_item9_1);

                        break;
                }
                // Values 1 to 5 share one image. A value of 6 or more keeps the default image.
                switch (global.item10) {

                    case 1:
                        item10.setImageResource(R.drawable.l_item10_1);

                        break;

                    case 2:
                        item10.setImageResource(R.drawable.l_item10_1);

                        break;

                    case 3:
                        item10.setImageResource(R.drawable.l_item10_1);

                        break;

                    case 4:
                        item10.setImageResource(R.drawable.l_item10_1);

                        break;

                    case 5:
                        item10.setImageResource(R.drawable.l_item10_1);

                        break;
                }
                // Values 1 and 2 share one image.
                switch (global.item11) {

                    case 1:
                        item11.setImageResource(R.drawable.l_item11_1);

                        break;

                    case 2:
                        item11.setImageResource(R.drawable.l_item11_1);

                        break;
                }
                // The image changes only between 3 and 4. Values 1 to 3 show l_item12_1, and
                // values 4 and 5 show l_item12_5.
                switch (global.item12) {

                    case 1:
                        item12.setImageResource(R.drawable.l_item12_1);

                        break;

                    case 2:
                        item12.setImageResource(R.drawable.l_item12_1);

                        break;

                    case 3:
                        item12.setImageResource(R.drawable.l_item12_1);

                        break;

                    case 4:
                        item12.setImageResource(R.drawable.l_item12_5);

                        break;

                    case 5:
                        item12.setImageResource(R.drawable.l_item12_5);

                        break;
                }
                switch (global.item13) {

                    case 1:
                        item13.setImageResource(R.drawable.l_item13_1);

                        break;
                }
                switch (global.item14) {

                    case 1:
                        item14.setImageResource(R.drawable.l_item14_1);

                        break;
                }
                switch (global.item15) {

                    case 1:
                        item15.setImageResource(R.drawable.l_item15_1);

                        break;
                }
                // Item 16 has a separate image for each of the values 1 and 2.
                switch (global.item16) {

                    case 1:
                        item16.setImageResource(R.drawable.l_item16_1);

                        break;

                    case 2:
                        item16.setImageResource(R.drawable.l_item16_2);

                        break;
                }

                // Called only after the images are set, so any values onChange reads from Global
                // are the restored ones.
                onChange(R.layout.r1);

                break;
        }

        //====================================================================
        //アイテム１
        item1.setOnClickListener(new View.OnClickListener() {

            // Two-tap rule, shared by all sixteen slots. The first tap selects the item and the
            // next tap on the same slot opens its description. A slot whose Global count is 0 or
            // less ignores taps completely.
            @Override
            public void onClick(View v) {

                // The count must be at least 1 to react. An empty slot cannot be selected, and it
                // does not clear the current selection.
                if (global.item1 >= 1)
                    switch (global.selected) {

                        // The item is already selected. aboutFrame gets this item's number before
                        // onViewItem runs, so the description shown matches the tapped slot.
                        case 1:
                            //アイテムの説明文表示
                            global.aboutFrame = 1;
                            onViewItem();
                            break;

                        // selectRelease runs before the new index is stored and the highlight is
                        // drawn, so only one slot is highlighted at a time.
                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 1;
                            item1.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム２
        item2.setOnClickListener(new View.OnClickListener() {

            // Same rule as item 1, with this slot's number 2 used as both the selected value and
            // the aboutFrame value.
            @Override
            public void onClick(View v) {

                if (global.item2 >= 1)
                    switch (global.selected) {

                        case 2:
                            //アイテムの説明文表示
                            global.aboutFrame = 2;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 2;
                            item2.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム３
        item3.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 3.
            @Override
            public void onClick(View v) {

                if (global.item3 >= 1)
                    switch (global.selected) {

                        case 3:
                            //アイテムの説明文表示
                            global.aboutFrame = 3;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 3;
                            item3.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム４
        item4.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 4.
            @Override
            public void onClick(View v) {

                if (global.item4 >= 1)
                    switch (global.selected) {

                        case 4:
                            //アイテムの説明文表示
                            global.aboutFrame = 4;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 4;
                            item4.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム５
        item5.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 5. Any count from 1 upward makes the slot
            // respond.
            @Override
            public void onClick(View v) {

                if (global.item5 >= 1)
                    switch (global.selected) {

                        case 5:
                            //アイテムの説明文表示
                            global.aboutFrame = 5;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 5;
                            item5.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム６
        item6.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 6.
            @Override
            public void onClick(View v) {

                if (global.item6 >= 1)
                    switch (global.selected) {

                        case 6:
                            //アイテムの説明文表示
                            global.aboutFrame = 6;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 6;
                            item6.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム７
        item7.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 7.
            @Override
            public void onClick(View v) {

                if (global.item7 >= 1)
                    switch (global.selected) {

                        case 7:
                            //アイテムの説明文表示
                            global.aboutFrame = 7;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 7;
                            item7.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム８
        item8.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 8.
            @Override
            public void onClick(View v) {

                if (global.item8 >= 1)
                    switch (global.selected) {

                        case 8:
                            //アイテムの説明文表示
                            global.aboutFrame = 8;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 8;
                            item8.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム９
        item9.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 9.
            @Override
            public void onClick(View v) {

                if (global.item9 >= 1)
                    switch (global.selected) {

                        case 9:
                            //アイテムの説明文表示
                            global.aboutFrame = 9;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 9;
                            item9.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム１０
        item10.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 10.
            @Override
            public void onClick(View v) {

                if (global.item10 >= 1)
                    switch (global.selected) {

                        case 10:
                            //アイテムの説明文表示
                            global.aboutFrame = 10;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 10;
                            item10.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム１１
        item11.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 11.
            @Override
            public void onClick(View v) {

                if (global.item11 >= 1)
                    switch (global.selected) {

                        case 11:
                            //アイテムの説明文表示
                            global.aboutFrame = 11;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 11;
                            item11.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム１２
        item12.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 12.
            @Override
            public void onClick(View v) {

                if (global.item12 >= 1)
                    switch (global.selected) {

                        case 12:
                            //アイテムの説明文表示
                            global.aboutFrame = 12;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 12;
                            item12.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム１３
        item13.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 13.
            @Override
            public void onClick(View v) {

                if (global.item13 >= 1)
                    switch (global.selected) {

                        case 13:
                            //アイテムの説明文表示
                            global.aboutFrame = 13;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 13;
                            item13.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム１４
        item14.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 14.
            @Override
            public void onClick(View v) {

                if (global.item14 >= 1)
                    switch (global.selected) {

                        case 14:
                            //アイテムの説明文表示
                            global.aboutFrame = 14;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 14;
                            item14.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム１５
        item15.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 15.
            @Override
            public void onClick(View v) {

                if (global.item15 >= 1)
                    switch (global.selected) {

                        case 15:
                            //アイテムの説明文表示
                            global.aboutFrame = 15;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 15;
                            item15.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
        //アイテム１６
        item16.setOnClickListener(new View.OnClickListener() {

            // Same two-tap rule, with the number 16. This is the highest value global.selected
            // takes in this class.
            @Override
            public void onClick(View v) {

                if (global.item16 >= 1)
                    switch (global.selected) {

                        case 16:
                            //アイテムの説明文表示
                            global.aboutFrame = 16;
                            onViewItem();
                            break;

                        default:
                            //アイテムの選択
                            selectRelease();
                            global.selected = 16;
                            item16.setBackgroundResource(R.drawable.c_item_selected);
                            break;
                    }
            }
        });
    }

}
