package com.cyraren.thehappyescape7;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameActivity extends Activity {

	private RelativeLayout mStage; //画面の表示に使う変数

	//画面次へ移動時のアニメーション
	private AnimatorSet openingAnimation = new AnimatorSet();

	//タイトルバー内の各ボタン
	private View title_system,title_pesimari,title_line;

	private Intent intent; //遷移先指定
	Global global; //各種変数（ｇｌｏｂａｌ）
	Handler handler = new Handler();

	//アイテムボタン指定
	private ImageButton item1,item2,item3,item4,item5,
						item6,item7,item8,item9,item10,
						item11,item12,item13,item14,item15,item16;

	//アイテム拡張（大）画面指定
	private RelativeLayout aboutFrame;
	private ImageButton aboutItem;
	ImageButton closeBtn;

	Save save;

	//R4 T
	private void r4tas1tate(){
		// Binds the r4tas1tate screen. item1 is read as a state: 0 means not yet earned, -2 means
		// earned by the 2-3-6 code but not taken, and 1 means taken.
		ImageView scene1 = (ImageView)findViewById(R.id.scene1);
		ImageButton cp1 = (ImageButton)findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton)findViewById(R.id.cp2);
		ImageButton back = (ImageButton)findViewById(R.id.back); //戻るボタン
		final TextView passA = (TextView)findViewById(R.id.s1a);
		// The digits come from global, so the values set on the zoomed r4tas1tateup screen show
		// here too.
		String passa = String.valueOf(global.s1a);
		passA.setText(passa);
		final TextView passB = (TextView)findViewById(R.id.s1b);
		String passb = String.valueOf(global.s1b);
		passB.setText(passb);
		final TextView passC = (TextView)findViewById(R.id.s1c);
		String passc = String.valueOf(global.s1c);
		passC.setText(passc);

		// scene1 and cp1 are shown while item1 is 0 or -2. At -2 the scene image also switches
		// after 500 ms.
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
		    	// At -2 the first tap on any of cp1, cp2 or back hands over item1 instead of doing
		    	// that button's usual action.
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
					// cp2 keeps its listener here, so its next tap takes the else branch and
					// leaves for r4tas1yoko.
					onViewItem();
				}else{
					// Only reached when item1 is not -2, so item2 becomes -2 only once item1 is
					// past 0. An item2 already past 0 is left unchanged.
					if(global.item1!=0){
						if(global.item2==0){
							global.item2 = -2;
						}
					}
					// s1 is reset each time this screen leaves for r4tas1yoko.
					global.s1 = 0;
					onChange(R.layout.r4tas1yoko);
					v.setOnClickListener(null);
				}

		    }
		});
		back.setOnClickListener(new View.OnClickListener() {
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
					// As with cp2, back keeps its listener here, so its next tap returns to r4ta.
					onViewItem();
            	}else{
	               onChange(R.layout.r4ta);
	               v.setOnClickListener(null);
            	}
            }
        });
	}

	private void r4tas1tateup(){
		// Zoomed code screen. cp1 to cp3 each step one digit, and reaching 2-3-6 starts hantei_s1.
		ImageButton cp1 = (ImageButton)findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton)findViewById(R.id.cp2);
		ImageButton cp3 = (ImageButton)findViewById(R.id.cp3);
		ImageButton back = (ImageButton)findViewById(R.id.back); //戻るボタン

		final TextView passA = (TextView)findViewById(R.id.s1upa);
		String passa = String.valueOf(global.s1a);
		passA.setText(passa);
		final TextView passB = (TextView)findViewById(R.id.s1upb);
		String passb = String.valueOf(global.s1b);
		passB.setText(passb);
		final TextView passC = (TextView)findViewById(R.id.s1upc);
		String passc = String.valueOf(global.s1c);
		passC.setText(passc);

		cp1.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
			    	// Digits wrap after 9, so a tap on 9 gives 0 and each value stays in 0-9.
			    	if(global.s1a==9){
			    		global.s1a = 0;
			    	}else{
			    		global.s1a += 1;
			    	}
					TextView passA = (TextView)findViewById(R.id.s1upa);
					String passa = String.valueOf(global.s1a);
					passA.setText(passa);
					// Checked after every tap, so passing through 2-3-6 on the way to other digits
					// also starts the delayed check.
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
					TextView passB = (TextView)findViewById(R.id.s1upb);
					String passb = String.valueOf(global.s1b);
					passB.setText(passb);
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
					TextView passC = (TextView)findViewById(R.id.s1upc);
					String passc = String.valueOf(global.s1c);
					passC.setText(passc);
					if(global.s1a==2&&global.s1b==3&&global.s1c==6){
						hantei_s1();
					}
		    }
		});
		back.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	// Leaving with 2-3-6 showing sets item1 to -2 even if the 600 ms check has not run
	        	// yet.
	        	if(global.s1a==2&&global.s1b==3&&global.s1c==6){
		        		global.item1 = -2;
		        }
	               onChange(R.layout.r4tas1tate);
	               v.setOnClickListener(null);
	        }
	    });

	}
	private void r4tapl(){
		ImageButton cp1 = (ImageButton)findViewById(R.id.cp1);
		ImageButton back = (ImageButton)findViewById(R.id.back); //戻るボタン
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
		// hc10 records that item16 was taken. scene1 and cp1 are only made visible here while it
		// is 0, and taking the item raises hc by one.
		ImageView scene1 = (ImageView)findViewById(R.id.scene1);
		ImageButton cp1 = (ImageButton)findViewById(R.id.cp1);
		ImageButton back = (ImageButton)findViewById(R.id.back);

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
					// The listener is removed so one visit cannot raise hc twice.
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
		// Code screen s7. Digits wrap from 9 to 0 like s1, and only cp4 tests the code.
		ImageButton cp1 = (ImageButton)findViewById(R.id.cp1);
		ImageButton cp2 = (ImageButton)findViewById(R.id.cp2);
		ImageButton cp3 = (ImageButton)findViewById(R.id.cp3);
		ImageButton cp4 = (ImageButton)findViewById(R.id.cp4);
		ImageButton back = (ImageButton)findViewById(R.id.back); //戻るボタン

		final TextView passA = (TextView)findViewById(R.id.s7a);
		String passa = String.valueOf(global.s7a);
		passA.setText(passa);
		final TextView passB = (TextView)findViewById(R.id.s7b);
		String passb = String.valueOf(global.s7b);
		passB.setText(passb);
		final TextView passC = (TextView)findViewById(R.id.s7c);
		String passc = String.valueOf(global.s7c);
		passC.setText(passc);

		cp1.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
			    	if(global.s7a==9){
			    		global.s7a = 0;
			    	}else{
			    		global.s7a += 1;
			    	}
					TextView passA = (TextView)findViewById(R.id.s7a);
					String passa = String.valueOf(global.s7a);
					passA.setText(passa);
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
					TextView passB = (TextView)findViewById(R.id.s7b);
					String passb = String.valueOf(global.s7b);
					passB.setText(passb);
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

					TextView passC = (TextView)findViewById(R.id.s7c);
					String passc = String.valueOf(global.s7c);
					passC.setText(passc);
		    }
		});
		cp4.setOnClickListener( new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	// scene1 shows for 200 ms, then the code 3-8-4 is tested. A wrong code only hides
		    	// scene1 again, and cp4 keeps its listener so the code can be retried.
		    	findViewById(R.id.scene1).setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable() {
	    			public void run() {
	    				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
	    				if(global.s7a==3&&global.s7b==8&&global.s7c==4){
							// s7 is set to 1 before switching to r4tas7op.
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
		// item7 at 0 means not taken. After it is taken, cp1 opens the zoomed r4tas7opup instead.
		ImageView scene1 = (ImageView)findViewById(R.id.scene1);
		ImageButton cp1 = (ImageButton)findViewById(R.id.cp1);
		ImageButton back = (ImageButton)findViewById(R.id.back); //戻るボタン
		if(global.item7==0){
			scene1.setVisibility(View.VISIBLE);
		}
		cp1.setOnClickListener( new View.OnClickListener() {
		     @Override
		    public void onClick(View v) {
			    	if(global.item7==0){
			    		global.item7 = 1;
			    		findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
						item7.setImageResource(R.drawable.l_item7_1);
						if(global.chime){
							global.chmStart();
						}
						// aboutFrame is set to the item's slot number, 7 here, and the selection
						// is cleared before onViewItem runs.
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
		ImageButton back = (ImageButton)findViewById(R.id.back); //戻るボタン

		back.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	               onChange(R.layout.r4tas7op);
	               v.setOnClickListener(null);
	        }
	    });
	}

	private void hantei_s1(){
		// The new screen opens 600 ms after the last tap, so the final digit stays visible that
		// long. The code and item1 are checked again when the delay ends. A digit changed in the
		// meantime, or a second queued check after item1 has left 0, does nothing.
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
		// Clears the selection index and resets all 16 slot backgrounds to c_item_base.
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
		// Progress is written on every onStop, after the framework call.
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
		// Drops the view and state references once the activity is destroyed.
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
