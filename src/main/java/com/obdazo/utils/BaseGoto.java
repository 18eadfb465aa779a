package com.obdazo.utils;

import android.content.Context;
import android.content.Intent;

import com.obdazo.webview.WebViewActivity;

public class BaseGoto {

    /**
     * 通用WebView，传入参数是否有状态栏、Title背景、返回主题
     * @param context
     * @param Title
     * @param url
     * @param flag true时，同时设置状态栏背景等
     * @param title_bgResId Title背景
     * @param back_resId 返回键图标
     */
    public static void toWebView(Context context, String Title, String url, int title_bgResId, int back_resId, boolean flag) {
        // The extra keys here must match the ones WebViewActivity reads; renaming one silently
        // drops that setting.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", Title);
        intent.putExtra("url", url);
        intent.putExtra("title_bg", title_bgResId);
        intent.putExtra("back_res", back_resId);
        intent.putExtra("status_bar", flag);//同时设置状态栏背景等
        // A non-Activity context would need FLAG_ACTIVITY_NEW_TASK for this start to succeed.
        context.startActivity(intent);
    }
}
