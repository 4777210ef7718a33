package com.cyraren.thehappyescape7;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameActivity extends Activity {

	private RelativeLayout aboutFrame;

	private ImageButton item1, item2, item8, item12;

	Global global;

	Handler handler = new Handler();

	// Replays the panel sequence; tapping a lit panel with the right item appends to s2pass
	private void r4wls2mv() {
		final ImageView scene2 = (ImageView) this.findViewById(R.id.scene2);
		final ImageButton cp1 = (ImageButton) this.findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) this.findViewById(R.id.cp2);
		final ImageButton cp3 = (ImageButton) this.findViewById(R.id.cp3);
		final ImageButton cp4 = (ImageButton) this.findViewById(R.id.cp4);
		// Cleared on every replay so that taps from an earlier run cannot carry over.
		global.s2pass = "";
		// 0 is View.VISIBLE. Once the puzzle is solved, scene2 stays shown and the message is
		// skipped.
		if (global.s2 == 1) {
			if (global.hc1 == 1) {
				scene2.setBackgroundResource(R.drawable.r4wls2_12);
			}
			scene2.setVisibility(0);
		} else {
			TextView ms = (TextView) this.findViewById(R.id.ms);
			ms.setText(R.string.ms_7);
			ms.setVisibility(0);
			handler.postDelayed(new Runnable() {
				public void run() {
					findViewById(R.id.ms).setVisibility(View.INVISIBLE);
				}
			}, 2000);
		}
		// Each panel follows the same 1500 ms cycle: first frame at t, lit frame and tap target at
		// t+200, both hidden at t+1200, next panel at t+1500. The shown order is 2,4,1,4,3,3,
		// starting at 500 ms.
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_21);
				findViewById(R.id.scene1).setVisibility(0);
			}
		}, 500);
		// Tap targets appear only while s2 is 0, so a solved puzzle replays without accepting
		// input.
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_22);
				if (global.s2 == 0) {
					findViewById(R.id.cp2).setVisibility(0);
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
				findViewById(R.id.scene1).setVisibility(0);
			}
		}, 2000);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_42);
				if (global.s2 == 0) {
					findViewById(R.id.cp4).setVisibility(0);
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
				findViewById(R.id.scene1).setVisibility(0);
			}
		}, 3500);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_12);
				if (global.s2 == 0) {
					findViewById(R.id.cp1).setVisibility(0);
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
				findViewById(R.id.scene1).setVisibility(0);
			}
		}, 5000);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_42);
				if (global.s2 == 0) {
					findViewById(R.id.cp4).setVisibility(0);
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
				findViewById(R.id.scene1).setVisibility(0);
			}
		}, 6500);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_32);
				if (global.s2 == 0) {
					findViewById(R.id.cp3).setVisibility(0);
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
				findViewById(R.id.scene1).setVisibility(0);
			}
		}, 8000);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_32);
				if (global.s2 == 0) {
					findViewById(R.id.cp3).setVisibility(0);
				}
			}
		}, 8200);
		handler.postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
				findViewById(R.id.cp3).setVisibility(View.INVISIBLE);
			}
		}, 9200);
		// Runs 200 ms after the last panel hides at 9200. Only the full order 2,4,1,4,3,3 built
		// from panel taps matches, and only then is the puzzle marked solved. Either way every
		// replay ends by rebuilding r4wls2.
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
				// Panel 1 appears only once in the order, as the third digit.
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
				// Panel 2 needs no prefix and always resets s2pass to "2", so a new attempt can
				// start at any time. Every panel also requires item 1 to be selected, or item 12
				// with item12 at least 4.
				if ((global.selected == 1) || ((global.selected == 12) && (global.item12 >= 4))) {
					global.s2pass = "2";
					findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4wls2mv_23);
				}
			}
		});
		cp3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Panel 3 takes both of the last two places: "2414", then "24143".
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
				// Each panel accepts a tap only when s2pass already holds the digits before one of
				// its places in 241433. A wrong tap is ignored rather than clearing the input.
				// Panel 4 takes both the second and fourth places.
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
		final ImageView scene1 = (ImageView) this.findViewById(R.id.scene1);
		final ImageButton cp1  = (ImageButton) this.findViewById(R.id.cp1);
		final ImageButton cp2  = (ImageButton) this.findViewById(R.id.cp2);
		final ImageButton cp3  = (ImageButton) this.findViewById(R.id.cp3);
		final ImageButton cp4  = (ImageButton) this.findViewById(R.id.cp4);
		final ImageButton back = (ImageButton) this.findViewById(R.id.back);
		// Only s1 values 0 and 1 set scene1. Any other value leaves it as the layout defines it.
		switch (global.s1) {
			case 0:
				if (global.item1 == 0) {
					scene1.setVisibility(View.INVISIBLE);
				} else {
					scene1.setBackgroundResource(R.drawable.r4ta_13);
					scene1.setVisibility(0);
				}
				break;
			case 1:
				if (global.item1 == 0) {
					scene1.setBackgroundResource(R.drawable.r4ta_11);
					scene1.setVisibility(0);
				} else {
					scene1.setBackgroundResource(R.drawable.r4ta_12);
					scene1.setVisibility(0);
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
				// Clearing the listener after onChange keeps a second quick tap on the same view
				// from switching layouts again.
				v.setOnClickListener(null);
			}
		});
		cp2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
		final ImageButton cp1  = (ImageButton) this.findViewById(R.id.cp1);
		final ImageButton cp2  = (ImageButton) this.findViewById(R.id.cp2);
		final ImageButton cp3  = (ImageButton) this.findViewById(R.id.cp3);
		final ImageButton cp4  = (ImageButton) this.findViewById(R.id.cp4);
		final ImageButton back = (ImageButton) this.findViewById(R.id.back);
		// The code input starts empty every time this view is built.
		global.s3pass = "";
		cp1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				global.s3pass = global.s3pass + "1";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tas3cl_11);
				findViewById(R.id.scene1).setVisibility(0);
				handler.postDelayed(new Runnable() {
					public void run() {
						findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
					}
				}, 200);
				// Only panel 1 checks the code, which is enough because 214431 ends in 1. The
				// check reads s3pass 600 ms after the tap, so a tap made within that window
				// changes what is compared.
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
				// Example: taps 3,3,2,1,4,4,3,1 give "33", then "2", and end at "214431". Only the
				// input after the last 2 counts.
				global.s3pass = "2";
				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r4tas3cl_12);
				findViewById(R.id.scene1).setVisibility(0);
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
				findViewById(R.id.scene1).setVisibility(0);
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
				findViewById(R.id.scene1).setVisibility(0);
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
				// Back also opens the lock on a correct code and clears s3pass. Its listener is
				// kept in that branch.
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
		final ImageView scene1 = (ImageView) this.findViewById(R.id.scene1);
		final ImageButton cp1  = (ImageButton) this.findViewById(R.id.cp1);
		final ImageButton back = (ImageButton) this.findViewById(R.id.back);
		// The item and its tap target are shown only until item8 is set. Later visits show
		// neither.
		if (global.item8 == 0) {
			scene1.setVisibility(0);
			cp1.setVisibility(0);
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
				// State and the inventory icon are updated before selectRelease and onViewItem
				// run.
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
		final ImageView scene1 = (ImageView) this.findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) this.findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) this.findViewById(R.id.cp2);
		final ImageButton back = (ImageButton) this.findViewById(R.id.back);
		if (global.item1 == 0) {
			scene1.setVisibility(0);
		} else {
			// The item and its tap target are shown only when item1 is nonzero and item2 is -2.
			if (global.item2 == -2) {
				scene1.setBackgroundResource(R.drawable.r4tas1yoko_12);
				scene1.setVisibility(0);
				cp1.setVisibility(0);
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
				// While item2 is -2, cp2 and back collect the item instead of navigating. Their
				// listeners stay set, so the next tap, with item2 now 1, navigates.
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
					// s1 stays 1 after leaving, so r4ta later picks its images and its cp2 target
					// from the changed state.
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

}
