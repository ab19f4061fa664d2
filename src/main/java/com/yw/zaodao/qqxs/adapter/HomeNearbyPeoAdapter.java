/*
 * Shows one row of nearby users' avatars in a horizontal scroll strip, as one block of a vlayout
 * DelegateAdapter page. The holder's scroll view holds a LinearLayout as its first child. On each
 * bind that layout is emptied and refilled with one rounded image for each entry in the list given
 * to the constructor. Glide loads each head image and falls back to a default icon. Tapping an
 * avatar opens that person's home page, but only when the hosting BaseActivity reports a logged-in
 * state.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.RoundImageView;

import java.util.List;

/**
 * 邻里界面顶部附近人
 */
public class HomeNearbyPeoAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Stored as passed in, not copied. Every entry becomes one avatar on each bind.
     */
    List<HotPageInfo.nearbyUserInfo> nearbyUserInfoList;

    public HomeNearbyPeoAdapter(Context context, List<HotPageInfo.nearbyUserInfo> nearbyUserInfos) {
        this.context = context;
        this.nearbyUserInfoList = nearbyUserInfos;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params of the XML root are not resolved
        // against the RecyclerView.
        return new HomeNearbyHolder(LayoutInflater.from(context).inflate(R.layout.view_home_top_nearby_people, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LinearLayout) ((HomeNearbyHolder) holder).horizontalScrollView.getChildAt(0)).removeAllViews();
        // The strip was emptied just before this check. A rebound or recycled holder therefore
        // starts empty instead of adding a second set of avatars.
        if (holder instanceof HomeNearbyHolder) {
            for (HotPageInfo.nearbyUserInfo info : nearbyUserInfoList) {
                RoundImageView roundImageView = new RoundImageView(context);
                // Each avatar is 85 dp square with a 4 dp bottom margin. DeviceUtils converts
                // these sizes to pixels.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        DeviceUtils.dipToPX(App.getInstance(), 85), DeviceUtils.dipToPX(App.getInstance(),
                        85));
                lp.setMargins(0, 0, 0, DeviceUtils.dipToPX(App.getInstance(), 4));
                roundImageView.setLayoutParams(lp);
                roundImageView.setType(0);
                roundImageView.setBorderRadius(4);
                //加载图片
                Glide.with(context).load(StringUtil.isEmpty(info.getHeadimg()) ? R.mipmap.icon_define : info.getHeadimg())
                        .error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into(roundImageView);
                roundImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context is cast to BaseActivity, so the adapter must be built with
                        // such an activity. The profile screen opens only when examineLoginStatus
                        // returns true, and it gets the user id under the "userid" extra.
                        if (((BaseActivity) context).examineLoginStatus()) {
                            context.startActivity(new Intent(context, PersonHomePageAct.class).putExtra("userid", info.getUserid()));

                        }
                    }
                });
                ((LinearLayout) ((HomeNearbyHolder) holder).horizontalScrollView.getChildAt(0)).addView(roundImageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one item, because all avatars live inside this single row. An empty list still
        // produces one empty strip.
        return 1;
    }

    class HomeNearbyHolder extends RecyclerView.ViewHolder {
        HorizontalScrollView horizontalScrollView;

        public HomeNearbyHolder(View itemView) {
            super(itemView);
            // The first child of this scroll view must be a LinearLayout, because the bind code
            // casts it to one.
            horizontalScrollView = itemView.findViewById(R.id.nearby_people_horizontal);
        }
    }

}
