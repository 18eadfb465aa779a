/*
 * Builds a full-screen settings popup from an inflated layout with sections for route-strategy
 * tabs, voice broadcast mode, day/night mode, car direction and automatic scale change. The
 * constructor looks up each view and restores its state from values returned by hb calls. It then
 * attaches click and check listeners that pass each new choice to hb, to AMapNavi and to an
 * optional SettingsListener. The navigating flag decides which sections show and whether strategy
 * tabs get their own drawables and colours, which are loaded only when not navigating. A static
 * countdown, shared by every instance, restarts on any touch on the popup and on each broadcast
 * change.
 */
package com.amap.api.col.navipopup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.R;
import com.amap.api.navi.view.nightmode.NightMode;
import com.amap.api.navi.view.nightmode.NightModeCheckBox;
import com.amap.api.navi.view.nightmode.NightModeLinearLayout;
import com.amap.api.navi.view.nightmode.NightModeRadioButton;
import com.amap.api.navi.view.nightmode.NightModeTextView;

import java.util.LinkedList;
import java.util.List;

public final class NaviSettingsPopup extends PopupWindow implements NightMode {

	/**
	 * Inflated content view; every other view field is looked up inside it, and it is the root
	 * walked by processNightMode.
	 */
	private NightModeLinearLayout rootLayout;

	/**
	 * Section containers; the last three show only while navigating, and the strategy section is
	 * hidden when AmapNaviPage reports that route preferences should not be shown.
	 */
	private NightModeLinearLayout strategyLayout;
	private NightModeLinearLayout broadcastLayout;
	private NightModeLinearLayout navigationModeLayout;
	private NightModeLinearLayout dayNightModeLayout;

	private NightModeRadioButton broadcastLeftButton;
	private NightModeRadioButton broadcastCenterButton;
	private NightModeRadioButton broadcastRightButton;
	private RadioGroup broadcastGroup;
	private Context context;
	private Resources resources;

	/**
	 * Four strategy tabs, judged by the icons each uses: 1 avoid jam, 2 avoid fee, 3 avoid
	 * highway, 4 highway preferred.
	 */
	private View strategyTab1, strategyTab2, strategyTab3, strategyTab4;
	private ImageView strategyTab1Icon, strategyTab2Icon, strategyTab3Icon, strategyTab4Icon;
	private TextView strategyTab1Text, strategyTab2Text, strategyTab3Text, strategyTab4Text;
	/**
	 * On/off state of each tab, set from hb.a at construction and flipped on each click.
	 */
	private boolean strategyTab1Selected, strategyTab2Selected, strategyTab3Selected, strategyTab4Selected;
	/**
	 * These drawables and colours are assigned only when navigating is false; while navigating
	 * they stay null and zero.
	 */
	private Drawable tabBackground, tabBackgroundPressed;
	private Drawable avoidJamIcon, avoidJamIconPressed;
	private Drawable avoidFeeIcon, avoidFeeIconPressed;
	private Drawable avoidHighwayIcon, avoidHighwayIconPressed;
	private Drawable highwayPreferredIcon, highwayPreferredIconPressed;
	private int textColorNormal, textColorSelected;

	private NightModeTextView nightModeAutoView, nightModeDayView,
			nightModeNightView;
	private NightModeRadioButton up3dButton, north2dButton;
	private NightModeCheckBox scaleAutoChangeCheckBox;
	/**
	 * Fixed at construction; it picks the visible sections, whether tab clicks restyle the tabs,
	 * and whether processNightMode acts.
	 */
	private boolean navigating;
	/**
	 * Optional; every handler null-checks it before notifying, so it may be set or replaced at any
	 * time.
	 */
	private SettingsListener listener;

	// Reset to its start value whenever the user touches the popup
	private static int countdown = 10;

	/**
	 * Static, so a reset from any instance changes what every caller of getCountdown sees.
	 */
	public static void resetCountdown() {
		countdown = 10;
	}

	public static int getCountdown() {
		return countdown;
	}

	/**
	 * There is no lower bound, so repeated calls keep going below zero.
	 */
	public static void decrementCountdown() {
		countdown--;
	}

	public final void setListener(SettingsListener listener) {
		this.listener = listener;
	}

