package com.cyraren.thehappyescape7;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameActivity extends Activity {
	Global global;
	ImageButton closeBtn;
	private RelativeLayout aboutFrame, mStage;
	Handler handler = new Handler();
	private ImageButton 
			item1, 
			item3, item4, item5, 
			item10, item11, item12, item16,
			aboutItem;
	
	/**
	 * Rebuilds the detail frame from global.aboutFrame and the item states. Each handler that
	 * changes a state calls this again to redraw, so every branch must read the current global
	 * values and not cache them.
	 */
	private void onViewItem() {
		aboutFrame = (RelativeLayout) findViewById(R.id.game_about_frame);
		// The frame is emptied first because inflate() appends to it, and the old about_item would
		// otherwise still be found.
		aboutFrame.removeAllViews();
		
		switch (global.aboutFrame) {
		case 1:
			getLayoutInflater().inflate(R.layout.about1, aboutFrame);
			//取得物品
			aboutItem = (ImageButton) findViewById(R.id.about_item);
			//依目前狀態更新
			switch (global.item1) { //粉筆
			case 1:
				//物品圖片
				aboutItem.setBackgroundResource(R.drawable.item1_1);
				//物品點擊
				aboutItem.setOnClickListener(new View.OnClickListener() {//粉筆 item1_1 給粉筆 
					@Override
					public void onClick(View v) {
						if(global.selected == 3) { //給粉筆
							global.item1 = 2;
							global.item3 = -1;
							item1.setImageResource(R.drawable.l_item1_2); //粉筆在桌面上
							item3.setImageResource(R.drawable.c_item_base); //水桶空
							if (global.chime) global.chmStart();
							global.aboutFrame = 1;
							selectRelease();
							onViewItem();
							// v belongs to the layout that the onViewItem() call above has just
							// removed, so this only detaches the stale button.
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
							TextView ms = (TextView) findViewById(R.id.ms);
							ms.setText(R.string.ms_1);
							ms.setVisibility(View.VISIBLE);
							handler.postDelayed(new Runnable() {
								public void run()
								{
									// The hide runs only if msdisp is still 1, so the close
									// button, which already reset it to 0, is not undone.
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
			getLayoutInflater().inflate(R.layout.about3, aboutFrame);
			//取得物品
			aboutItem = (ImageButton) findViewById(R.id.about_item);
			//依目前狀態更新
			aboutItem.setOnClickListener(new View.OnClickListener() { //檢查桶還空的
				@Override
				public void onClick(View v) {
					if(global.msdisp == 0 ) {
						global.msdisp = 1;
						TextView ms = (TextView) findViewById(R.id.ms);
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
			getLayoutInflater().inflate(R.layout.about4, aboutFrame);
			//取得物品
			aboutItem = (ImageButton) findViewById(R.id.about_item);
			//依目前狀態更新
			aboutItem.setOnClickListener(new View.OnClickListener() { //檢查桶還空的
				@Override
				public void onClick(View v) {
					if(global.msdisp == 0 ) {
						global.msdisp = 1;
						TextView ms = (TextView) findViewById(R.id.ms);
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
			getLayoutInflater().inflate(R.layout.about5, aboutFrame);
			//取得物品
			aboutItem = (ImageButton) findViewById(R.id.about_item);
			//轉動閥門
			global.item5=1; 										//item5_1逆時鐘0度
			aboutItem.setBackgroundResource(R.drawable.item5_1);
			//物品點擊
			aboutItem.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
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
			getLayoutInflater().inflate(R.layout.about10, aboutFrame);
			//取得物品
			aboutItem = (ImageButton) findViewById(R.id.about_item);
			// 室外開始
			global.item10 = 1; // 未開排水
			//更新item10
			aboutItem.setBackgroundResource(R.drawable.item10_1);
			// 點擊物品
			aboutItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {	
					switch(global.item10) {
					case 1://未開排水
						// Once s5lock is 1, later visits advance without selecting item 14 again.
						// Whether item3 is still 0 picks the path: 2 fills the bucket, 3 goes on
						// to the hc4 check.
						if(global.selected==14||global.s5lock==1) {//選取鍊條(鎖上已捆綁鍊條)
							global.s5lock = 1;//設為捆綁鍊條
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
						global.item3 = 1; //更換桶子
						item3.setImageResource(R.drawable.l_item3_1);//充好水的桶子
						if (global.chime) global.chmStart();						
						// This switches the view to frame 3, so this listener is dropped with the
						// old layout.
						global.aboutFrame = 3;
						selectRelease();
						onViewItem();
						break;
					case 3://鍊條圍住火柱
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
						global.item16 = 1; //單個鉤子
						// The hc count is shown as text in frame 16 (item16 state 1), so it must
						// be raised before the redraw below.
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
			aboutItem = (ImageButton) findViewById(R.id.about_item);
			//依目前狀態更新
			switch(global.item11) {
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
				aboutItem.setBackgroundResource(R.drawable.item11_2);				
				break;
			}
			break;
		case 12:
			getLayoutInflater().inflate(R.layout.about12, aboutFrame);
			//取得物品
			aboutItem = (ImageButton) findViewById(R.id.about_item);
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
					switch(global.item12) {
					// State 1 always moves on after a click: to 3 if item 7 is selected, otherwise
					// to 2. Both redraw the frame.
					case 1:
						if(global.selected == 7) {//斬腳釘
							global.item12 = 3; //飛鏢(無目標)
							if (global.chime) global.chmStart();
						}else {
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
						// Needs item 1 both selected and in state 3. That item is then used up
						// (set to -1).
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
						// State 5 only shows a hint while hc9 is 0. Otherwise the click does
						// nothing.
						if(global.hc9 == 0) {
							if (global.msdisp == 0 ) {
								global.msdisp = 1;
								TextView ms = (TextView) findViewById(R.id.ms);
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
			aboutItem = (ImageButton) findViewById(R.id.about_item);
			//依目前狀態更新
			switch(global.item16) {
			case 1://item16_1(單個鉤子)
				aboutItem.setBackgroundResource(R.drawable.item16_1);
				TextView textView = (TextView) findViewById(R.id.hc);
				String bx = String.valueOf(global.hc);
				textView.setText(bx);
				break;
			case 2://item16_2(空掛勾)
				aboutItem.setBackgroundResource(R.drawable.item16_2);
				// The hook counter is hidden in the empty-hook state, since the count is shown
				// only for state 1.
				findViewById(R.id.hc).setVisibility(View.INVISIBLE);
				aboutItem.setOnClickListener(new View.OnClickListener() {//尚無掛勾border
					@Override
					public void onClick(View v) {
						if(global.msdisp==0) {
							global.msdisp = 1;
							TextView ms = (TextView) findViewById(R.id.ms);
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
		// An unlisted frame number inflates nothing, but the close button below is still looked
		// up.
		default:
			break;
		}
		//close
		closeBtn = (ImageButton) findViewById(R.id.about_x);
		closeBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Resetting msdisp here makes any pending hide task a no-op.
				if (global.msdisp == 1) {
					global.msdisp = 0;
					findViewById(R.id.ms).setVisibility(View.INVISIBLE);			
				}
				// Closing always drops the current selection. global.aboutFrame is left as it is.
				global.selected = 0;
				selectRelease();
				aboutFrame.removeAllViews();
			}			
		});
	}	

	/**
	 * Replaces the whole stage with layoutID, then runs that scene's setup method. The setup must
	 * come after inflate, because it looks up the views just added.
	 */
	private void onChange(int layoutID) {
		mStage.removeAllViews();
		getLayoutInflater().inflate(layoutID, mStage);
		
		// 劇本段落
		switch (layoutID) {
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
}
