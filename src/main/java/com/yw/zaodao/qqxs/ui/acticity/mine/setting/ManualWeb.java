/*
 * Shows a web page in an in-app WebView with JavaScript enabled. The page and its toolbar title
 * come from the url and title string extras of the Intent that started the activity. All of the
 * work is done in initData, and initView and setUpView are left empty.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;

public class ManualWeb extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    @Override
    protected int rootView() {
        return R.layout.activity_manual;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        webView.getSettings().setJavaScriptEnabled(true);

        String title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);

        String url = getIntent().getStringExtra("url");
        // 使用WebViewClient，让WebView对象来响应请求网页，而不是使用系统浏览器响应
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
