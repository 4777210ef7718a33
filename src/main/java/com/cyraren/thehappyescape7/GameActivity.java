/*
 * Runs a point-and-click escape game inside one activity. onCreate binds the shared Global
 * application object, loads saved progress when reshantei is 0, restores the sixteen inventory
 * icons and picks the opening or the first room. onChange then swaps layouts into mStage and calls
 * the matching scene method. Each scene method wires click listeners that read and change Global
 * fields and move on by calling onChange again. Items are picked through the selected field and
 * selectRelease, and onViewItem shows an enlarged panel whose own taps can combine items. One
 * Handler times the short effects, and onStop writes progress through Save.
 */
package com.cyraren.thehappyescape7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GameActivity extends Activity {
    /**
     * Holds all game progress; every scene method and listener reads or writes it. It is cast from
     * getApplication in onCreate before any listener is set, and nulled in onDestroy.
     */
    Global global; //各種変数（ｇｌｏｂａｌ）
    Activity activity;
    String appName;
    /**
     * Created in onCreate. onLoadonStop is called there only when reshantei is 0, and onSaveonStop
     * is called from onStop every time the activity stops.
     */
    Save save;
    /**
     * Shared by the three title-bar listeners, which each overwrite it before starting their
     * activity; end1 uses its own local Intent instead.
     */
    private Intent intent; //遷移先指定

    /**
     * The scene container. onChange empties it and inflates the next scene into it, so any view
     * found inside a scene method is gone after the next onChange.
     */
    private RelativeLayout mStage; //画面の表示に使う変数
    //タイトルバー内の各ボタン
    private View title_system;
    private View title_pesimari;
    private View title_line;
    //アイテムボタン指定
    private ImageButton item1;
    /**
     * The sixteen inventory slots. Slot N pairs with global.itemN for its state and with selected
     * value N when highlighted, and a slot only reacts to taps while its itemN is at least 1.
     */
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

    //アイテム拡張（大）画面指定
    private RelativeLayout aboutFrame;
    /**
     * The enlarged picture inside the about panel. onViewItem reassigns it whenever it inflates a
     * panel that has one, and the item5 and item10 listeners change this field rather than their
     * view argument, so they act on the panel open at tap time.
     */
    private ImageButton aboutItem;
    /**
     * The about panel's close button; onViewItem looks it up again after every inflate, because
     * removeAllViews drops the previous one.
     */
    ImageButton closeBtn;

    //画面次へ移動時のアニメーション
    private AnimatorSet openingAnimation = new AnimatorSet();

    /**
     * Fade chain for the ending scene built in end1.
     */
    private AnimatorSet end1Animation = new AnimatorSet();

    /**
     * Created without a Looper argument on the thread running the activity, so every postDelayed
     * body runs on the UI thread. onChange clears its queue on every scene switch and onDestroy
     * clears it again.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any window or view setup in this method.
        super.onCreate(savedInstanceState);

        /* フルスクリーンを指定 */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must come before the findViewById calls below, which all look in this layout.
        setContentView(R.layout.activity_game);

        appName = getPackageName();

        activity = this;

        /* Globalクラスのオブジェクトを生成 */
        global = (Global) getApplication();

        // The only parent onChange inflates scenes into.
        mStage = findViewById(R.id.game_stage_layout);

        title_system = findViewById(R.id.game_setup);

        title_pesimari = findViewById(R.id.game_Pesimari);

        title_line = findViewById(R.id.game_Line);

        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        item4 = findViewById(R.id.item4);
        item5 = findViewById(R.id.item5);
        item6 = findViewById(R.id.item6);
        item7 = findViewById(R.id.item7);
        item8 = findViewById(R.id.item8);
        item9 = findViewById(R.id.item9);
        item10 = findViewById(R.id.item10);
        item11 = findViewById(R.id.item11);
        item12 = findViewById(R.id.item12);
        item13 = findViewById(R.id.item13);
        item14 = findViewById(R.id.item14);
        item15 = findViewById(R.id.item15);
        item16 = findViewById(R.id.item16);
        // Built after the item slots are bound, since the load below may be followed by icon
        // updates that use them.
        save = new Save(this);

        /* 広告表示 */
        AdView adView = findViewById(R.id.game_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //====================================================================
        //setupのタイトル

        title_system.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                        /* インテントのインスタンス生成 */
                intent = new Intent(getApplicationContext(), SetupActivity.class);

                        /* プロジェクトジャンプ */
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // CLEAR_TOP removes any activities above an existing SetupActivity in the task, so
                // setup reuses that instance rather than stacking a new one.
                startActivity(intent);
            }
        });
        //====================================================================
        //Pesimariのタイトル

        title_pesimari.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                        /* インテントのインスタンス生成 */
                intent = new Intent(getApplicationContext(), PesimariActivity.class);

                        /* プロジェクトジャンプ */
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Same flag pair as the setup button, so an existing PesimariActivity is brought
                // forward with the activities above it cleared.
                startActivity(intent);
            }
        });
        //====================================================================
        //Lineのタイトル

        title_line.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                        /* インテントのインスタンス生成 */
                intent = new Intent(getApplicationContext(), LineActivity.class);

                        /* プロジェクトジャンプ */
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Same flag pair again, here for LineActivity.
                startActivity(intent);
            }
        });
        //====================================================================
        ////Load
        if(global.reshantei == 0) {
            /* ロードを行う */
            save.onLoadonStop();

            //音楽の再生
            if (global.sound) {
                // Load and music start run only when reshantei is 0; for any other value the
                // fields already in global are used as they stand, with no music call here.
                global.musicStart();
            }
        }

        //====================================================================
        //保存画面の取得

        switch(global.first_stage){

            // first_stage 0 runs the opening; 1 restores the slot icons and enters room r1. Any
            // other value matches no case, so mStage stays empty.
            case 0:

                onChange(R.layout.opening);

                break;

            case 1:

                // For each slot only positive states set an icon. 0 keeps the layout's empty
                // image, and negative values used elsewhere (such as -1 after an item is used up)
                // also fall through with no change.
                switch (global.item1) {

                    case 1:
                        // item1 has three held looks; which one is set depends on how far it has
                        // been combined in its about panel.
                        item1.setImageResource(R.drawable.l_item1_1);
                        break;

                    case 2:
                        item1.setImageResource(R.drawable.l_item1_2);

                        break;

                    case 3:
                        item1.setImageResource(R.drawable.l_item1_3);

                        break;
                }
                // item2 has a single held look. Its negative states (-1 used, -2 revealed but not
                // taken) leave the slot empty.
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
                switch (global.item5) {

                    case 1:
                        // All four item5 states share one slot icon; the turn angle is only drawn
                        // inside its about panel.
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
                switch (global.item10) {

                    case 1:
                        // States 1 to 5 of item10 all use one slot icon; the panel in onViewItem
                        // case 10 draws the difference.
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
                // Value 2 is the emptied hole that prying with item 9 leaves.
                switch (global.item11) {

                    case 1:
                        item11.setImageResource(R.drawable.l_item11_1);

                        break;

                    case 2:
                        item11.setImageResource(R.drawable.l_item11_2);

                        break;
                }
                switch (global.item12) {

                    // States 1 to 3 share the first item12 icon and 4 to 5 share the second. For
                    // example, item12 = 4 after the r3tarumv scene shows l_item12_5.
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
                switch (global.item16) {

                    case 1:
                        // Value 1 means at least one of the item16 pieces is held; 2 is the empty
                        // state set in r2taclue.
                        item16.setImageResource(R.drawable.l_item16_1);

                        break;

                    case 2:
                        item16.setImageResource(R.drawable.l_item16_2);

                        break;
                }

                // Runs after all icons are set, so the first room appears with the inventory
                // already restored.
                onChange(R.layout.r1);

                break;
        }

        //====================================================================
        //アイテム１
        item1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // First tap on a held slot selects it: selectRelease clears every highlight and
                // selected becomes 1. A second tap while selected is 1 opens the about panel. For
                // example, selected 0, tap gives selected 1, tap again gives aboutFrame 1 and
                // onViewItem.
                if (global.item1 >= 1)
                    switch (global.selected) {

                        case 1:
                            //アイテムの説明文表示
                            global.aboutFrame = 1;
                            onViewItem();
                            break;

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

            @Override
            public void onClick(View v) {

                // Same select-then-inspect rule as item1, keyed on selected value 2.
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

            @Override
            public void onClick(View v) {

                // Tapping item3 while it is the selection opens panel 3, whose tap always shows
                // the ms_2 hint.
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

            @Override
            public void onClick(View v) {

                // Item4 is the item that the item1 panel accepts in state 2.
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

            @Override
            public void onClick(View v) {

                // Opening panel 5 resets item5 to 1, so whatever turn was left last time is
                // discarded.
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

            @Override
            public void onClick(View v) {

                // Selecting item6 is what lets r4wls9cl open.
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

            @Override
            public void onClick(View v) {

                // Item7 is the selection that moves the item12 panel from state 1 or 2 to 3.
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

            @Override
            public void onClick(View v) {

                // Item8 is the selection that starts the r3taru sequence from taru 0.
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

            @Override
            public void onClick(View v) {

                // Item9 is the selection used in r1pl and r1wd1 to take item11, and in panel 11 to
                // reach item12.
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

            @Override
            public void onClick(View v) {

                // Opening panel 10 sets item10 back to 1 before any tap, so its sequence always
                // starts from the beginning.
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

            @Override
            public void onClick(View v) {

                // Item11 is the selection that r1bed needs to give item10.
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

            @Override
            public void onClick(View v) {

                // Item12's state decides what it can do when selected: 4 for r3lks10, 5 for
                // r3taru, and at least 4 for the r4wls2mv panels.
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

            @Override
            public void onClick(View v) {

                // Item13 is the selection that opens the piano in r2picl.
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

            @Override
            public void onClick(View v) {

                // Item14 selected is one of the two ways into the item10 panel's chain.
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

            @Override
            public void onClick(View v) {

                // Item15 selected lets the r3dr door move to dr 2.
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

            @Override
            public void onClick(View v) {

                // Item16 with value 1 is what r2taclkabamv consumes one piece of.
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

	/**
	 * Rebuilds the about panel for global.aboutFrame. Inside a panel listener, changing state and
	 * calling onViewItem again is how a panel redraws itself or swaps to another item's panel.
	 */
	private void onViewItem() {
		// Looked up on every call, since the onDestroy reset and each switch may leave the field
		// pointing at an old frame.
		aboutFrame = findViewById(R.id.game_about_frame);
		// Clears the previous panel first, so calls such as the nested ones in the listeners below
		// replace the panel rather than stacking a second one.
		aboutFrame.removeAllViews();
		
		// Panels 2, 6, 7, 8, 9, 13, 14 and 15 only inflate their layout; the other cases also set
		// an image or a tap listener.
		switch (global.aboutFrame) {
		case 1:
			getLayoutInflater().inflate(R.layout.about1, aboutFrame);
			//取得物品
			aboutItem = findViewById(R.id.about_item);
			//依目前狀態更新
			switch (global.item1) { //粉筆
			case 1:
				//物品圖片
				aboutItem.setBackgroundResource(R.drawable.item1_1);
				//物品點擊
				aboutItem.setOnClickListener(new View.OnClickListener() {//粉筆 item1_1 給粉筆 
					@Override
					public void onClick(View v) {
						// Only item3 selected advances: item1 moves to 2 and item3 to -1 with its
						// slot emptied. The panel then redraws through onViewItem, now showing the
						// state-2 picture and listener.
						if(global.selected == 3) { //給粉筆
							global.item1 = 2;
							global.item3 = -1;
							item1.setImageResource(R.drawable.l_item1_2); //粉筆在桌面上
							item3.setImageResource(R.drawable.c_item_base); //水桶空
							if (global.chime) global.chmStart();
							global.aboutFrame = 1;
							selectRelease();
							onViewItem();
							// Runs after the nested onViewItem has already removed this view from
							// the frame, so it only clears the listener on the detached old image.
							v.setOnClickListener(null);//物品點擊
						}							
					}
				});				
				break;
			case 2:
				//物品狀態更新
				aboutItem.setBackgroundResource(R.drawable.item1_2);
				//物品點擊
				aboutItem.setOnClickListener(new View.OnClickListener() { //粉筆 item1_2 給水桶
					@Override
					public void onClick(View v) {
						// Item4 selected moves item1 to 3 and empties slot 4. Any other selection
						// only shows the ms_1 hint.
						if(global.selected == 4) {//給水桶
							global.item1 = 3;
							global.item4 = -1;
							item1.setImageResource(R.drawable.l_item1_3); //粉筆在角落
							item4.setImageResource(R.drawable.c_item_base); //水桶空
							if (global.chime) global.chmStart();
							global.aboutFrame = 1;
							selectRelease();
							onViewItem();
							v.setOnClickListener(null);//物品點擊
						}else if (global.msdisp == 0) {
							global.msdisp = 1;
							TextView ms = findViewById(R.id.ms);
							ms.setText(R.string.ms_1);
							ms.setVisibility(View.VISIBLE);
							handler.postDelayed(new Runnable() {
								public void run()
								{
									// The hide checks msdisp again because the close button may
									// already have hidden the hint and reset it during the
									// one-second wait.
									if(global.msdisp == 1) {
										findViewById(R.id.ms).setVisibility(View.INVISIBLE);
										global.msdisp = 0;							
									}
								}
							}, 1000);
						}
					}
				});				
				break;
			// State 3 gets a picture but no listener, so the panel ignores taps.
			case 3:
				//物品狀態更新
				aboutItem.setBackgroundResource(R.drawable.item1_3);
				break;
			}
			break;
		case 2:
			getLayoutInflater().inflate(R.layout.about2, aboutFrame);
			break;
		case 3:
			// The panel 3 listener shows the ms_2 hint whatever the state of item3, using the same
			// msdisp gate as above.
			getLayoutInflater().inflate(R.layout.about3, aboutFrame);
			//取得物品
			aboutItem = findViewById(R.id.about_item);
			//依目前狀態更新
			aboutItem.setOnClickListener(new View.OnClickListener() { //檢查桶還空的
				@Override
				public void onClick(View v) {
					if(global.msdisp == 0 ) {
						global.msdisp = 1;
						TextView ms = findViewById(R.id.ms);
						ms.setText(R.string.ms_2);
						ms.setVisibility(View.VISIBLE);
						handler.postDelayed(new Runnable() {
							public void run()
							{
								if(global.msdisp == 1) {
									findViewById(R.id.ms).setVisibility(View.INVISIBLE);
									global.msdisp = 0;								
								}
							}
						}, 1000);
					}
				}
			});
			break;
		case 4:
			// Panel 4 behaves like panel 3 but shows the ms_6 hint.
			getLayoutInflater().inflate(R.layout.about4, aboutFrame);
			//取得物品
			aboutItem = findViewById(R.id.about_item);
			//依目前狀態更新
			aboutItem.setOnClickListener(new View.OnClickListener() { //檢查桶還空的
				@Override
				public void onClick(View v) {
					if(global.msdisp == 0 ) {
						global.msdisp = 1;
						TextView ms = findViewById(R.id.ms);
						ms.setText(R.string.ms_6);
						ms.setVisibility(View.VISIBLE);
						handler.postDelayed(new Runnable() {
							public void run()
							{
								if(global.msdisp == 1) {
									findViewById(R.id.ms).setVisibility(View.INVISIBLE);
									global.msdisp = 0;								
								}
							}
						}, 1000);
					}
				}
			});
			break;
		case 5:
			// Every open of panel 5 writes item5 = 1 and shows its first picture, so a turn made
			// last time is not kept.
			getLayoutInflater().inflate(R.layout.about5, aboutFrame);
			//取得物品
			aboutItem = findViewById(R.id.about_item);
			//轉動閥門
			global.item5=1; 										//item5_1逆時鐘0度
			aboutItem.setBackgroundResource(R.drawable.item5_1);
			//物品點擊
			aboutItem.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					// Each tap steps item5 through 1, 2, 3, 4 and back to 1, swapping the picture
					// to match. For example, three taps from a fresh open leave item5 at 4.
					switch(global.item5) {
					case 1:
						global.item5 = 2;//item5_2逆時鐘90度
						aboutItem.setBackgroundResource(R.drawable.item5_2);
						break;
					case 2:
						global.item5 = 3;//item5_3逆時鐘180度
						aboutItem.setBackgroundResource(R.drawable.item5_3);
						break;
					case 3:
						global.item5 = 4;//item5_4逆時鐘270度
						aboutItem.setBackgroundResource(R.drawable.item5_4);
						break;
					case 4:
						global.item5 = 1;//item5_1逆時鐘0度
						aboutItem.setBackgroundResource(R.drawable.item5_1);
						break;					
					}
				}
				
			});
			break;
		case 6:
			getLayoutInflater().inflate(R.layout.about6, aboutFrame);
			break;
		case 7:
			getLayoutInflater().inflate(R.layout.about7, aboutFrame);
			break;
		case 8:
			getLayoutInflater().inflate(R.layout.about8, aboutFrame);
			break;
		case 9:
			getLayoutInflater().inflate(R.layout.about9, aboutFrame);
			break;
		case 10:
			// Every open of panel 10 resets item10 to 1, so its chain restarts from the first
			// step.
			getLayoutInflater().inflate(R.layout.about10, aboutFrame);
			//取得物品
			aboutItem = findViewById(R.id.about_item);
			// 室外開始
			global.item10 = 1; // 未開排水
			//更新item10
			aboutItem.setBackgroundResource(R.drawable.item10_1);
			// 點擊物品
			aboutItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {	
					// States move 1 to 2 or 3, then 2 refills item3 and switches to panel 3, 3 to
					// 4 or 5, and 4 gives an item16 piece. State 5 has no case, so taps there are
					// ignored.
					switch(global.item10) {
					case 1://未開排水
						// Either selected 14 or an earlier s5lock of 1 passes, and s5lock is then
						// set to 1. Later opens therefore advance without item14 selected.
						if(global.selected==14||global.s5lock==1) {//選取鍊條(鎖上已捆綁鍊條)
							global.s5lock = 1;//設為捆綁鍊條
							// With item3 at 0 the chain goes to 2; any other item3 value goes to
							// 3. For example, after state 2 sets item3 to 1, the next open goes
							// from 1 straight to 3.
							if(global.item3==0) {
								global.item10 = 2; //鍊條進入充水池
								//更新item10
								aboutItem.setBackgroundResource(R.drawable.item10_2);								
							}else {
								global.item10 = 3;//無動作
								//更新item10
								aboutItem.setBackgroundResource(R.drawable.item10_3);
							}
						}
						break;
					case 2://鍊條進入充水池
						// item10 stays 2 here, but the next open of panel 10 resets it to 1
						// anyway.
						global.item3 = 1; //更換桶子
						item3.setImageResource(R.drawable.l_item3_1);//充好水的桶子
						if (global.chime) global.chmStart();						
						global.aboutFrame = 3;
						selectRelease();
						onViewItem();
						break;
					case 3://鍊條圍住火柱
						// hc4 is 0 until the state-4 tap below sets it, so the first pass reaches
						// state 4 and any later pass reaches state 5.
						if(global.hc4 == 0) {
							global.item10 = 4;//提示失敗(池子)
							//更新item10
							aboutItem.setBackgroundResource(R.drawable.item10_4);
						}else {
							global.item10 = 5;// 鉤子8+2仍掛在火煉上，切割鍊條
							//更新item10
							aboutItem.setBackgroundResource(R.drawable.item10_5);
						}
						break;
					case 4:
						// Adds one to hc and sets hc4 = 1 so this piece cannot be taken twice,
						// then swaps to panel 16.
						global.item16 = 1; //單個鉤子
						global.hc++;
						global.hc4 =1;
						item16.setImageResource(R.drawable.l_item16_1); //拿下來
						if (global.chime) global.chmStart();						
						global.aboutFrame = 16;
						selectRelease();
						onViewItem();
						break;
					}	
				}
			});
			break;
		case 11:
			getLayoutInflater().inflate(R.layout.about11, aboutFrame);
			//取得物品
			aboutItem = findViewById(R.id.about_item);
			//依目前狀態更新
			switch(global.item11) {
			// State 1 accepts only item9: item12 becomes 1, item11 becomes 2, and the panel swaps
			// to 12 to show the new item.
			case 1://item11_1
				aboutItem.setBackgroundResource(R.drawable.item11_1);
				aboutItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(global.selected==9) { //撬鐵板
							global.item12 = 1;
							global.item11 = 2;//變成空洞
							item12.setImageResource(R.drawable.l_item12_1);//鐵板掉下
							item11.setImageResource(R.drawable.l_item11_2);//空洞
							if (global.chime) global.chmStart();						
							global.aboutFrame = 12;
							selectRelease();
							onViewItem();
							v.setOnClickListener(null);//結束事件
						}
					}					
				});
				break;
			case 2://item11_2
				// State 2 has no listener, so the emptied item11 panel ignores taps.
				aboutItem.setBackgroundResource(R.drawable.item11_2);				
				break;
			}
			break;
		case 12:
			getLayoutInflater().inflate(R.layout.about12, aboutFrame);
			//取得物品
			aboutItem = findViewById(R.id.about_item);
			//依目前狀態更新
			switch(global.item12) {
			case 1://item12_1
				aboutItem.setBackgroundResource(R.drawable.item12_1);				
				break;
			case 2://item12_2
				aboutItem.setBackgroundResource(R.drawable.item12_2);				
				break;
			case 3://item12_3
				aboutItem.setBackgroundResource(R.drawable.item12_3);				
				break;
			case 4://item12_4
				aboutItem.setBackgroundResource(R.drawable.item12_4);				
				break;
			case 5://item12_5(有飛鏢(高))
				aboutItem.setBackgroundResource(R.drawable.item12_5);				
				break;
			}
			//點擊州去物品
			aboutItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Item7 turns state 1 or 2 into 3 with a chime. In state 1 any other tap goes
					// to 2 without one. State 3 needs item1 selected with item1 at 3 to reach 5,
					// and state 4 has no case.
					switch(global.item12) {
					case 1:
						if(global.selected == 7) {//斬腳釘
							global.item12 = 3; //飛鏢(無目標)
							if (global.chime) global.chmStart();
						}else {
							// This branch also redraws the panel, so the picture changes even with
							// nothing selected.
							global.item12 = 2;//飛鏢(低)
						}
						global.aboutFrame = 12;
						selectRelease();
						onViewItem();
						break;
					case 2:
						if(global.selected == 7) {//斬腳釘
							global.item12 = 3; //飛鏢(無目標)
							if (global.chime) global.chmStart();
							global.aboutFrame = 12;
							selectRelease();
							onViewItem();
						}
						break;
					case 3:
						// item1 must be in its third state; the chalk is then used up (item1 = -1)
						// and item12 jumps from 3 to 5.
						if(global.selected == 1 && global.item1 == 3) {//粉筆
							global.item12 = 5;//飛鏢（高）
							global.item1 = -1;
							item12.setImageResource(R.drawable.l_item12_5); //飛鏢
							item1.setImageResource(R.drawable.c_item_base); //無粉筆							
							if (global.chime) global.chmStart();
							global.aboutFrame= 12;
							selectRelease();
							onViewItem();
						}
						break;
					case 5:
						// In state 5 the ms_5 hint appears only while hc9 is still 0; once hc9
						// changes, taps in state 5 do nothing.
						if(global.hc9 == 0) {
							if (global.msdisp == 0 ) {
								global.msdisp = 1;
								TextView ms = findViewById(R.id.ms);
								ms.setText(R.string.ms_5);
								ms.setVisibility(View.VISIBLE);
								handler.postDelayed(new Runnable() {
									public void run()
									{
										if(global.msdisp == 1) {
											findViewById(R.id.ms).setVisibility(View.INVISIBLE);
											global.msdisp = 0;										
										}									
									}
								}, 1000);
							}
						}
						break;
					}
				}
			});
			break;
		case 13:
			getLayoutInflater().inflate(R.layout.about13, aboutFrame);
			break;
		case 14:
			getLayoutInflater().inflate(R.layout.about14, aboutFrame);
			break;
		case 15:
			getLayoutInflater().inflate(R.layout.about15, aboutFrame);
			break;
		case 16:
			getLayoutInflater().inflate(R.layout.about16, aboutFrame);
			//取得物品
			aboutItem = findViewById(R.id.about_item);
			//依目前狀態更新
			switch(global.item16) {
			// State 1 writes the current hc count into the hc text view each time the panel opens.
			case 1://item16_1(單個鉤子)
				aboutItem.setBackgroundResource(R.drawable.item16_1);
				TextView textView = findViewById(R.id.hc);
				textView.setText(String.valueOf(global.hc));
				break;
			// State 2 hides the count and shows the ms_4 hint on tap, using the same msdisp gate
			// as the other hints.
			case 2://item16_2(空掛勾)
				aboutItem.setBackgroundResource(R.drawable.item16_2);
				findViewById(R.id.hc).setVisibility(View.INVISIBLE);
				aboutItem.setOnClickListener(new View.OnClickListener() {//尚無掛勾border
					@Override
					public void onClick(View v) {
						if(global.msdisp==0) {
							global.msdisp = 1;
							TextView ms = findViewById(R.id.ms);
							ms.setText(R.string.ms_4);							
							ms.setVisibility(View.VISIBLE);
							
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									if(global.msdisp == 1) {
										findViewById(R.id.ms).setVisibility(View.INVISIBLE);
										global.msdisp = 0;										
									}
									
								}
							}, 1000);							
						}
					}
				});
				break;
			}
			break;
		// An aboutFrame outside 1 to 16 inflates nothing, but the close button is still looked up
		// below.
		default:
			break;
		}
		//close
		closeBtn = findViewById(R.id.about_x);
		// Close hides any hint, clears the selection and empties the frame, so the next panel is
		// rebuilt from nothing.
		closeBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if (global.msdisp == 1) {
					global.msdisp = 0;
					findViewById(R.id.ms).setVisibility(View.INVISIBLE);			
				}
				// selectRelease sets selected to 0 as well; this line only makes the reset
				// explicit first.
				global.selected = 0;
				selectRelease();
				aboutFrame.removeAllViews();
			}			
		});
	}	

	/**
	 * Replaces the whole stage with layoutID, then runs that scene's setup method. The setup must
	 * come after inflate, because it looks up the views just added. Posts still queued by the old
	 * scene are dropped first, so none of them acts on the new one.
	 */
	private void onChange(int layoutID) {
		handler.removeCallbacksAndMessages(null);
		mStage.removeAllViews();
		getLayoutInflater().inflate(layoutID, mStage);
		
		// 劇本段落
		switch (layoutID) {
		// A layout id with no case here is still inflated into mStage but gets no setup method, so
		// it has no listeners.
		case R.layout.opening:
			opening();
			break;
		case R.layout.opening2:
			opening2();
			break;
		case R.layout.r1:
			r1();
			break;
		case R.layout.r1bed:
			r1bed();
			break;
		case R.layout.r1pl:
			r1pl();
			break;
		case R.layout.r1wd1:
			r1wd1();
			break;
		case R.layout.r1wd2:
			r1wd2();
			break;
		case R.layout.r1wd3:
			r1wd3();
			break;
		case R.layout.r2:
			r2();
			break;
		case R.layout.r2kaj:
			r2kaj();
			break;
		//r2kg
		case R.layout.r2kgcl:
			r2kgcl();
			break;
		case R.layout.r2kgop:
			r2kgop();
			break;
		//r2pi
		case R.layout.r2picl:
			r2picl();
			break;
		case R.layout.r2piop:
			r2piop();
			break;
		case R.layout.r2piophumen:
			r2piophumen();
			break;
		//r2ta
		case R.layout.r2tacl:
			r2tacl();
			break;
		case R.layout.r2taclkabamv:
			r2taclkabamv();
			break;
		case R.layout.r2taclue:
			r2taclue();
			break;
		case R.layout.r2taop:
			r2taop();
			break;
		case R.layout.r2taops6cl:
			r2taops6cl();
			break;
		case R.layout.r2taops6op:
			r2taops6op();
			break;
		case R.layout.r3:
			r3();
			break;
		case R.layout.r3dr:
			r3dr();
			break;
		case R.layout.r3lk:
			r3lk();
			break;
		case R.layout.r3lks10:
			r3lks10();
			break;
		case R.layout.r3lks10mv:
			r3lks10mv();
			break;
		//r3ta
		case R.layout.r3taru:
			r3taru();
			break;
		case R.layout.r3tarumv:
			r3tarumv();
			break;
		//r4
		case R.layout.r4:
			r4();
			break;
		//r4kg
		case R.layout.r4kg:
			r4kg();
			break;
		//r4ta
		case R.layout.r4ta:
			r4ta();
			break;
		case R.layout.r4tapl:
			r4tapl();
			break;
		case R.layout.r4taplup:
			r4taplup();
			break;
		case R.layout.r4tas1tate:
			r4tas1tate();
			break;
		case R.layout.r4tas1tateup:
			r4tas1tateup();
			break;
		case R.layout.r4tas1yoko:
			r4tas1yoko();
			break;
		case R.layout.r4tas3cl:
			r4tas3cl();
			break;
		case R.layout.r4tas3op:
			r4tas3op();
			break;
		case R.layout.r4tas7cl:
			r4tas7cl();
			break;
		case R.layout.r4tas7op:
			r4tas7op();
			break;
		case R.layout.r4tas7opup:
			r4tas7opup();
			break;
		//r4wl
		case R.layout.r4wl:
			r4wl();
			break;
		case R.layout.r4wls2:
			r4wls2();
			break;
		case R.layout.r4wls2mv:
			r4wls2mv();
			break;
		case R.layout.r4wls2up:
			r4wls2up();
			break;
		case R.layout.r4wls4op:
			r4wls4op();
			break;
		case R.layout.r4wls4upcl:
			r4wls4upcl();
			break;
		case R.layout.r4wls4upop:
			r4wls4upop();
			break;
		case R.layout.r4wls8:
			r4wls8();
			break;
		case R.layout.r4wls8op:
			r4wls8op();
			break;
		case R.layout.r4wls9cl:
			r4wls9cl();
			break;
		case R.layout.r4wls9op:
			r4wls9op();
			break;
		// END
		case R.layout.end0:
			end0();
			break;
		case R.layout.end1:
			end1();
			break;
		}
	}

    /**
     * All text views start at alpha 0 so the AnimatorSet alone decides when each appears.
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
        lay.setAlpha(0f);
        tle.setAlpha(0f);
        sta.setAlpha(0f);
        ms1.setAlpha(0f);
        ms2.setAlpha(0f);
        ms3.setAlpha(0f);
        ms4.setAlpha(0f);
        ms5.setAlpha(0f);
        // Step 1 fades the whole layout in; steps 2 to 11 fade the five message lines in and out
        // in turn, and steps 12 to 14 bring up the title and start views while fading skip out.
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
        // Step 1 starts at 500 ms and runs 2000 ms, so it ends at 2500 ms.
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
        // Every before() on one builder is tied to step 1, so steps 2 to 14 all start when step 1
        // ends and their own delays count from 2500 ms. For example, step 3 starts at 2500 + 4500
        // = 7000 ms and ends at 8000 ms; steps 12 to 14 start together at 30500 ms.
        openingAnimation.play(step1).before(step2).before(step3).before(step4).before(step5).before(step6).before(step7).
                before(step8).before(step9).before(step10).before(step11).before(step12).before(step13).before(step14);
        openingAnimation.start();
        // Fading skp to alpha 0 at the end does not disable it, so a tap after the sequence still
        // cancels it and moves on.
        skp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openingAnimation.cancel();
                // onChange reaches opening only from onCreate, where this field was just created,
                // so the null is not read again in this instance.
                openingAnimation = null;
                onChange(R.layout.opening2);
            }
        });
    }

    private void opening2() {
        // Shows opening2 for one second, then goes to room r1; this post would be dropped if
        // another onChange ran first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onChange(R.layout.r1);
            }
        }, 1000);
    }

    /**
     * The ending fade-in; the inventory slots are disabled first so no item can be selected during
     * the ending.
     */
    private void end0() {
        View scene1 = findViewById(R.id.end0_21);
        scene1.setAlpha(0f);

        // Clears any highlight and sets selected to 0 before the slots are disabled.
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
        // Fades in over 2000 ms after a 500 ms delay, so end1 starts about 2.5 s after entry.
        fadeIn.setDuration(2000); fadeIn.setStartDelay(500);
        fadeIn.start();
        // The listener is added after start(); it still fires, since the animation only ends on a
        // later frame.
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onChange below empties the stage again before inflating end1.
                mStage.removeAllViews();
                onChange(R.layout.end1);
            }
        });
    }

    private void end1() {
        // Sets interstitialAd to 1 on global when the ending screen is shown.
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
        // As in the opening, steps 2 to 14 all wait for step 1 to end at 2500 ms. For example,
        // scene1 (step 6) fades in from 14000 to 15000 ms and the last line (step 14) from 33500
        // to 34500 ms.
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
        end1Animation.play(step1).before(step2).before(step3).before(step4).before(step5).before(step6).before(step7).
                before(step8).before(step9).before(step10).before(step11).before(step12).before(step13).before(step14);
        end1Animation.start();
        // res is wired at once, not after the fades, so it can be tapped while the ending is still
        // playing.
        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is cleared before the title screen starts, and the listener is dropped
                // so a second tap cannot start another activity while finish is pending.
                global.onGlobalClear();
                if(global.sound) global.musicStop();
                Intent intent = new Intent(getApplicationContext(),TitleActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                v.setOnClickListener(null);
                finish();
            }
        });
    }

    private void r1() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton cp5 = findViewById(R.id.cp5);
        ImageButton cp6 = findViewById(R.id.cp6);
        ImageButton cp7 = findViewById(R.id.cp7);
        ImageButton left = findViewById(R.id.left);
        ImageButton right = findViewById(R.id.right);
        // scene1 stays visible only until item11 leaves 0, after which the room is drawn without
        // that element.
        if (global.item11 == 0) {
            scene1.setVisibility(View.VISIBLE);
        }
        // cp1 to cp5 open close-up scenes; cp6 and cp7 open room-2 furniture directly, without
        // changing sceneBack.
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
                // sceneBack is set before the switch, so close-ups opened from r2 know to return
                // there.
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
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        if (global.item11 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        // With item9 selected the item11 element is taken: state 1, scene1 hidden, slot icon set,
        // then panel 11 opens.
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
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the room last entered with an arrow. If sceneBack matches none of the
                // four names nothing is inflated, yet the listener is still removed.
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
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        if (global.item11 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        // Same item9 pick-up as in r1pl, reachable from this view as well; whichever is used first
        // sets item11 to 1 and hides the element in both.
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
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1wd2() {
        ImageButton back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    private void r1wd3() {
        ImageButton back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1);
                v.setOnClickListener(null);
            }
        });
    }

    private void  r1bed() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        // The element is shown until item10 leaves 0.
        if (global.item10 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs item11 selected: item10 becomes 1, the element is hidden and panel 10
                // opens. Any other tap shows the ms_3 hint once per second at most.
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
                        global.msdisp = 1;
                        TextView ms = findViewById(R.id.ms);
                        ms.setText(R.string.ms_3);
                        ms.setVisibility(View.VISIBLE);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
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
                // While the hint is shown, the first back tap only hides it and keeps this
                // listener; the next tap navigates.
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

    private void r2() {
        final ImageView scene1 = findViewById(R.id.scene1);

        ImageButton cp1 = findViewById(R.id.cp1); // Room1 Button (Bed)
        ImageButton cp2 = findViewById(R.id.cp2); // KeypadCloset Button
        ImageButton cp3 = findViewById(R.id.cp3); // TableCloset Button
        ImageButton cp4 = findViewById(R.id.cp4); // Piano Button
        ImageButton cp5 = findViewById(R.id.cp5);
        ImageButton left = findViewById(R.id.left); // Left Arrow Button
        ImageButton right = findViewById(R.id.right); // ROOM1 Arrow Button

        // piano 1 (set in r2picl) shows the opened piano overlay and routes cp4 to the open view.
        if (global.piano == 1) {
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
        final ImageButton cp1 = findViewById(R.id.cp1); // #1 Button
        final ImageButton cp2 = findViewById(R.id.cp2); // #2 Button
        final ImageButton cp3 = findViewById(R.id.cp3); // #3 Button
        final ImageButton cp4 = findViewById(R.id.cp4); // #4 Button
        final ImageButton cp5 = findViewById(R.id.cp5); // Keypad Open Button
        ImageButton back = findViewById(R.id.back);

        // kg 0 shows the four keys; kg 1 hides them and shows only cp5, which opens the box
        // directly.
        if (global.kg == 0) {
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
                // Each key flashes its pressed image for 200 ms and then restores r2kgcl_1.
                findViewById(R.id.base).setBackgroundResource(R.drawable.r2kgcl_2);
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
                // The code is checked only in cp3's delayed post, so the sequence has to end with
                // a 3. Example: 2 resets to "2", then 4, 1, 4, 3 give "24143", and a final 3 gives
                // "241433", which sets kg = 1 and opens the box.
                global.kgpass += "3";
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // kgpass is read 200 ms after the tap, so a key pressed in that window is
                        // part of the string that is compared.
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
                // cp1 and cp4 only append, so wrong presses keep lengthening kgpass until a 2
                // resets it or back clears it.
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
                // Leaving clears the partial code, so the next visit starts empty.
                global.kgpass = "";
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
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // The second picture is used once item5 is exactly 1 and hc2 is still 0.
        if (global.item5 == 1 && global.hc2 == 0) {
            scene1.setBackgroundResource(R.drawable.r2kgop_12);
        }
        // The element stays visible while either pick-up here is left.
        if (global.item5 == 0 || global.hc2 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap gives item5 and keeps this listener; the next tap gives an item16
                // piece (hc up by one, hc2 = 1) and hides the element.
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
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1); // Clue Button
        ImageButton cp2 = findViewById(R.id.cp2); // Open Button
        ImageButton back = findViewById(R.id.back);

        // khc 1 to 10 selects one of ten overlays, drawn with the value it has on entry; 0 or
        // other values keep the layout's overlay, which is shown only when khc is at least 1.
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
                // khc 10 leads to the clue view. Below 10, item16 selected while item16 is 1 plays
                // r2taclkabamv, which uses up one piece.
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

    private void r2taclkabamv() {
        final ImageView base = findViewById(R.id.base);
        ImageView scene1 = findViewById(R.id.scene1);

        // Draws the first frame and the current khc overlay before the timed steps change them.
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

        // At 500 ms hc drops by one and khc rises by one. If hc reaches 0, item16 becomes 0 and
        // its slot empties. For example, hc 2 and khc 3 become hc 1 and khc 4, and the slot stays.
        handler.postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.base).setBackgroundResource(R.drawable.r2taclkabamv_2);
                global.hc--;
                global.khc++;
                if (global.hc == 0) {
                    global.item16 = 0;
                    item16.setImageResource(R.drawable.c_item_base);
                }
            }
        }, 500L);
        // At 800 ms returns to r2tacl, which redraws the overlay for the new khc; reaching khc 10
        // takes one pass per step.
        handler.postDelayed(new Runnable() {
            public void run() {
                onChange(R.layout.r2tacl);
            }
        }, 800L);
    }

    private void r2taclue() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);

        // The second picture shows once item16 is 2 and item15 is still 0.
        if (global.item16 == 2 && global.item15 == 0) {
            scene1.setBackgroundResource(R.drawable.r2taclue_12);
        }
        if (global.item16 == 0 || global.item15 == 0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With item16 at 0 the first tap sets it to 2 and opens panel 16; otherwise the
                // tap gives item15 and removes this listener.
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
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1); // Close Button
        ImageButton cp2 = findViewById(R.id.cp2); // S6 Button
        ImageButton back = findViewById(R.id.back);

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
                // s6 is set to 1 by solving r2taops6cl; after that the cp2 button opens the solved
                // view directly.
                if (global.s6 == 1) {
                    onChange(R.layout.r2taops6op);
                    v.setOnClickListener(null);
                } else {
                    onChange(R.layout.r2taops6cl);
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


    private void r2taops6cl() {

        //----------Find Elements----------//
        ImageButton cp1 = findViewById(R.id.cp1); // clue point 1
        ImageButton cp2 = findViewById(R.id.cp2); // clue point 2
        ImageButton cp3 = findViewById(R.id.cp3); // clue point 3
        ImageButton cp4 = findViewById(R.id.cp4); // clue point 4
        ImageButton back = findViewById(R.id.back); // back

        // Cleared on every entry, so a partial code does not carry over from an earlier visit.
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
                        // scene1 is looked up again when the delay ends. A scene change before
                        // then drops this post in onChange.
                        findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                    }
                }, 200);
            }
        });
        // clue point 2
        cp2.setOnClickListener(new View.OnClickListener() {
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
                        // Checked 200 ms after the 3 is pressed; a wrong string just hides the
                        // flash and keeps the entry so far.
                        if (global.s6pass.equals("23413")) { // correct
                            // change scene
                            global.s6 = 1;
                            onChange(R.layout.r2taops6op);
                        } else { // wrong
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
                // Back also accepts a matching string, opening the solved view instead of leaving;
                // that branch keeps this listener, since onChange replaces the view anyway.
                if (global.s6pass.equals("23413")) { // correct
                    global.s6pass = ""; // reset password variable
                    // change scene
                    global.s6 = 1;
                    onChange(R.layout.r2taops6op);
                } else { // wrong
                    // change scene
                    onChange(R.layout.r2taop);
                    v.setOnClickListener(null);
                }
            }
        });
    }

    private void r2taops6op() {

        //----------Find Elements----------//
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1); // clue point 1
        ImageButton back = findViewById(R.id.back); // back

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

    private void r2picl() {

        //----------Find Elements----------//
        ImageButton cp2 = findViewById(R.id.cp2); // clue point 2
        ImageButton back = findViewById(R.id.back); // back

        //----------Control Elements----------//
        // clue point 2
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only item13 selected opens the piano; piano = 1 is kept, so r2 and r3 draw it
                // open from then on.
                if (global.selected == 13) {
                    // change scene
                    global.piano = 1;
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

    private void r2piop() {

        //----------Find Elements----------//
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp2 = findViewById(R.id.cp2); // clue point 2
        ImageButton cp3 = findViewById(R.id.cp3); // clue point 3
        ImageButton back = findViewById(R.id.back); // back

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
                // The first tap takes item9 and keeps the listener; once taken, the same button
                // opens the r2piophumen close-up.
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
        ImageButton back = findViewById(R.id.back); // back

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

    private void r2kaj() {

        //----------Find Elements----------//
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1); // clue point 1
        ImageButton back = findViewById(R.id.back); // back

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
                // The back target comes from sceneBack, because this view is reachable from r2
                // (cp5) and from r3 (cp1).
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
                v.setOnClickListener(null);
            }
        });
    }

    private void r3() {

        //----------Find Elements----------//
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageButton cp1 = findViewById(R.id.cp1); // clue point 1
        ImageButton cp2 = findViewById(R.id.cp2); // clue point 2
        ImageButton cp3 = findViewById(R.id.cp3); // clue point 3
        ImageButton cp4 = findViewById(R.id.cp4); // clue point 4
        ImageButton cp5 = findViewById(R.id.cp5); // clue point 5
        ImageButton cp6 = findViewById(R.id.cp6); // clue point 6
        ImageButton left = findViewById(R.id.left); // left
        ImageButton right = findViewById(R.id.right); // right
        //----------Update Elements----------//
        if (global.piano == 1) { // show elements
            scene1.setVisibility(View.VISIBLE);
        }
        if (global.hc9 == 0) { // show elements
            scene2.setVisibility(View.VISIBLE);
        }
        // taru 1 and 2 pick a picture; 3 is drawn with the layout's picture, since only the
        // visibility check below covers it.
        switch (global.taru) {
            case 1: scene3.setBackgroundResource(R.drawable.r3_31);
                break;
            case 2: scene3.setBackgroundResource(R.drawable.r3_32);
                break;
        }
        if (global.taru>=1) { // show elements
            scene3.setVisibility(View.VISIBLE);
        }

        //----------Control Elements----------//
        // clue point 1
        cp1.setOnClickListener(new View.OnClickListener() {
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

    private void r3dr() {

        //----------Find Elements----------//
        ImageButton cp1 = findViewById(R.id.cp1); // clue point 1
        ImageButton back = findViewById(R.id.back); // back

        //----------Control Element----------//
        // clue point 1
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dr 2 goes to end0. dr not 1 with item15 not selected just flashes r3dr_11 for
                // 200 ms. Otherwise dr becomes 2 and r3dr_12 is shown, so from dr 1 no item is
                // needed.
                if (global.dr == 2) {
                    // change scene
                    onChange(R.layout.end0);
                    v.setOnClickListener(null);
                } else if (global.dr != 1 && global.selected != 15) {
                    // show content
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3dr_11);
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
                    findViewById(R.id.scene1).setVisibility(View.VISIBLE);
                }
            }
        });
        // back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From dr 2, back steps down to dr 1 and stays in this view. Example: select
                // item15, tap (dr 2), back (dr 1), tap with nothing selected (dr 2), tap again
                // (end0).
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

    private void r3lk() {

        //----------Find Elements----------//
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1); // clue point 1
        ImageButton cp2 = findViewById(R.id.cp2); // clue point 2
        ImageButton cp3 = findViewById(R.id.cp3); // clue point 3
        ImageButton back = findViewById(R.id.back); // back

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
                // With the layer open, back only closes it and keeps this listener.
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

    private void r3lks10() {

        //----------Find Elements----------//
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1); // clue point 1
        ImageButton back = findViewById(R.id.back); // back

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
                // At hc9 -1 the tap takes the item16 piece and sets hc9 to 1. At 0 it needs item12
                // selected with item12 at 4 to play r3lks10mv. Other values do nothing.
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
                // An untaken piece is added on back as well, and the view stays; the next back tap
                // leaves.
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

    private void r3lks10mv() {

        //----------Update Data----------//
        global.hc9 = -1;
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
        // Returns at 2300 ms, 300 ms after the last frame.
        handler.postDelayed(new Runnable() {
            public void run() {
                // change scene
                onChange(R.layout.r3lks10);
            }
        }, 2300);
    }


    private void r3taru() {
        final ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        // taru 1 and 2 pick the picture; 3 keeps the layout's picture, and the check below shows
        // it for any value of 1 or more.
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
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // taru 0 needs item8 to reach 1. 1 always goes to 2. 2 either plays r3tarumv or
                // opens to 3. In 3 the first tap gives item13 and a later tap closes back to 2.
                switch (global.taru){
                    case 0:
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
                        // r3tarumv needs item12 selected at state 5 with hc9 at 0. That scene sets
                        // item12 to 4, which r3lks10 then needs, so the two scenes alternate
                        // item12 between 4 and 5.
                        if(global.selected == 12&&global.item12==5&&global.hc9==0){
                            onChange(R.layout.r3tarumv);
                            v.setOnClickListener(null);
                        }else{
                            global.taru = 3;
                            if(global.item13==0){
                                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3taru_13);
                            }else{
                                findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3taru_14);
                            }
                        }
                        break;
                    case 3:
                        // Example: taru 2, tap with nothing selected gives taru 3 and r3taru_13;
                        // tap gives item13 = 1 and r3taru_14; tap gives taru 2.
                        if(global.item13==0){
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
                // At taru 3 back first closes to 2 and stays here. This listener is not removed
                // after navigating, since onChange replaces the view.
                if(global.taru==3){
                    global.taru = 2;
                    findViewById(R.id.scene1).setBackgroundResource(R.drawable.r3taru_12);
                }else {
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

    private void r3tarumv() {
        // Sets item12 to 4 at once, then shows one frame at 800 ms and returns to r3taru at 1500
        // ms.
        global.item12 = 4;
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

    private void r4() {
        final ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        final ImageView scene4 = findViewById(R.id.scene4);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton cp5 = findViewById(R.id.cp5);
        ImageButton left = findViewById(R.id.left);
        ImageButton right = findViewById(R.id.right);
        // The same taru picture choice as r3, in the picture set for this room.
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
        if(global.hc8 == 1){
            scene2.setVisibility(View.VISIBLE);
        }
        if(global.s2 == 1){
            scene3.setVisibility(View.VISIBLE);
        }
        // scene4 depends on s1 and item1. With s1 0 it shows only once item1 is not 0 (r4_43).
        // With s1 1 it picks r4_41 for item1 0 and r4_42 otherwise. Other s1 values leave scene4
        // as the layout has it.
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
                // Opens the same r1pl close-up as room r1, so its back button relies on sceneBack
                // to return to r4.
                onChange(R.layout.r1pl);
                v.setOnClickListener(null);
            }
        });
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

    private void r4kg() {
        ImageButton back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unmatched sceneBack falls to default, which inflates nothing while the
                // listener is still removed.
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

    private void r4wl() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton back = findViewById(R.id.back);
        // hc8 and s2 overlays appear in this wall view and in its s8 and s4 sub-views alike.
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
                // s8 and s4 choose the locked or the opened view; each is set to 1 only by solving
                // that lock.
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

    private void r4wls8op() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton back = findViewById(R.id.back);
        if(global.hc8==0) {
            scene1.setVisibility(View.VISIBLE);
        }
        if(global.s2==1){
            scene2.setVisibility(View.VISIBLE);
        }
        // hc7 0 shows the shelf contents: r4wls8op_11 while item4 is 0, r4wls8op_12 after item4 is
        // taken.
        if(global.hc7==0){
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
                // The first tap takes item4; the next tap takes the item16 piece, sets hc7 to 1
                // and hides the contents. Once hc7 is 1 taps do nothing.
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
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4wl);
                v.setOnClickListener(null);
            }
        });
    }

    private void r4wls4op() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageView scene2 = findViewById(R.id.scene2);
        ImageView scene3 = findViewById(R.id.scene3);
        ImageView scene4 = findViewById(R.id.scene4);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton cp2 = findViewById(R.id.cp2);
        ImageButton cp3 = findViewById(R.id.cp3);
        ImageButton cp4 = findViewById(R.id.cp4);
        ImageButton cp5 = findViewById(R.id.cp5);
        ImageButton back = findViewById(R.id.back);
        if(global.hc8==0) {
            scene1.setVisibility(View.VISIBLE);
        }
        if(global.s2==1){
            scene2.setVisibility(View.VISIBLE);
        }
        // item6 and item14 each keep their element visible until picked up, with their own buttons
        // cp3 and cp5.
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

    private void r4wls9cl() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        if(global.hc8==0) {
            scene1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only item6 selected opens the lock; other taps are ignored and the listener
                // stays.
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

    private void r4wls9op() {
        ImageView scene1 = findViewById(R.id.scene1);
        ImageButton cp1 = findViewById(R.id.cp1);
        ImageButton back = findViewById(R.id.back);
        if(global.hc8==0) {
            scene1.setVisibility(View.VISIBLE);
            cp1.setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one to hc and sets hc8 so the piece is no longer shown in the r4 views.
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
                onChange(R.layout.r4wls9cl);
                v.setOnClickListener(null);
            }
        });
    }

	// ********** Change UI **********
	private void r4wls8() {

		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton cp2 = findViewById(R.id.cp2);
		final ImageButton cp3 = findViewById(R.id.cp3);
		final ImageButton cp4 = findViewById(R.id.cp4);
		final ImageButton cp5 = findViewById(R.id.cp5);
		final ImageButton cp6 = findViewById(R.id.cp6);
		final ImageButton cp7 = findViewById(R.id.cp7);
		final ImageButton cp8 = findViewById(R.id.cp8);
		final ImageButton cp9 = findViewById(R.id.cp9);
		final ImageButton back = findViewById(R.id.back);

		// Cleared on entry, so codes from earlier visits are not kept.
		global.s8pass = "";

		cp1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				global.s8pass = global.s8pass + "1";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls8_11);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200 );
			}
		});
		cp2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Pressing 2 starts the entry over, as in the other keypads here.
				global.s8pass = "2";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls8_12);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200 );
			}
		});
		cp3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				global.s8pass = global.s8pass + "3";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls8_13);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200 );
			}
		});
		cp4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				global.s8pass = global.s8pass + "4";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls8_14);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200 );
			}
		});
		cp5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				global.s8pass = global.s8pass + "5";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls8_15);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200 );
			}
		});
		cp6.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				global.s8pass = global.s8pass + "6";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls8_16);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200 );
			}
		});
		cp7.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				global.s8pass = global.s8pass + "7";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls8_17);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200 );
			}
		});
		cp8.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				global.s8pass = global.s8pass + "8";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls8_18);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200 );
				// Only cp8 schedules a check, so the code must end with 8. Example: 2, 1, 4, 7, 5,
				// 3, 6, 9, 8 builds "214753698", and 600 ms after the last press s8 becomes 1 and
				// the open view loads.
				handler.postDelayed(new Runnable() {
					public void run() {
						if(global.s8pass.equals("214753698")){
							global.s8 = 1;
							onChange(R.layout.r4wls8op);
						}
					}
				}, 600);
			}
		});
		cp9.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				global.s8pass = global.s8pass + "9";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls8_19);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200 );
			}
		});
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Back accepts a finished code too; otherwise it returns to r4wl and the partial
				// code is reset on the next entry.
				if(global.s8pass.equals("214753698")) {
					global.s8pass = "";
					global.s8 = 1;
					onChange(R.layout.r4wls8op);
				}else{
					onChange(R.layout.r4wl);
				}
				v.setOnClickListener(null);
			}
		});
	}

	private void r4wls4upcl() {

		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton back = findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4wls4upop);
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4wl);
				v.setOnClickListener(null);
			}
		});
	}

	private void r4wls4upop() {

		final ImageView scene1 = findViewById(R.id.scene1);
		final ImageView scene2 = findViewById(R.id.scene2);
		final ImageView scene3 = findViewById(R.id.scene3);
		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton cp2 = findViewById(R.id.cp2);
		final ImageButton cp3 = findViewById(R.id.cp3);
		final ImageButton back = findViewById(R.id.back);

		// Dials s4a, s4b and s4c run 1 to 5. 1 hides the dial's overlay and 2 to 5 pick a picture.
		// Values come from global, so dials keep their position between visits.
		switch(global.s4a) {
			case 1:
				break;
			case 2:
				scene1.setBackgroundResource(R.drawable.r4wls4upop_12);
				break;
			case 3:
				scene1.setBackgroundResource(R.drawable.r4wls4upop_13);
				break;
			case 4:
				scene1.setBackgroundResource(R.drawable.r4wls4upop_14);
				break;
			case 5:
				scene1.setBackgroundResource(R.drawable.r4wls4upop_15);
				break;
		}
		if (global.s4a >= 2) {
			scene1.setVisibility(View.VISIBLE);
		} else {
			scene1.setVisibility(View.INVISIBLE);
		}
		switch(global.s4b) {
			case 1:
				break;
			case 2:
				scene2.setBackgroundResource(R.drawable.r4wls4upop_22);
				break;
			case 3:
				scene2.setBackgroundResource(R.drawable.r4wls4upop_23);
				break;
			case 4:
				scene2.setBackgroundResource(R.drawable.r4wls4upop_24);
				break;
			case 5:
				scene2.setBackgroundResource(R.drawable.r4wls4upop_25);
				break;
		}
		if (global.s4b >= 2) {
			scene2.setVisibility(View.VISIBLE);
		} else {
			scene2.setVisibility(View.INVISIBLE);
		}
		switch(global.s4c) {
			case 1:
				break;
			case 2:
				scene3.setBackgroundResource(R.drawable.r4wls4upop_32);
				break;
			case 3:
				scene3.setBackgroundResource(R.drawable.r4wls4upop_33);
				break;
			case 4:
				scene3.setBackgroundResource(R.drawable.r4wls4upop_34);
				break;
			case 5:
				scene3.setBackgroundResource(R.drawable.r4wls4upop_35);
				break;
		}
		if (global.s4c >= 2) {
			scene3.setVisibility(View.VISIBLE);
		} else {
			scene3.setVisibility(View.INVISIBLE);
		}
		cp1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Steps 5 back to 1; a stored 0 steps to 1 on the first tap.
				if(global.s4a == 5){
					global.s4a = 1;
				}else{
					global.s4a ++;
				}
				switch(global.s4a) {
					case 1:
						break;
					case 2:
						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls4upop_12);
						break;
					case 3:
						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls4upop_13);
						break;
					case 4:
						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls4upop_14);
						// The check is scheduled only when the tapped dial lands on its target (a
						// 4, b 2, c 3). It runs 600 ms later against all three values as they are
						// then. Example: a 4, b 2, c 2, tap cp3 to make c 3, and after 600 ms s4
						// becomes 1.
						handler.postDelayed(new Runnable() {
							public void run() {
								if(global.s4a == 4 && global.s4b == 2 && global.s4c == 3){
									global.s4 = 1;
									onChange(R.layout.r4wls4op);
								}
							}
						}, 600);
						break;
					case 5:
						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls4upop_15);
						break;
				}
				if (global.s4a >= 2) {
					findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				}
			}
		});
		cp2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(global.s4b == 5){
					global.s4b = 1;
				}else{
					global.s4b ++;
				}
				switch(global.s4b) {
					case 1:
						break;
					case 2:
						findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4wls4upop_22);
						// Same delayed check, scheduled when dial b reaches 2.
						handler.postDelayed(new Runnable() {
							public void run() {
								if(global.s4a == 4 && global.s4b == 2 && global.s4c == 3){
									global.s4 = 1;
									onChange(R.layout.r4wls4op);
								}
							}
						}, 600);
						break;
					case 3:
						findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4wls4upop_23);
						break;
					case 4:
						findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4wls4upop_24);
						break;
					case 5:
						findViewById(R.id.scene2).setBackgroundResource(R.drawable.r4wls4upop_25);
						break;
				}
				if (global.s4b >= 2) {
					findViewById(R.id.scene2).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
				}
			}
		});

		cp3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(global.s4c == 5){
					global.s4c = 1;
				}else{
					global.s4c ++;
				}
				switch(global.s4c) {
					case 1:
						break;
					case 2:
						findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4wls4upop_32);
						break;
					case 3:
						findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4wls4upop_33);
						// Same delayed check, scheduled when dial c reaches 3.
						handler.postDelayed(new Runnable() {
							public void run() {
								if(global.s4a == 4 && global.s4b == 2 && global.s4c == 3){
									global.s4 = 1;
									onChange(R.layout.r4wls4op);
								}
							}
						}, 600);
						break;
					case 4:
						findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4wls4upop_34);
						break;
					case 5:
						findViewById(R.id.scene3).setBackgroundResource(R.drawable.r4wls4upop_35);
						break;
				}
				if (global.s4c >= 2) {
					findViewById(R.id.scene3).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.scene3).setVisibility(View.INVISIBLE);
				}
			}
		});

		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Back also opens the lock if all three dials match, without waiting for the
				// delayed check.
				if(global.s4a == 4 && global.s4b == 2 && global.s4c == 3){
					global.s4 = 1;
					onChange(R.layout.r4wls4op);
				}else {
					onChange(R.layout.r4wls4upcl);
					v.setOnClickListener(null);
				}
			}
		});
	}

	private void r4wls2() {

		final ImageView scene1 = findViewById(R.id.scene1);
		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton cp2 = findViewById(R.id.cp2);
		final ImageButton back = findViewById(R.id.back);

		// After s2 is 1 the overlay shows: r4wls2_12 once hc1 is 1; before that, cp2 is shown to
		// take the piece.
		if(global.s2 == 1){
			if(global.hc1 == 1){
				scene1.setBackgroundResource(R.drawable.r4wls2_12);
			}else{
				cp2.setVisibility(View.VISIBLE);
			}
			scene1.setVisibility(View.VISIBLE);
		}
		cp1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// item2 -1 (set in r4wls2up) plays the panel sequence; otherwise the close-up
				// opens.
				if(global.item2 == -1){
					onChange(R.layout.r4wls2mv);
				}else{
					onChange(R.layout.r4wls2up);
				}
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Sets hc1 to 1 so the piece is taken once and the overlay switches to r4wls2_12.
				global.item16 =1;
				global.hc++;
				global.hc1 = 1;
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2_12);
				item16.setImageResource(R.drawable.l_item16_1);
				if(global.chime){
					global.chmStart();
				}
				global.aboutFrame = 16;
				selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onChange(R.layout.r4wl);
				v.setOnClickListener(null);
			}
		});
	}

	private void r4wls2up() {

		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton back = findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// s2cov 0 opens the cover (shown with r4wls2up_12 if item2 is already -1). In
				// state 1, item2 selected uses it up (item2 -1, slot emptied) and any other tap
				// closes the cover.
				switch(global.s2cov) {
					case 0 :
						global.s2cov = 1;
						if(global.item2 ==  -1){
							findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2up_12);
						}
						findViewById(R.id.scene1).setVisibility(View.VISIBLE);
						break;

					case 1 :
						if (global.selected == 2) {
							global.item2 = -1;
							findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2up_12);
							item2.setImageResource(R.drawable.c_item_base);
							if(global.chime){
								global.chmStart();
							}
							// The cover stays open after the item is used; back or a later tap
							// closes it.
							selectRelease();
						}else {
							global.s2cov = 0;
							findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
						}
						break;
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// With the cover open, back only closes it and keeps this listener.
				if(global.s2cov == 1){
					global.s2cov = 0;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				}else{
					onChange(R.layout.r4wls2);
					v.setOnClickListener(null);
				}
			}
		});
	}

	// Replays the panel sequence; tapping a lit panel with the right item appends to s2pass
	private void r4wls2mv() {
		final ImageView scene2 = findViewById(R.id.scene2);
		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton cp2 = findViewById(R.id.cp2);
		final ImageButton cp3 = findViewById(R.id.cp3);
		final ImageButton cp4 = findViewById(R.id.cp4);
		// Cleared on entry, so every playback starts a fresh attempt.
		global.s2pass = "";
		// Once the puzzle is solved, scene2 stays shown and the message is skipped.
		if (global.s2 == 1) {
			if (global.hc1 == 1) {
				scene2.setBackgroundResource(R.drawable.r4wls2_12);
			}
			scene2.setVisibility(View.VISIBLE);
		} else {
			// This message hide is not tied to msdisp; it hides ms at 2000 ms whatever else set
			// it.
			TextView ms = findViewById(R.id.ms);
			ms.setText(R.string.ms_7);
			ms.setVisibility(View.VISIBLE);
			handler.postDelayed(new Runnable() {
				public void run() {
					findViewById(R.id.ms).setVisibility(View.INVISIBLE);
				}
			}, 2000);
		}
		// Panels light in the order 2, 4, 1, 4, 3, 3, starting every 1500 ms from 500 ms. Each
		// panel's button is shown from 200 ms after it lights until 1200 ms, and only while s2 is
		// 0.
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_21);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
			}
		}, 500);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_22);
				if (global.s2 == 0) {
					findViewById(R.id.cp2).setVisibility(View.VISIBLE);
				}
			}
		}, 700);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				findViewById(R.id.cp2).setVisibility(View.INVISIBLE);
			}
		}, 1700);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_41);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
			}
		}, 2000);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_42);
				if (global.s2 == 0) {
					findViewById(R.id.cp4).setVisibility(View.VISIBLE);
				}
			}
		}, 2200);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				findViewById(R.id.cp4).setVisibility(View.INVISIBLE);
			}
		}, 3200);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_11);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
			}
		}, 3500);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_12);
				if (global.s2 == 0) {
					findViewById(R.id.cp1).setVisibility(View.VISIBLE);
				}
			}
		}, 3700);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
			}
		}, 4700);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_41);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
			}
		}, 5000);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_42);
				if (global.s2 == 0) {
					findViewById(R.id.cp4).setVisibility(View.VISIBLE);
				}
			}
		}, 5200);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				findViewById(R.id.cp4).setVisibility(View.INVISIBLE);
			}
		}, 6200);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_31);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
			}
		}, 6500);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_32);
				if (global.s2 == 0) {
					findViewById(R.id.cp3).setVisibility(View.VISIBLE);
				}
			}
		}, 6700);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
			}
		}, 7700);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_31);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
			}
		}, 8000);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_32);
				if (global.s2 == 0) {
					findViewById(R.id.cp3).setVisibility(View.VISIBLE);
				}
			}
		}, 8200);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
			}
		}, 9200);
		// At 9400 ms, after the last panel goes dark, a full string sets s2 to 1, and the scene
		// returns to r4wls2 either way.
		handler.postDelayed(new Runnable() {
			public void run() {
				if (global.s2pass.equals("241433")) {
					global.s2 = 1;
				}
				onChange(R.layout.r4wls2);
			}
		}, 9400);
		cp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cp1 is accepted only after "24". Accepted tools are item1 selected, or item12
				// selected at state 4 or 5.
				if ((global.s2pass.equals("24")) &&
					((global.selected == 1) || ((global.selected == 12) && (global.item12 >= 4)))) {
					global.s2pass = global.s2pass + "1";
					findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_13);
				}
			}
		});
		cp2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cp2 accepts at any time and restarts the string at "2", so a tap here during its
				// window always begins a new attempt.
				if ((global.selected == 1) || ((global.selected == 12) && (global.item12 >= 4))) {
					global.s2pass = "2";
					findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_23);
				}
			}
		});
		cp3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cp3 lights twice, so it accepts after "2414" and again after "24143". Example:
				// "2", "24", "241", "2414", "24143", "241433" with one accepted tap per panel.
				if ((global.s2pass.equals("2414")) || (global.s2pass.equals("24143"))) {
					if ((global.selected == 1) || ((global.selected == 12) && (global.item12 >= 4))) {
						global.s2pass = global.s2pass + "3";
						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_33);
					}
				}
			}
		});
		cp4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cp4 lights twice as well, taking the second and fourth places after "2" and
				// "241".
				if ((global.s2pass.equals("2")) || (global.s2pass.equals("241"))) {
					if ((global.selected == 1) || ((global.selected == 12) && (global.item12 >= 4))) {
						global.s2pass = global.s2pass + "4";
						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_43);
					}
				}
			}
		});
	}

	private void r4ta() {
		final ImageView scene1 = findViewById(R.id.scene1);
		final ImageButton cp1  = findViewById(R.id.cp1);
		final ImageButton cp2  = findViewById(R.id.cp2);
		final ImageButton cp3  = findViewById(R.id.cp3);
		final ImageButton cp4  = findViewById(R.id.cp4);
		final ImageButton back = findViewById(R.id.back);
		// The s1 and item1 picture choice mirrors scene4 in r4; s1 values other than 0 and 1 leave
		// scene1 as the layout has it.
		switch (global.s1) {
			case 0:
				if (global.item1 == 0) {
					scene1.setVisibility(View.INVISIBLE);
				} else {
					scene1.setBackgroundResource(R.drawable.r4ta_13);
					scene1.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				if (global.item1 == 0) {
					scene1.setBackgroundResource(R.drawable.r4ta_11);
					scene1.setVisibility(View.VISIBLE);
				} else {
					scene1.setBackgroundResource(R.drawable.r4ta_12);
					scene1.setVisibility(View.VISIBLE);
				}
				break;
		}
		cp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (global.s3 == 0) {
					onChange(R.layout.r4tas3cl);
				} else {
					onChange(R.layout.r4tas3op);
				}
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// s1 0 opens the side view and 1 the front view; r4tas1yoko sets s1 to 1 and
				// r4tas1tate sets it back to 0.
				if (global.s1 == 0) {
					onChange(R.layout.r4tas1yoko);
				} else {
					onChange(R.layout.r4tas1tate);
				}
				v.setOnClickListener(null);
			}
		});
		cp3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r4tapl);
				v.setOnClickListener(null);
			}
		});
		cp4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (global.s7 == 0) {
					onChange(R.layout.r4tas7cl);
				} else {
					onChange(R.layout.r4tas7op);
				}
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r4);
				v.setOnClickListener(null);
			}
		});
	}

	// Code lock: "2" restarts the input, "214431" opens it
	private void r4tas3cl() {
		final ImageButton cp1  = findViewById(R.id.cp1);
		final ImageButton cp2  = findViewById(R.id.cp2);
		final ImageButton cp3  = findViewById(R.id.cp3);
		final ImageButton cp4  = findViewById(R.id.cp4);
		final ImageButton back = findViewById(R.id.back);
		// Cleared on every entry.
		global.s3pass = "";
		cp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				global.s3pass = global.s3pass + "1";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tas3cl_11);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200);
				// Only cp1 schedules a check, so the code must end with 1. Example: 2, 1, 4, 4, 3,
				// 1 builds "214431", and after 600 ms s3 becomes 1 and the open view loads.
				handler.postDelayed(new Runnable() {
					public void run() {
						if (global.s3pass.equals("214431")) {
							global.s3 = 1;
							onChange(R.layout.r4tas3op);
						}
					}
				}, 600);
			}
		});
		cp2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 2 resets the entry to "2", as in the other keypads.
				global.s3pass = "2";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tas3cl_12);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200);
			}
		});
		cp3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				global.s3pass = global.s3pass + "3";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tas3cl_13);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200);
			}
		});
		cp4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				global.s3pass = global.s3pass + "4";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tas3cl_14);
				findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back also accepts a finished code; the string is cleared and the open view
				// loads.
				if (global.s3pass.equals("214431")) {
					global.s3 = 1;
					global.s3pass = "";
					onChange(R.layout.r4tas3op);
				} else {
					onChange(R.layout.r4ta);
					v.setOnClickListener(null);
				}
			}
		});
	}

	private void r4tas3op() {
		final ImageView scene1 = findViewById(R.id.scene1);
		final ImageButton cp1  = findViewById(R.id.cp1);
		final ImageButton back = findViewById(R.id.back);
		// item8 0 shows it; taking it removes the button listener and hides the element.
		if (global.item8 == 0) {
			scene1.setVisibility(View.VISIBLE);
			cp1.setVisibility(View.VISIBLE);
		}
		cp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				global.item8 = 1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item8.setImageResource(R.drawable.l_item8_1);
				if (global.chime) {
					global.chmStart();
				}
				global.aboutFrame = 8;
				selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onChange(R.layout.r4ta);
				v.setOnClickListener(null);
			}
		});
	}

	private void r4tas1yoko() {
		final ImageView scene1 = findViewById(R.id.scene1);
		final ImageButton cp1 = findViewById(R.id.cp1);
		final ImageButton cp2 = findViewById(R.id.cp2);
		final ImageButton back = findViewById(R.id.back);
		// item1 0 shows the layout's picture. Otherwise only item2 -2 (set from r4tas1tate) shows
		// r4tas1yoko_12 and cp1 to take item2.
		if (global.item1 == 0) {
			scene1.setVisibility(View.VISIBLE);
		} else {
			if (global.item2 == -2) {
				scene1.setBackgroundResource(R.drawable.r4tas1yoko_12);
				scene1.setVisibility(View.VISIBLE);
				cp1.setVisibility(View.VISIBLE);
			}
		}
		cp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				global.item2 = 1;
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				item2.setImageResource(R.drawable.l_item2_1);
				if (global.chime) {
					global.chmStart();
				}
				global.aboutFrame = 2;
				selectRelease();
				onViewItem();
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An item2 waiting at -2 is handed over by cp2 and by back before they do anything
				// else. Otherwise cp2 turns to the front view with s1 = 1.
				if (global.item2 == -2) {
					global.item2 = 1;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					item2.setImageResource(R.drawable.l_item2_1);
					if (global.chime) {
						global.chmStart();
					}
					global.aboutFrame = 2;
					selectRelease();
					onViewItem();
				} else {
					global.s1 = 1;
					onChange(R.layout.r4tas1tate);
					v.setOnClickListener(null);
				}
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (global.item2 == -2) {
					global.item2 = 1;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					item2.setImageResource(R.drawable.l_item2_1);
					if (global.chime) {
						global.chmStart();
					}
					global.aboutFrame = 2;
					selectRelease();
					onViewItem();
				} else {
					onChange(R.layout.r4ta);
					v.setOnClickListener(null);
				}
			}
		});
	}


	//R4 T
	private void r4tas1tate(){
		ImageView scene1 = findViewById(R.id.scene1);
		ImageButton cp1 = findViewById(R.id.cp1);
		ImageButton cp2 = findViewById(R.id.cp2);
		ImageButton back = findViewById(R.id.back); //戻るボタン
		final TextView passA = findViewById(R.id.s1a);
		passA.setText(String.valueOf(global.s1a));
		final TextView passB = findViewById(R.id.s1b);
		passB.setText(String.valueOf(global.s1b));
		final TextView passC = findViewById(R.id.s1c);
		passC.setText(String.valueOf(global.s1c));

		// item1 -2 (set by the dial check) or 0 shows the element and cp1. For -2 the picture
		// changes to r4tas1tate_12 after 500 ms.
		if(global.item1==-2||global.item1==0){
				if(global.item1==-2){
					handler.postDelayed(new Runnable() {
						public void run() {
							findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tas1tate_12);
						}
					}, 500 );
				}
				scene1.setVisibility(View.VISIBLE);
				cp1.setVisibility(View.VISIBLE);
		}
		cp1.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
		    	// At -2 the tap gives item1 (state 1) and opens panel 1; otherwise cp1 opens the
		    	// dial view.
		    	if(global.item1==-2){
		    		global.item1 = 1;
					findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					item1.setImageResource(R.drawable.l_item1_1);
					if(global.chime){
						global.chmStart();
					}
					global.aboutFrame = 1;
					selectRelease();
					onViewItem();
					v.setOnClickListener(null);
				}else{
					onChange(R.layout.r4tas1tateup);
					v.setOnClickListener(null);
				}
		    }
		});
		cp2.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
		    	 if(global.item1==-2){
		    		 global.item1 = 1;
		    		 findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
		    		 findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
					item1.setImageResource(R.drawable.l_item1_1);
					if(global.chime){
						global.chmStart();
					}
					global.aboutFrame = 1;
					selectRelease();
					onViewItem();
				}else{
					// Once item1 is held, turning to the side view sets item2 from 0 to -2, which
					// makes r4tas1yoko offer item2.
					if(global.item1!=0){
						if(global.item2==0){
							global.item2 = -2;
						}
					}
					global.s1 = 0;
					onChange(R.layout.r4tas1yoko);
					v.setOnClickListener(null);
				}

		    }
		});
		back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// As with cp2, a waiting item1 is handed over first and the view stays.
            	if(global.item1==-2){
            		 global.item1 = 1;
            		 findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
  		    		 findViewById(R.id.cp1).setVisibility(View.INVISIBLE);
  					item1.setImageResource(R.drawable.l_item1_1);
  					if(global.chime){
						global.chmStart();
  					}
					global.aboutFrame = 1;
					selectRelease();
					onViewItem();
            	}else{
	               onChange(R.layout.r4ta);
	               v.setOnClickListener(null);
            	}
            }
        });
	}

	private void r4tas1tateup(){
		ImageButton cp1 = findViewById(R.id.cp1);
		ImageButton cp2 = findViewById(R.id.cp2);
		ImageButton cp3 = findViewById(R.id.cp3);
		ImageButton back = findViewById(R.id.back); //戻るボタン

		final TextView passA = findViewById(R.id.s1upa);
		passA.setText(String.valueOf(global.s1a));
		final TextView passB = findViewById(R.id.s1upb);
		passB.setText(String.valueOf(global.s1b));
		final TextView passC = findViewById(R.id.s1upc);
		passC.setText(String.valueOf(global.s1c));

		cp1.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
			    	// Each dial runs 0 to 9 and wraps to 0. The check runs on every tap that
			    	// leaves the dials at 2, 3, 6. Example: 1, 3, 6 and a tap on cp1 makes 2, 3, 6
			    	// and calls hantei_s1.
			    	if(global.s1a==9){
			    		global.s1a = 0;
			    	}else{
			    		global.s1a += 1;
			    	}
					passA.setText(String.valueOf(global.s1a));
					if(global.s1a==2&&global.s1b==3&&global.s1c==6){
						hantei_s1();
					}
		    }
		});
		cp2.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
			    	if(global.s1b==9){
			    		global.s1b = 0;
			    	}else{
			    		global.s1b += 1;
			    	}
					passB.setText(String.valueOf(global.s1b));
					if(global.s1a==2&&global.s1b==3&&global.s1c==6){
						hantei_s1();
					}
		    }
		});
		cp3.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
			    	if(global.s1c==9){
			    		global.s1c = 0;
			    	}else{
			    		global.s1c += 1;
			    	}
					passC.setText(String.valueOf(global.s1c));
					if(global.s1a==2&&global.s1b==3&&global.s1c==6){
						hantei_s1();
					}
		    }
		});
		back.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	// Back with the dials at 2, 3, 6 sets item1 to -2 directly, without the item1 == 0
	        	// check that hantei_s1 makes.
	        	if(global.s1a==2&&global.s1b==3&&global.s1c==6){
		        		global.item1 = -2;
		        }
	               onChange(R.layout.r4tas1tate);
	               v.setOnClickListener(null);
	        }
	    });

	}
	private void r4tapl(){
		ImageButton cp1 = findViewById(R.id.cp1);
		ImageButton back = findViewById(R.id.back); //戻るボタン
		cp1.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
               onChange(R.layout.r4taplup);
               v.setOnClickListener(null);
		    }
		});
		back.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	               onChange(R.layout.r4ta);
	               v.setOnClickListener(null);
	        }
	    });
	}

	private void r4taplup(){
		ImageView scene1 = findViewById(R.id.scene1);
		ImageButton cp1 = findViewById(R.id.cp1);
		ImageButton back = findViewById(R.id.back);

		// hc10 gates this piece like the other item16 pieces.
		if(global.hc10==0){
			scene1.setVisibility(View.VISIBLE);
	    	cp1.setVisibility(View.VISIBLE);
		}
		cp1.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
		    	 	global.item16 = 1;
		    	 	global.hc++;
		    	 	global.hc10 = 1;
		    	 	findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					item16.setImageResource(R.drawable.l_item16_1);
					if(global.chime){
						global.chmStart();
					}
					global.aboutFrame = 16;
					selectRelease();
					onViewItem();
					v.setOnClickListener(null);
		    }
		});
		back.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	               onChange(R.layout.r4tapl);
	               v.setOnClickListener(null);
	        }
	    });
	}

	private void r4tas7cl(){
		ImageButton cp1 = findViewById(R.id.cp1);
		ImageButton cp2 = findViewById(R.id.cp2);
		ImageButton cp3 = findViewById(R.id.cp3);
		ImageButton cp4 = findViewById(R.id.cp4);
		ImageButton back = findViewById(R.id.back); //戻るボタン

		// The dials show their stored values, so their position is kept between visits.
		final TextView passA = findViewById(R.id.s7a);
		passA.setText(String.valueOf(global.s7a));
		final TextView passB = findViewById(R.id.s7b);
		passB.setText(String.valueOf(global.s7b));
		final TextView passC = findViewById(R.id.s7c);
		passC.setText(String.valueOf(global.s7c));

		cp1.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
			    	if(global.s7a==9){
			    		global.s7a = 0;
			    	}else{
			    		global.s7a += 1;
			    	}
					passA.setText(String.valueOf(global.s7a));
		    }
		});
		cp2.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
			    	if(global.s7b==9){
			    		global.s7b = 0;
			    	}else{
			    		global.s7b += 1;
			    	}
					passB.setText(String.valueOf(global.s7b));
		    }
		});
		cp3.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
			    	if(global.s7c==9){
			    		global.s7c = 0;
			    	}else{
			    		global.s7c += 1;
			    	}

					passC.setText(String.valueOf(global.s7c));
		    }
		});
		cp4.setOnClickListener( new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	// cp4 flashes scene1 for 200 ms and then checks for 3, 8, 4; a match sets s7 to 1
		    	// and loads the open view, and any other setting just hides the flash.
		    	findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
	    			public void run() {
	    				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
	    				if(global.s7a==3&&global.s7b==8&&global.s7c==4){
							global.s7 = 1;
							onChange(R.layout.r4tas7op);
						}

	    			}
	    		}, 200 );
		    }
		});
		back.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	               onChange(R.layout.r4ta);
	               v.setOnClickListener(null);
	        }
	    });
	}

	private void r4tas7op(){
		ImageView scene1 = findViewById(R.id.scene1);
		ImageButton cp1 = findViewById(R.id.cp1);
		ImageButton back = findViewById(R.id.back); //戻るボタン
		if(global.item7==0){
			scene1.setVisibility(View.VISIBLE);
		}
		cp1.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
			    	// The first tap takes item7; after that the same button opens the close-up.
			    	if(global.item7==0){
			    		global.item7 = 1;
			    		findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
						item7.setImageResource(R.drawable.l_item7_1);
						if(global.chime){
							global.chmStart();
						}
						global.aboutFrame = 7;
						selectRelease();
						onViewItem();
					}else{
						onChange(R.layout.r4tas7opup);
						v.setOnClickListener(null);
					}
		    }
		});
		back.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	               onChange(R.layout.r4ta);
	               v.setOnClickListener(null);
	        }
	    });
	}

	private void r4tas7opup(){
		ImageButton back = findViewById(R.id.back); //戻るボタン

		back.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	               onChange(R.layout.r4tas7op);
	               v.setOnClickListener(null);
	        }
	    });
	}

	private void hantei_s1(){
		// Checks again after 600 ms, so a dial moved in the meantime cancels it. item1 must still
		// be 0, so a solved dial does not give item1 again once taken.
		handler.postDelayed(new Runnable() {
			public void run() {
				if(global.s1a==2&&global.s1b==3&&global.s1c==6&&global.item1 == 0){
					global.item1 = -2;
					onChange(R.layout.r4tas1tate);
				}
			}
		}, 600 );
	}

	private void selectRelease(){
		// Clears the selection and every slot highlight, so at most one slot is highlighted when a
		// listener sets a new one.
		global.selected = 0;
		item1.setBackgroundResource(R.drawable.c_item_base);
		item2.setBackgroundResource(R.drawable.c_item_base);
		item3.setBackgroundResource(R.drawable.c_item_base);
		item4.setBackgroundResource(R.drawable.c_item_base);
		item5.setBackgroundResource(R.drawable.c_item_base);
		item6.setBackgroundResource(R.drawable.c_item_base);
		item7.setBackgroundResource(R.drawable.c_item_base);
		item8.setBackgroundResource(R.drawable.c_item_base);
		item9.setBackgroundResource(R.drawable.c_item_base);
		item10.setBackgroundResource(R.drawable.c_item_base);
		item11.setBackgroundResource(R.drawable.c_item_base);
		item12.setBackgroundResource(R.drawable.c_item_base);
		item13.setBackgroundResource(R.drawable.c_item_base);
		item14.setBackgroundResource(R.drawable.c_item_base);
		item15.setBackgroundResource(R.drawable.c_item_base);
		item16.setBackgroundResource(R.drawable.c_item_base);
	}

	/*******************************************************************************************************************
	 * ActivityLifecycle系
	 ******************************************************************************************************************/
	// 戻るボタン無効化
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Called after the superclass, on every stop, so progress is written whenever the activity
		// leaves the screen.
		save.onSaveonStop();
	}
	/*******************************************************************************************************************
	 * 終了系処理
	 ******************************************************************************************************************/
	/**
	 * 終了処理
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued posts and the view and state references once the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		// These run after the queue is cleared, so no queued runnable runs against the nulled
		// fields.
		mStage = null;
		openingAnimation = null;
		title_system = null;
		title_pesimari = null;
		title_line = null;
		intent = null;
		global = null;
		item1 = null;
		item2 = null;
		item3 = null;
		item4 = null;
		item5 = null;
		item6 = null;
		item7 = null;
		item8 = null;
		item9 = null;
		item10 = null;
		item11 = null;
		item12 = null;
		item13 = null;
		item14 = null;
		item15 = null;
		item16 = null;
		aboutFrame = null;
		closeBtn = null;
		aboutItem = null;
		handler = null;

	}
}
