/*
 * Shows an about/help web page whose address carries the app's version and market name in its
 * query string. onCreate builds the address from the version and metadata lookups, enables
 * JavaScript and keeps navigation inside the WebView. getVersionCode is a separate static helper
 * that onCreate does not call.
 */
package com.yw.zaodao.qqxs.ui.webview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.ProductFlavorsUtil;

public class AboutHelp extends AppCompatActivity{

    /**
     * onCreate appends to this once. Example: version "2.1" with market "abc" gives an address
     * ending in "?versions=2.1abc".
     */
    String URL = "http://www.app-site.example/share/html/AboutUs.html?versions=";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_help);
        webView = (WebView) findViewById(R.id.webview);

        findViewById(R.id.iv_webview_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String appVersionName = ProductFlavorsUtil.getAppVersionName(getApplication());

        String marketName =ProductFlavorsUtil.getApplicationMetaValue(getApplication());
        // The market name is joined straight onto the version, with no separator.
        appVersionName += marketName;
        URL = URL + appVersionName;

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        // 当需要从一个网页跳转到另一个网页时，目标网页仍然在当前webview显示，而不是打开系统浏览器。
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(URL);

    }

    /**
     * 获取当前应用程序的版本号
     * @param context
     * @return
     */
    public static String getVersionCode(Context context) {
        // Any failure in the package lookup yields "0" instead of throwing.
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
}
