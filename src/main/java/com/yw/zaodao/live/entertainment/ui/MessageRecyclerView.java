/*
 * RecyclerView that makes its own vertical layout manager and message adapter, and keeps the
 * newest message in view after each one is appended.
 */
package com.yw.zaodao.live.entertainment.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yw.zaodao.live.entertainment.adapter.MessageListAdapter;

/**
 * 聊天室消息列表，新消息追加并滚到底部
 */
public class MessageRecyclerView extends RecyclerView {

    private final MessageListAdapter adapter;

    /**
     * This two-argument constructor is the one used when the view is inflated from XML. The
     * adapter is created here and cannot be replaced, because the field is final.
     */
    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageListAdapter(context);
        setAdapter(adapter);
    }

    public void addMessageData(IMMessage message) {
        adapter.addMessageData(message);
        // The scroll happens after the append, so the target is the index of the message just
        // added (count 5 scrolls to position 4).
        scrollToPosition(adapter.getItemCount() - 1);
    }
}
