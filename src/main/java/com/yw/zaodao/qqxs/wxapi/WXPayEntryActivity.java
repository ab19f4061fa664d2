/*
 * Receives WeChat pay results. The intent from onCreate or onNewIntent is handed to
 * IWXAPI.handleIntent, which calls back onResp with the result. onResp sends the errCode as an int
 * extra "message" in a "wx.msg.receiver" broadcast, shows a toast and closes the activity.
 */
package com.yw.zaodao.qqxs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调: 微信把支付结果交给这里, 再以广播(wx.msg.receiver)告诉支付页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this new intent instead of the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    // 0: 支付成功, 其他: 支付未完成
    @Override
    public void onResp(BaseResp resp) {
        // Receivers must read "message" as an int, because errCode is put as an int extra.
        sendBroadcast(new Intent("wx.msg.receiver").putExtra("message", resp.errCode));
        Toast.makeText(this, resp.errCode == 0 ? "支付成功" : "支付未完成", Toast.LENGTH_SHORT).show();
        // Finishing right away means this activity never stays on screen after the result.
        finish();
    }
}
