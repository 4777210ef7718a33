package com.cyraren.thehappyescape7;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

// This file is an excerpt: one section of the GameActivity class. It holds the setup code for
// the code keypad, the dial lock, the item pickup scene and the cover scene. Members used here
// but declared elsewhere in the class:
//   private void onViewItem()
//   private void onChange(int resourceID)
//   private void selectRelease()
public class GameActivity extends Activity {

	Global global;
	Handler handler = new Handler();

	private RelativeLayout aboutFrame;

	private ImageButton item2;
	private ImageButton item16;

	// ********** Change UI **********
	private void r4wls8() {

		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		final ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
		final ImageButton cp6 = (ImageButton) findViewById(R.id.cp6);
		final ImageButton cp7 = (ImageButton) findViewById(R.id.cp7);
		final ImageButton cp8 = (ImageButton) findViewById(R.id.cp8);
		final ImageButton cp9 = (ImageButton) findViewById(R.id.cp9);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		// The entry starts empty each time this layout is set up, so digits from an earlier visit
		// never count.
		global.s8pass = "";

		cp1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				global.s8pass = global.s8pass + "1";
				// Each key shows its pressed image on the shared scene1 for 200 ms.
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
				// Pressing 2 replaces the entry with "2" instead of appending to it. The entry
				// therefore always restarts at the latest press of 2, and "214753698" holds its
				// only 2 at the head.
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
				// Only the 8 key checks the code, because "214753698" ends in 8. The check runs
				// 600 ms after the press, once the 200 ms flash has cleared. On success the entry
				// is not cleared here, unlike under back.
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
				// Back also accepts a complete entry, clearing it before moving to the solved
				// layout.
				if(global.s8pass.equals("214753698")) {
					global.s8pass = "";
					global.s8 = 1;
					onChange(R.layout.r4wls8op);
				}else{
					onChange(R.layout.r4wl);
				}
				// Clearing the listener stops a repeated tap from calling onChange again before
				// the layout is swapped.
				v.setOnClickListener(null);
			}
		});
	}

	private void r4wls4upcl() {

		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// cp1 opens the dial lock. Its listener is cleared for the same reason as back.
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

		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
		final ImageView scene3 = (ImageView) findViewById(R.id.scene3);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		// Value 1 has no overlay image, so its scene is hidden. Values 2 to 5 pick a drawable. Any
		// other value leaves the background as laid out and is shown only when it is 2 or more.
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
				// Dials cycle 1 to 5 and wrap from 5 back to 1.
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
						// Each dial schedules the check only when it lands on its own target (s4a
						// 4, s4b 2, s4c 3). The dial moved last onto its target is the one that
						// opens the lock. After 600 ms all three values are read again, so turning
						// any dial away in that time cancels the opening.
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
				// Back opens the lock when the dials are already right. In that branch the
				// listener is kept; only the leaving branch clears it.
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

		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		// When s2 is 1 and hc1 is 1, the pickup has already happened, so the taken image shows and
		// cp2 is not made visible. When hc1 is not 1, cp2 is shown so the item can be picked up.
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
				// item2 at -1 means item 2 was spent on the cover, so this opens r4wls2mv instead
				// of r4wls2up.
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
				// Marks item16 as held, counts it in hc and sets hc1, so re-entering this scene
				// shows the taken image without cp2.
				global.item16 =1;
				global.hc++;
				global.hc1 = 1;
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2_12);
				item16.setImageResource(R.drawable.l_item16_1);
				if(global.chime){
					global.chmStart();
				}
				// Set to 16, matching item16, before selectRelease and onViewItem run.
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

		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		cp1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// s2cov is 0 while the cover is closed and 1 while it is open. On opening, the
				// spent image is shown if item2 is already -1.
				switch(global.s2cov) {
					case 0 :
						global.s2cov = 1;
						if(global.item2 ==  -1){
							findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2up_12);
						}
						findViewById(R.id.scene1).setVisibility(View.VISIBLE);
						break;

					case 1 :
						// With item 2 selected, tapping the open cover spends it. The cover stays
						// open and the slot is reset to the base image. Without that selection,
						// the tap closes the cover.
						if (global.selected == 2) {
							global.item2 = -1;
							findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2up_12);
							item2.setImageResource(R.drawable.c_item_base);
							if(global.chime){
								global.chmStart();
							}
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
				// Back first closes an open cover, and only a second back leaves. The listener is
				// kept until then.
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
}
