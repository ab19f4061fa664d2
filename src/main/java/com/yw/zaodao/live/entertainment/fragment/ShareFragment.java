/*
 * Builds one share scene for a live stream and sends it to a share activity when the user taps a
 * target. onCreateView inflates the layout, wires six share buttons, then picks the stream id and
 * text. An id passed in the arguments means a viewer is sharing that stream; otherwise the own id
 * stored in AuthPreferences is used. The id is appended to the share page address, and the text
 * becomes the title. Each button only changes the type of the shared scene field before
 * startActivityForResult packs the scene into an intent.
 */
package com.yw.zaodao.live.entertainment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.im.config.AuthPreferences;

public class ShareFragment extends Fragment {

    FragmentActivity mContext;

    private LinearLayout llWechat;
    private LinearLayout llWechatWeChatTimeline;
    private LinearLayout llWeibo;
    private LinearLayout llQQ;
    private LinearLayout llQZone;
    private LinearLayout llMore;
    private String qqxsid;
    private String audienceQqxsid;
    private String desc;
    /**
     * One scene object lasts for the fragment's whole life, and clicks change its type in place.
     * Whatever one button sets therefore stays for the next share until something overwrites it.
     */
    SocialShareScene scene = new SocialShareScene(0,"区区小事","","","http://static.app.example/logo.png","");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_social_share, container, false);
        initView(rootView);

        // If no arguments were set, getArguments returns null and the resulting exception is
        // caught here. audienceQqxsid then stays null, so the anchor branch below is taken.
        try {
            audienceQqxsid = getArguments().getString("QQXSID");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //主播分享自己的ID
        if (TextUtils.isEmpty(audienceQqxsid)) {
             qqxsid = AuthPreferences.getString("QQXSID");
             desc = "我的主场秀已经开播！来区区小事，看我直播吧！";
        }
        //如果是观众，分享主播的ID
        else {
            qqxsid = audienceQqxsid;
            desc = "这个漂亮主播居然就住我家附近？快来看看吧！";
        }
        // initView has already attached the listeners, but they read the scene only when clicked,
        // which is after these setters run.
        scene.setUrl("http://share.app.example/html/playShare.html?QQXSId="+qqxsid);
        scene.setTitle(desc);
        return rootView;
    }

    private void initView(View rootView) {
        llWechat = (LinearLayout) rootView.findViewById(R.id.social_share_sb_wechat);
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button sets its own type number from 0 to 5; the receiving activity reads
                // this number from the scene.
                scene.setType(2);
                startActivityForResult();
            }
        });

        llWechatWeChatTimeline = (LinearLayout) rootView.findViewById(R.id.social_share_sb_wechat_timeline);
        llWechatWeChatTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scene.setType(3);
                startActivityForResult();
            }
        });

        llWeibo = (LinearLayout) rootView.findViewById(R.id.social_share_sb_weibo);
        llWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scene.setType(1);
                // Only this button copies desc into the scene description. The other buttons leave
                // the description as it is, including a value set by an earlier tap here.
                scene.setDesc(desc);
                startActivityForResult();

            }
        });

        llQQ = (LinearLayout) rootView.findViewById(R.id.social_share_sb_qq);
        llQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scene.setType(4);
                startActivityForResult();
            }
        });

        llQZone = (LinearLayout) rootView.findViewById(R.id.social_share_sb_qzone);
        llQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scene.setType(5);
                startActivityForResult();
            }
        });

        llMore = (LinearLayout) rootView.findViewById(R.id.social_share_sb_more);
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scene.setType(0);
                startActivityForResult();
            }
        });

    }

    /**
     * Sends an implicit intent matched by the action and the "qqxs" category. The scene travels
     * serialized under the "scene" key, where the receiver reads it back. The method calls
     * startActivity, so no result comes back to this fragment.
     */
    private void startActivityForResult() {
        Intent intent = new Intent();
        intent.setAction("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY");
        intent.addCategory("qqxs");
        Bundle bundle = new Bundle();
        bundle.putSerializable("scene", scene);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
