/*
 * Shows a fixed help page in an in-app WebView with JavaScript turned on, under a title bar whose
 * close icon finishes the activity. The back key first steps back through the WebView's own page
 * history and only leaves the screen once that history is empty.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;

public class AboutTipHelp extends BaseActivity {

    private WebView webView;
    String URL="http://api.help.example/appServer/help/abouttips.html";
    private TextView wb_title;
    @Override
    protected int rootView() {
        return R.layout.activity_user_manal_help;
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.webview);
        wb_title = (TextView) findViewById(R.id.wb_title);
        wb_title.setText("关于小费");
        findViewById(R.id.iv_webview_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(URL);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键优先在网页内后退
        boolean b;
        // canGoBack is checked so the back key closes the activity only when there is no earlier
        // page; any other key goes straight to the base handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
}
