/*
 * Shows a web page in a WebView added at runtime. The top bar gets its title and colour from the
 * launching intent's "title" and "title_bg" extras, and the page address comes from "url".
 */
package com.obdazo.webview;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdazo.R;
import com.obdazo.base.BaseActivity;

/**
 * 通用网页：标题和地址由 BaseGoto.toWebView 传入
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void initView() {
        getTopBar().setTitle(getIntent().getStringExtra("title"));
        // "title_bg" carries a colour resource id and defaults to blue when absent.
        getTopBar().setBackgroundColor(getResources().getColor(getIntent().getIntExtra("title_bg", R.color.blue)));
        WebView webView = new WebView(this);
        webView.setId(R.id.webView);
        // A WebViewClient keeps links opening inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        ((ViewGroup) findViewById(getLayoutResId())).addView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public int getLayoutResId() {
        return R.id.frame_web_view;
    }
}
