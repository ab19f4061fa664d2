/*
 * List adapter that shows each interaction member's nick in a plain TextView and hands the tapped
 * member to the listener given at construction. It reads the caller's list directly, so changes to
 * that list appear once the adapter is told to refresh.
 */
package com.yw.zaodao.live.entertainment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yw.zaodao.live.entertainment.model.InteractionMember;

import java.util.List;

/**
 * 互动成员列表，点击成员回调 MemberLinkListener
 */
public class InteractionAdapter extends BaseAdapter {

    public interface MemberLinkListener {
        void onClick(InteractionMember member);
    }

    private final List<InteractionMember> data;

    private final Context context;

    private final MemberLinkListener listener;

    public InteractionAdapter(List<InteractionMember> data, Context context, MemberLinkListener listener) {
        this.data = data;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView; the click listener is set again each
        // time, so a reused view reports its current member, not the one it first showed.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final InteractionMember member = data.get(position);
        view.setText(member.getNick());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(member);
            }
        });
        return view;
    }
}
