// Stands in for SocialSDK's share screen (not on Maven Central; WeChat/QQ/Weibo sharing is a sign-in service): answers "cancelled" on the bus.
package com.elbbbird.android.socialsdk;

import android.app.Activity;
import android.os.Bundle;

import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.ShareBusEvent;

public class SocialShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SocialShareScene scene = (SocialShareScene) getIntent().getSerializableExtra("scene");
        BusProvider.getInstance().post(new ShareBusEvent(ShareBusEvent.TYPE_CANCEL, scene == null ? 0 : scene.getType()));
        finish();
    }
}
