/*
 * An activity that loads one fixed page into a WebView with JavaScript enabled and closes itself
 * when the close view is tapped.
 */
package com.yw.zaodao.qqxs.widget;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.yw.zaodao.qqxs.R;

/**
 * WebView
 */
public class RequireManagerHelp extends AppCompatActivity {
    String URL = "http://share.sample.example/h5/html/deal.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_require_manager_help);

        WebView webView = (WebView) findViewById(R.id.webview);

        findViewById(R.id.iv_webview_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // JavaScript is switched on before loadUrl so the page's scripts run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(URL);
    }
}