	/**
	 * Depth-first walk that appends each descendant implementing NightMode in child order. It
	 * recurses into every ViewGroup child whether or not that child implements NightMode. The
	 * group passed in is not itself added; processNightMode adds the root first.
	 */
	private void collectNightModeViews(List<NightMode> list, ViewGroup vg) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			View child = vg.getChildAt(i);
			if (child instanceof NightMode)
				list.add((NightMode) child);
			if (child instanceof ViewGroup)
				collectNightModeViews(list, (ViewGroup) child);
		}
	}

	/**
	 * Each callback fires after the same value has been passed to hb, for example broadcast mode
	 * 2, 1 or 3, or -1 when the checked id matches no button.
	 */
	public interface SettingsListener {
		public void onNightModeSelected(int dayNightMode);

		public void onScaleAutoChangeChanged(boolean scaleAutoChange);

		public void onCarDirectionChanged(int carDirection);

		public void onBroadcastModeChanged(int broadcastMode);
	}

	public NaviSettingsPopup(final Context context, boolean navigating) {
		this.context = context;
		this.resources = ir.b(context);
		this.navigating = navigating;
		// Tab styling is needed only outside navigation; one of three drawable and colour sets is
		// chosen by whether ir.a equals one of two colour resource ids, with a default set
		// otherwise.
		if (!this.navigating) {
			if (ir.a == com.obdazo.R.color.abc_btn_colored_text_material) {
				this.tabBackground = this.resources
						.getDrawable(R.drawable.amap_navi_route_select_tab_bg_black);
				this.tabBackgroundPressed = this.resources
						.getDrawable(R.drawable.amap_navi_strategy_select_tab_bg_pressed_black);
				this.textColorNormal = Color.parseColor("#B4343437");
				this.textColorSelected = Color.parseColor("#FF343437");
				this.avoidJamIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_jam_black);
				this.avoidJamIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_jam_press_black);
				this.avoidFeeIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_fee_black);
				this.avoidFeeIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_fee_press_black);
				this.avoidHighwayIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_highway_black);
				this.avoidHighwayIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_highway_press_black);
				this.highwayPreferredIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_highway_preferred_black);
				this.highwayPreferredIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_highway_preferred_press_black);
			} else if (ir.a == com.obdazo.R.color.abc_btn_colored_borderless_text_material) {
				this.textColorNormal = Color.parseColor("#7F202022");
				this.textColorSelected = Color.parseColor("#CC202022");
				this.tabBackground = this.resources
						.getDrawable(R.drawable.amap_navi_route_select_tab_bg_white);
				this.tabBackgroundPressed = this.resources
						.getDrawable(R.drawable.amap_navi_strategy_select_tab_bg_pressed_white);
				this.avoidJamIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_jam_white);
				this.avoidJamIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_jam_press_white);
				this.avoidFeeIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_fee_white);
				this.avoidFeeIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_fee_press_white);
				this.avoidHighwayIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_highway_white);
				this.avoidHighwayIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_highway_press_white);
				this.highwayPreferredIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_highway_preferred_white);
				this.highwayPreferredIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_highway_preferred_press_white);
			} else {
				this.textColorNormal = Color.BLACK;
				this.textColorSelected = Color.WHITE;
				this.tabBackground = this.resources
						.getDrawable(R.drawable.amap_navi_route_select_tab_bg);
				this.tabBackgroundPressed = this.resources
						.getDrawable(R.drawable.amap_navi_strategy_select_tab_bg_pressed);
				this.avoidJamIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_jam);
				this.avoidJamIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_jam_press);
				this.avoidFeeIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_fee);
				this.avoidFeeIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_fee_press);
				this.avoidHighwayIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_highway);
				this.avoidHighwayIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_avoid_highway_press);
				this.highwayPreferredIcon = this.resources
						.getDrawable(R.drawable.amap_navi_preference_highway_preferred);
				this.highwayPreferredIconPressed = this.resources
						.getDrawable(R.drawable.amap_navi_preference_highway_preferred_press);
			}
		}
		// Returning false leaves the touch to normal dispatch; the interceptor only restarts the
		// countdown.
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				NaviSettingsPopup.resetCountdown();
				return false;
			}
		});
		rootLayout = (NightModeLinearLayout) ir
				.a(context, com.obdazo.R.array.time_unit, null);

		strategyLayout = (NightModeLinearLayout) rootLayout
				.findViewById(R.id_2.navi_sdk_layout_strategy);
		broadcastLayout = (NightModeLinearLayout) rootLayout
				.findViewById(R.id_2.navi_sdk_rly_broadcast);
		navigationModeLayout = (NightModeLinearLayout) rootLayout
				.findViewById(R.id_2.navigation_mode_view);
		dayNightModeLayout = (NightModeLinearLayout) rootLayout
				.findViewById(R.id_2.navigation_dayNight_mode);

		// Broadcast, navigation-mode and day/night sections show only while navigating; the
		// strategy section stays visible unless it is hidden further down.
		broadcastLayout.setVisibility(this.navigating ? View.VISIBLE
				: View.GONE);
		navigationModeLayout
				.setVisibility(this.navigating ? View.VISIBLE : View.GONE);
		dayNightModeLayout
				.setVisibility(this.navigating ? View.VISIBLE : View.GONE);

		Button completeButton = (Button) rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_complete);
		// Dismiss is wrapped so that a failure is printed instead of being thrown out of the
		// click.
		completeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					NaviSettingsPopup.this.dismiss();
				} catch (Throwable t) {
					t.printStackTrace();
				}

			}
		});

		broadcastLeftButton = (NightModeRadioButton) rootLayout
				.findViewById(R.id_2.navi_sdk_rly_btn_left);
		broadcastCenterButton = (NightModeRadioButton) rootLayout
				.findViewById(R.id_2.navi_sdk_rly_btn_center);
		broadcastRightButton = (NightModeRadioButton) rootLayout
				.findViewById(R.id_2.navi_sdk_rly_btn_right);
		// This runs before the group's listener is attached, so checking a button here does not
		// trigger the change handler or its AMapNavi calls.
		restoreBroadcastMode();
		broadcastGroup = (RadioGroup) rootLayout
				.findViewById(R.id_2.navi_sdk_rg_broadcast_model);
		broadcastGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						try {
							NaviSettingsPopup.resetCountdown();
							AMapNavi navi = AMapNavi.getInstance(context);
							// Stays -1 when the id matches no button, for example the -1 a
							// RadioGroup reports when cleared, and that -1 then reaches the
							// listener.
							int broadcastMode = -1;
							if (checkedId == R.id_2.navi_sdk_rly_btn_left) {
								if (navi.getIsUseInnerVoice()) {
									navi.startSpeak();
								}
								navi.setBroadcastMode(2);
								broadcastMode = 2;
								hb.b(context, broadcastMode);
							} else if (checkedId == R.id_2.navi_sdk_rly_btn_center) {
								if (navi.getIsUseInnerVoice()) {
									navi.startSpeak();
								}
								navi.setBroadcastMode(1);
								broadcastMode = 1;
								hb.b(context, broadcastMode);
							} else if (checkedId == R.id_2.navi_sdk_rly_btn_right) {
								// Right button: speech is stopped when inner voice is in use, but
								// neither setBroadcastMode nor hb.b is called; mode 3 is only
								// reported.
								if (navi.getIsUseInnerVoice()) {
									navi.stopSpeak();
								}
								broadcastMode = 3;
							}

							// The flag is true only for the right button (mode 3); the left and
							// center buttons pass false.
							hb.a(context, 3 == broadcastMode);
							if (listener != null)
								listener.onBroadcastModeChanged(broadcastMode);

							// Passes a string such as "broadcast:1" for the center button to ho.a
							// along with "composite".
							ho.a("composite", "broadcast:"
									+ String.valueOf(broadcastMode));
						} catch (Throwable t) {
							t.printStackTrace();
						}

					}
				});

		strategyTab1 = rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab1);
		strategyTab2 = rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab2);
		strategyTab3 = rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab3);
		strategyTab4 = rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab4);

		strategyTab1Icon = (ImageView) rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab1_image);
		strategyTab2Icon = (ImageView) rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab2_image);
		strategyTab3Icon = (ImageView) rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab3_image);
		strategyTab4Icon = (ImageView) rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab4_image);

		strategyTab1Text = (TextView) rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab1_text);
		strategyTab2Text = (TextView) rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab2_text);
		strategyTab3Text = (TextView) rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab3_text);
		strategyTab4Text = (TextView) rootLayout
				.findViewById(R.id_2.navi_sdk_strategy_select_tab4_text);

		// Tab 4 (highway preferred) cannot be combined with tab 2 or tab 3
		View.OnClickListener tabClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				try {
					int id = v.getId();
					if (id == R.id_2.navi_sdk_strategy_select_tab1) {
						strategyTab1Selected = !strategyTab1Selected;
						hb.b(context, strategyTab1Selected);
						// Restyling happens only when not navigating, because the drawables and
						// colours exist only then; setSelected below runs in both cases.
						if (!navigating) {
							strategyTab1.setBackgroundDrawable(strategyTab1Selected ? tabBackgroundPressed
									: tabBackground);
							strategyTab1Icon.setImageDrawable(strategyTab1Selected ? avoidJamIconPressed
									: avoidJamIcon);
							strategyTab1Text.setTextColor(strategyTab1Selected ? textColorSelected
									: textColorNormal);
						}
						strategyTab1.setSelected(strategyTab1Selected);
					} else if (id == R.id_2.navi_sdk_strategy_select_tab2) {
						strategyTab2Selected = !strategyTab2Selected;
						hb.c(context, strategyTab2Selected);
						// performClick runs tab 4's branch synchronously, which flips tab 4 off.
						// Since tab 4 is then unselected, its own checks click nothing back, so
						// the recursion stops after one step.
						if (strategyTab2Selected && strategyTab4Selected) {
							strategyTab4.performClick();
						}
						if (!navigating) {
							strategyTab2.setBackgroundDrawable(strategyTab2Selected ? tabBackgroundPressed
									: tabBackground);
							strategyTab2Icon.setImageDrawable(strategyTab2Selected ? avoidFeeIconPressed
									: avoidFeeIcon);
							strategyTab2Text.setTextColor(strategyTab2Selected ? textColorSelected
									: textColorNormal);
						}
						strategyTab2.setSelected(strategyTab2Selected);
					} else if (id == R.id_2.navi_sdk_strategy_select_tab3) {
						strategyTab3Selected = !strategyTab3Selected;
						hb.d(context, strategyTab3Selected);
						if (strategyTab3Selected && strategyTab4Selected) {
							strategyTab4.performClick();
						}
						if (!navigating) {
							strategyTab3.setBackgroundDrawable(strategyTab3Selected ? tabBackgroundPressed
									: tabBackground);
							strategyTab3Icon.setImageDrawable(strategyTab3Selected ? avoidHighwayIconPressed
									: avoidHighwayIcon);
							strategyTab3Text.setTextColor(strategyTab3Selected ? textColorSelected
									: textColorNormal);
						}
						strategyTab3.setSelected(strategyTab3Selected);
					} else if (id == R.id_2.navi_sdk_strategy_select_tab4) {
						// Example: with tabs 2 and 3 on, clicking tab 4 turns it on and then
						// clicks tab 3 and tab 2. Each of those flips itself off, so its check for
						// tab 4 is false and it does not click tab 4 again; tab 4 ends up alone.
						strategyTab4Selected = !strategyTab4Selected;
						hb.e(context, strategyTab4Selected);
						if (strategyTab4Selected && strategyTab3Selected) {
							strategyTab3.performClick();
						}
						if (strategyTab4Selected && strategyTab2Selected) {
							strategyTab2.performClick();
						}
						if (!navigating) {
							strategyTab4.setBackgroundDrawable(strategyTab4Selected ? tabBackgroundPressed
									: tabBackground);
							strategyTab4Icon.setImageDrawable(strategyTab4Selected ? highwayPreferredIconPressed
									: highwayPreferredIcon);
							strategyTab4Text.setTextColor(strategyTab4Selected ? textColorSelected
									: textColorNormal);
						}
						strategyTab4.setSelected(strategyTab4Selected);
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}

			}
		};
		strategyTab1.setOnClickListener(tabClickListener);
		strategyTab2.setOnClickListener(tabClickListener);
		strategyTab3.setOnClickListener(tabClickListener);
		strategyTab4.setOnClickListener(tabClickListener);

		// Only the selection state is applied here; the matching drawables and colours come from
		// updateTabStyles or from later clicks.
		strategyTab1Selected = hb.a(context, "NAVI_STRATEGY_TAB1");
		strategyTab2Selected = hb.a(context, "NAVI_STRATEGY_TAB2");
		strategyTab3Selected = hb.a(context, "NAVI_STRATEGY_TAB3");
		strategyTab4Selected = hb.a(context, "NAVI_STRATEGY_TAB4");

		strategyTab1.setSelected(strategyTab1Selected);
		strategyTab2.setSelected(strategyTab2Selected);
		strategyTab3.setSelected(strategyTab3Selected);
		strategyTab4.setSelected(strategyTab4Selected);

		View.OnClickListener nightModeClickListener = new View.OnClickListener() {
			public void onClick(View view) {
				// Defaults to 0 (auto), which an unmatched id also yields; day is 1 and night is
				// 2.
				int dayNightMode = 0;
				final int id = view.getId();
				if (id == R.id_2.navi_sdk_nightmode_select_auto) {
					dayNightMode = 0;
					nightModeAutoView.setSelected(true);
					nightModeDayView.setSelected(false);
					nightModeNightView.setSelected(false);
				} else if (id == R.id_2.navi_sdk_nightmode_select_day) {
					dayNightMode = 1;
					nightModeAutoView.setSelected(false);
					nightModeDayView.setSelected(true);
					nightModeNightView.setSelected(false);
				} else if (id == R.id_2.navi_sdk_nightmode_select_night) {
					dayNightMode = 2;
					nightModeAutoView.setSelected(false);
					nightModeDayView.setSelected(false);
					nightModeNightView.setSelected(true);
				}
				// Given the clicked view's context rather than the constructor's.
				hb.a(view.getContext(), dayNightMode);
				if (listener != null)
					listener.onNightModeSelected(dayNightMode);
			}
		};
		nightModeAutoView = (NightModeTextView) rootLayout
				.findViewById(R.id_2.navi_sdk_nightmode_select_auto);
		nightModeAutoView.setOnClickListener(nightModeClickListener);
		nightModeDayView = (NightModeTextView) rootLayout
				.findViewById(R.id_2.navi_sdk_nightmode_select_day);
		nightModeDayView.setOnClickListener(nightModeClickListener);
		nightModeNightView = (NightModeTextView) rootLayout
				.findViewById(R.id_2.navi_sdk_nightmode_select_night);
		nightModeNightView.setOnClickListener(nightModeClickListener);
		// Any value other than 0, 1 or 2 leaves all three views unselected.
		int currentDayNightMode = hb.a(context, "DAY_NIGHT_MODE", 0);
		if (currentDayNightMode == 0) {
			nightModeAutoView.setSelected(true);
			nightModeDayView.setSelected(false);
			nightModeNightView.setSelected(false);
		} else if (currentDayNightMode == 1) {
			nightModeAutoView.setSelected(false);
			nightModeDayView.setSelected(true);
			nightModeNightView.setSelected(false);
		} else if (currentDayNightMode == 2) {
			nightModeAutoView.setSelected(false);
			nightModeDayView.setSelected(false);
			nightModeNightView.setSelected(true);
		}

		this.up3dButton = (NightModeRadioButton) rootLayout
				.findViewById(R.id_2.navigation_3d_up_radio_btn);
		this.north2dButton = (NightModeRadioButton) rootLayout
				.findViewById(R.id_2.navigation_2d_north_radio_btn);
		View.OnClickListener directionClickListener = new View.OnClickListener() {
			public void onClick(View view) {
				// 2 goes with the 3D up button and 1 with the 2D north button; an unmatched id
				// keeps 2.
				int carDirection = 2;
				final int id = view.getId();
				if (id == R.id_2.navigation_3d_up_radio_btn) {
					carDirection = 2;
					up3dButton.setSelected(true);
					north2dButton.setSelected(false);
				} else if (id == R.id_2.navigation_2d_north_radio_btn) {
					carDirection = 1;
					up3dButton.setSelected(false);
					north2dButton.setSelected(true);
				}
				hb.c(view.getContext(), carDirection);
				if (listener != null)
					listener.onCarDirectionChanged(carDirection);
			}
		};
		up3dButton.setOnClickListener(directionClickListener);
		north2dButton.setOnClickListener(directionClickListener);
		// Any value other than 1 or 2 leaves both buttons unselected.
		int currentCarDirection = hb.a(context, "CAR_DIRECTION_MODE", 2);
		if (currentCarDirection == 2) {
			up3dButton.setSelected(true);
			north2dButton.setSelected(false);
		} else if (currentCarDirection == 1) {
			up3dButton.setSelected(false);
			north2dButton.setSelected(true);
		}

		scaleAutoChangeCheckBox = (NightModeCheckBox) rootLayout
				.findViewById(R.id_2.chk_scale_auto_change);
		scaleAutoChangeCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A CheckBox toggles itself before its click listener runs, so isChecked already
				// holds the new state.
				hb.f(v.getContext(), scaleAutoChangeCheckBox.isChecked());
				if (listener != null)
					listener.onScaleAutoChangeChanged(scaleAutoChangeCheckBox
							.isChecked());
			}
		});
		// setChecked does not invoke the click listener, so restoring the state here sends nothing
		// to hb or the listener.
		scaleAutoChangeCheckBox.setChecked(hb.a(context,
				"SCALE_AUTO_CHANGE", true));

		if (!AmapNaviPage.getInstance().isShowRouteStrategyPreferenceView()) {
			strategyLayout.setVisibility(View.GONE);
			// The cast requires the broadcast section's layout params to be LinearLayout params.
			// Zeroing topMargin lets that section sit at the top once the strategy section is
			// gone.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) broadcastLayout
					.getLayoutParams();
			lp.topMargin = 0;
			broadcastLayout.setLayoutParams(lp);
		}

		this.setContentView(this.rootLayout);
		// -1 is MATCH_PARENT, so the popup fills both dimensions, and focusable lets it take key
		// input such as back.
		this.setHeight(-1);
		this.setWidth(-1);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(new ColorDrawable(-1342177280));
	}

	/**
	 * Applies, for all four tabs at once, the same selected or unselected background, icon and
	 * text colour the click handler uses, read from the current flags. Unlike the click handler,
	 * it does not check navigating.
	 */
	public final void updateTabStyles() {
		strategyTab1.setBackgroundDrawable(strategyTab1Selected ? tabBackgroundPressed
				: tabBackground);
		strategyTab1Icon.setImageDrawable(strategyTab1Selected ? avoidJamIconPressed
				: avoidJamIcon);
		strategyTab1Text.setTextColor(strategyTab1Selected ? textColorSelected
				: textColorNormal);

		strategyTab2.setBackgroundDrawable(strategyTab2Selected ? tabBackgroundPressed
				: tabBackground);
		strategyTab2Icon.setImageDrawable(strategyTab2Selected ? avoidFeeIconPressed
				: avoidFeeIcon);
		strategyTab2Text.setTextColor(strategyTab2Selected ? textColorSelected
				: textColorNormal);

		strategyTab3.setBackgroundDrawable(strategyTab3Selected ? tabBackgroundPressed
				: tabBackground);
		strategyTab3Icon.setImageDrawable(strategyTab3Selected ? avoidHighwayIconPressed
				: avoidHighwayIcon);
		strategyTab3Text.setTextColor(strategyTab3Selected ? textColorSelected
				: textColorNormal);

		strategyTab4.setBackgroundDrawable(strategyTab4Selected ? tabBackgroundPressed
				: tabBackground);
		strategyTab4Icon
				.setImageDrawable(strategyTab4Selected ? highwayPreferredIconPressed
						: highwayPreferredIcon);
		strategyTab4Text.setTextColor(strategyTab4Selected ? textColorSelected
				: textColorNormal);
	}

	/**
	 * In mute mode the right button is checked whatever is stored. Otherwise 2 checks left, 1
	 * checks center, and any other value leaves the current check as it is. After construction,
	 * setChecked fires the group's listener, which repeats the AMapNavi and hb calls.
	 */
	public final void restoreBroadcastMode() {
		if (AmapRouteActivity.isMuteMode) {
			broadcastRightButton.setChecked(true);
		} else {
			int broadcastMode = hb.a(this.context,
					"SCALE_BROADCAST_CHANGE",
					2);
			if (broadcastMode == 2) {
				broadcastLeftButton.setChecked(true);
			} else if (broadcastMode == 1) {
				broadcastCenterButton.setChecked(true);
			}
		}
	}

	@Override
	public final void processNightMode(boolean dayNightMode) {
		if (this.navigating
				&& ir.a != com.obdazo.R.color.abc_btn_colored_text_material) {
			if (ir.a != com.obdazo.R.color.abc_btn_colored_borderless_text_material) {
				List<NightMode> nightModeViews = new LinkedList<NightMode>();
				nightModeViews.add(this.rootLayout);
				this.collectNightModeViews(nightModeViews, this.rootLayout);
				for (NightMode view : nightModeViews) {
					if (view != null)
						view.processNightMode(dayNightMode);
				}
			}
		}
	}
}
