// Stands in for Getui's GTIntentService (not on Maven Central; push is a server that can't be had): an IntentService that hands
// a message put in its start intent ("message" extra, or "clientid") to the subclass callbacks.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    public GTIntentService() {
        super("GTIntentService");
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        Object msg = intent.getSerializableExtra("message");
        if (msg instanceof GTTransmitMessage) onReceiveMessageData(this, (GTTransmitMessage) msg);
        if (msg instanceof GTCmdMessage) onReceiveCommandResult(this, (GTCmdMessage) msg);
        if (intent.hasExtra("clientid")) onReceiveClientId(this, intent.getStringExtra("clientid"));
    }
}
