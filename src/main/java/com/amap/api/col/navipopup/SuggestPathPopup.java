/*
 * Shows a SuggestPathPopView in a full-width, transparent, non-focusable popup whose height comes
 * from ip.a applied to the view's tip height, and closes it when the tip view reports that it has
 * hidden.
 */
package com.amap.api.col.navipopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.navi.view.ForbiddenTipView;
import com.amap.api.navi.view.SuggestPathPopView;
import com.obdazo.R;

public final class SuggestPathPopup extends PopupWindow {
	private SuggestPathPopView tipView;

	public SuggestPathPopup(Context context) {
		View inflateView = ir.a(context, R.array.yes_or_no, null);
		tipView = (SuggestPathPopView) inflateView.findViewById(com.amap.api.navi.R.id_2.navi_sdk_lbs_suggestpath_tip);
		tipView.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_tip_bg_white);
		setContentView(inflateView);
		setOutsideTouchable(true);
		ColorDrawable cd = new ColorDrawable(0x00000000);
		setBackgroundDrawable(cd);
		setHeight(ip.a(context, SuggestPathPopView.TIP_HEIGHT));
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Not focusable, so the window beneath keeps key input.
		setFocusable(false);
	}

	/**
	 * Each call replaces the tip listener; only onTipHide has an effect, dismissing this popup,
	 * while onTipShow does nothing.
	 */
	public final void showPathInfo(String pathChoice, String pathDesc, long routeId) {
		tipView.updatePathInfo(pathChoice, pathDesc, routeId);
		tipView.setTipListener(new ForbiddenTipView.TipVisibleListener() {
			@Override
			public void onTipHide() {
				SuggestPathPopup.this.dismiss();
			}

			@Override
			public void onTipShow() {
			}
		});
	}
}
