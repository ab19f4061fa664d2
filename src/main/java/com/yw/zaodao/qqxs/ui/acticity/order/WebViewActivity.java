/*
 * Web screen whose page address is the launching intent's "targetUrl" extra, or null if that extra
 * is absent.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import com.yw.zaodao.qqxs.base.BaseWebActivity;

public class WebViewActivity extends BaseWebActivity {
    @Override
    public String getUrl() {
        return getIntent().getStringExtra("targetUrl");
    }
}
