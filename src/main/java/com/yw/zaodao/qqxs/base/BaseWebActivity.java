/*
 * Shows the page from getUrl() in the WebView of the activity_about_help layout with JavaScript
 * enabled, and closes when the layout's close button is tapped.
 */
package com.yw.zaodao.qqxs.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yw.zaodao.qqxs.R;

/**
 * 网页页面: 子类给出 getUrl()
 */
public abstract class BaseWebActivity extends AppCompatActivity {

    public abstract String getUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_help);
        findViewById(R.id.iv_webview_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }
}
