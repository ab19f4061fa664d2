// Stands in for NIM UIKit's P2P session screen (a source module, never published): the conversation with the intent's
// "account" from the NIM stand-in's MsgService, one "name: text" line per message, and a box that sends a text to it.
package com.netease.nim.uikit;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class P2PMessageActivity extends Activity {
    private final MsgService msg = NIMClient.getService(MsgService.class);
    private final Observer<List<IMMessage>> incoming = messages -> show();
    private String account;
    private TextView lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra("account");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        lines = new TextView(this);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text)) return;
            msg.sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text), false);
            input.setText("");
            show();
        });
        layout.addView(lines);
        layout.addView(input);
        layout.addView(send);
        setContentView(layout);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
        show();
    }

    private void show() {
        StringBuilder s = new StringBuilder();
        for (IMMessage m : msg.queryMessageListBlock(account, SessionTypeEnum.P2P))
            s.append(UserInfoHelper.getUserTitleName(m.getFromAccount(), SessionTypeEnum.P2P)).append(": ").append(m.getContent()).append('\n');
        lines.setText(s.toString().trim());
    }

    // The open session is the chatting account: its unread count goes to 0 and stays there until the screen leaves.
    @Override
    protected void onResume() {
        super.onResume();
        msg.setChattingAccount(account, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        msg.setChattingAccount(null, SessionTypeEnum.None);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroy();
    }
}
