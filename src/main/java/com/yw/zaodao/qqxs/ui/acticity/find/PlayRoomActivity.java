/*
 * Shows the activity room screen as a paged list of activities loaded from the server, with a
 * header of featured rooms and a banner above it. getCommListData runs in two modes. REFRESH
 * clears the list and resets the lastindicator cursor; LOAD_MORE, triggered by the adapter through
 * onLoadMoreRequested, appends the next page using the cursor from the previous response. The
 * header is created on the first successful refresh and reused after that. Tapping a list row or a
 * header room opens HelpRoomListActivity, and the button in the bar opens a dialog for choosing
 * which kind of topic to publish.
 */
package com.yw.zaodao.qqxs.ui.acticity.find;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.JoyActivityInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.others.ReleaseTopicDynamicAct;
import com.yw.zaodao.qqxs.ui.acticity.others.ReleaseTopicVoiceActivity;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CreateTopicDialog;
import com.yw.zaodao.qqxs.widget.CusPlayRoomHead;
import com.yw.zaodao.qqxs.widget.CustomLoadMoreView;
import com.yw.zaodao.qqxs.widget.StatusWidget;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 趣味活动室
 */

public class PlayRoomActivity extends PermissionActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "PlayRoomActivity";

    TextView toolbarTitle;
    TextView playRoomIPlay;
    RecyclerView playRoomRecyclerview;

    /**
     * Sent to the server as the page size, and also the threshold for the last page: a response
     * with fewer items than this ends paging.
     */
    static int PAGE_NUMS = 10;
    /**
     * REFRESH and LOAD_MORE are compared against the MODEL argument of getCommListData to decide
     * whether existing data is cleared first.
     */
    static int REFRESH = 1;
    static int LOAD_MORE = 2;
    /**
     * Backing list handed to quickAdapter; rows are added and cleared through the adapter rather
     * than through this list.
     */
    List<JoyActivityInfo.AppJoyActivity> commonBeanList;
    BaseQuickAdapter<JoyActivityInfo.AppJoyActivity, BaseViewHolder> quickAdapter;
    /**
     * Paging cursor taken from the previous response and sent as lastIndicator; it is empty for
     * the first page and reset to empty on every refresh.
     */
    String lastindicator = "";
    /**
     * Stays null until the first successful refresh, so onPause must check it before touching the
     * banner.
     */
    CusPlayRoomHead headerView;


    @Override
    protected int rootView() {
        return R.layout.activity_play_room;
    }

    @Override
    protected void initView() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        playRoomIPlay = (TextView) findViewById(R.id.play_room_i_play);
        playRoomRecyclerview = (RecyclerView) findViewById(R.id.play_room_recyclerview);
        initRecyclerView();
        playRoomIPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateTopicDialog createTopicDialog = new CreateTopicDialog(PlayRoomActivity.this);
                createTopicDialog.setTopicSelectListener(new CreateTopicDialog.TopicSelectListener() {
                    @Override
                    public void topicSelectCallback(int type) {
                        // Types 0 and 1 both open the dynamic topic editor, without and with
                        // pictures. Type 2 opens the voice editor, and type 3 only shows a notice.
                        // Each case acts only when examineLoginStatus returns true.
                        switch (type) {
                            case 0:
                                if (examineLoginStatus())
                                    startActivity(new Intent(PlayRoomActivity.this, ReleaseTopicDynamicAct.class)
                                            .putExtra("Picture", false).putExtra("MainType", 0));
                                break;
                            case 1:
                                if (examineLoginStatus())
                                    startActivity(new Intent(PlayRoomActivity.this, ReleaseTopicDynamicAct.class)
                                            .putExtra("Picture", true).putExtra("MainType", 0));
                                break;
                            case 2:
                                if (examineLoginStatus())
                                    startActivity(new Intent(PlayRoomActivity.this, ReleaseTopicVoiceActivity.class)
                                            .putExtra("MainType", 0));
                                break;
                            case 3:
                                if (examineLoginStatus())
                                    showBasicNoTitle("提示", "该类型行活动暂未开放", null, "知道了", null);
                                break;
                        }
                    }
                });
                createTopicDialog.show();
            }
        });
    }

    private void initRecyclerView() {
        commonBeanList = new ArrayList<>();
        quickAdapter = new BaseQuickAdapter<JoyActivityInfo.AppJoyActivity, BaseViewHolder>(playRoomRecyclerview, R.layout.item_play_room, commonBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, final JoyActivityInfo.AppJoyActivity item, int position, boolean isScrolling) {
                helper.setText(R.id.item_play_room_title, item.getTitle());
                // A null amount is shown as 0 rather than the text "null".
                helper.setText(R.id.item_play_room_desc, "已产生" + (item.getAmount() == null ? "0" : item.getAmount()) + "条");
                // The label badge is hidden when the label is empty. When it shows, the label "置顶"
                // gets the green background and any other label gets the red one.
                helper.getView(R.id.item_play_room_property).setVisibility(StringUtil.isEmpty(item.getLabel()) ? View.GONE : View.VISIBLE);
                if ("置顶".equals(item.getLabel())) {
                    helper.getView(R.id.item_play_room_property).setBackgroundResource(R.drawable.green_circle_shape);
                } else {
                    helper.getView(R.id.item_play_room_property).setBackgroundResource(R.drawable.red_circle_msg_shape);
                }

                helper.setText(R.id.item_play_room_property, StringUtil.isEmpty(item.getLabel()) ? "" : item.getLabel());
                helper.getView(R.id.item_play_room_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the title under the target class name as key, the type as an int
                        // and the id as a string, the same extras the header click sends.
                        startActivity(new Intent(PlayRoomActivity.this, HelpRoomListActivity.class)
                                .putExtra(HelpRoomListActivity.class.getName(), item.getTitle())
                                .putExtra("type", item.getType().intValue())
                                .putExtra("actsId", item.getId() + ""));
                    }
                });
                // The large icon prefers the remote typeUrl image. Otherwise it picks a local icon
                // by which content is present, checking in order photo, voice, then details; if
                // none is set, the image view is not loaded here.
                if (!StringUtil.isEmpty(item.getTypeUrl()))
                    Glide.with(mContext).load(item.getTypeUrl()).into((ImageView) (helper.getView(R.id.item_play_room_img)));
                else if (!StringUtil.isEmpty(item.getPhotourl())) {
                    Glide.with(mContext).load(R.mipmap.icon_help_tupian).into((ImageView) (helper.getView(R.id.item_play_room_img)));
                } else if (!StringUtil.isEmpty(item.getVoiceurl())) {
                    Glide.with(mContext).load(R.mipmap.icon_help_yinyue).into((ImageView) (helper.getView(R.id.item_play_room_img)));
                } else if (!StringUtil.isEmpty(item.getDetails())) {
                    Glide.with(mContext).load(R.mipmap.icon_help_wenan).into((ImageView) (helper.getView(R.id.item_play_room_img)));
                }
                // The small type icon follows the same photo, voice, details order but has no
                // remote image option.
                if (!StringUtil.isEmpty(item.getPhotourl())) {
                    Glide.with(mContext).load(R.mipmap.icon_min_tupian).into((ImageView) (helper.getView(R.id.item_play_room_type)));
                } else if (!StringUtil.isEmpty(item.getVoiceurl())) {
                    Glide.with(mContext).load(R.mipmap.icon_min_yinyue).into((ImageView) (helper.getView(R.id.item_play_room_type)));
                } else if (!StringUtil.isEmpty(item.getDetails())) {
                    Glide.with(mContext).load(R.mipmap.icon_min_wenzi).into((ImageView) (helper.getView(R.id.item_play_room_type)));
                }
            }
        };
        quickAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this activity as the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested and fetches the next page.
        quickAdapter.setOnLoadMoreListener(this);
        playRoomRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        playRoomRecyclerview.setAdapter(quickAdapter);
    }

    @Override
    protected void setUpView() {
        toolbarTitle.setText("欢乐活动室");
    }

    @Override
    protected void initData() {
        // The first load is a refresh, so the cursor starts empty and the header is built from its
        // response.
        getCommListData(REFRESH);
    }

    private void getCommListData(final int MODEL) {
        // Cancels through HttpUtil using this activity, the same object passed to postCommon
        // below, before a new request is issued.
        HttpUtil.getInstance().cancel(this);
        // A refresh resets the cursor and load-more state and empties the adapter before the
        // request, so the new first page is not appended after old rows.
        if (MODEL == REFRESH) {
            lastindicator = "";
            quickAdapter.loadMoreEnd(false);
            quickAdapter.clearData();
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("limit", "" + PAGE_NUMS);
        params.put("lastIndicator", lastindicator);

        HttpUtil.getInstance().postCommon(this, params, "https://api.sample.example/app/api/joyActivityRoom.action", new CommonHttpCallback<ResultBean<JoyActivityInfo>>() {
            @Override
            public ResultBean<JoyActivityInfo> parse(String data) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic type ResultBean<JoyActivityInfo>, which Gson
                // needs to build the nested data object instead of a generic map.
                Type objectType = new TypeToken<ResultBean<JoyActivityInfo>>() {
                }.getType();
                ResultBean<JoyActivityInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<JoyActivityInfo> resultBean) {
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    // A successful response with no list stops paging without changing the cursor
                    // or the rows.
                    if (resultBean.getData().getAppJoyActivityList() == null) {
                        quickAdapter.loadMoreEnd(true);
                    } else {
                        // The cursor is saved before the rows are added, so the next LOAD_MORE
                        // request continues after this page.
                        lastindicator = resultBean.getData().getLastIndicator();
                        quickAdapter.addData(resultBean.getData().getAppJoyActivityList());
                        // Only a refresh response rebuilds the header; load-more pages leave it as
                        // it is.
                        if (MODEL == REFRESH) {
                            addHeadView(resultBean.getData());
                        }
                        // With PAGE_NUMS 10, a page of 7 marks the end through loadMoreEnd(true),
                        // while a page of 10 calls loadMoreComplete so another request can follow.
                        // The empty view is set only when the adapter holds no rows after adding
                        // this page.
                        if (resultBean.getData().getAppJoyActivityList().size() < PAGE_NUMS) {
                            if (quickAdapter.getData().size() < 1) {
                                quickAdapter.setEmptyView(new StatusWidget(PlayRoomActivity.this));
                            }
                            quickAdapter.loadMoreEnd(true);
                        } else {
                            quickAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // When the server reports failure or sends no data, paging stops and the toast
                    // shows the error code joined directly to the message.
                    quickAdapter.loadMoreEnd(true);
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int errCode, String msg) {
                // A request failure ends paging the same way as a server error. After that, more
                // pages can only come from a new refresh.
                quickAdapter.loadMoreEnd(true);
                Toast.makeText(mContext, errCode + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called on each successful refresh. The header view is added to the adapter only once and
     * afterwards just receives the new rooms and banner.
     */
    private void addHeadView(JoyActivityInfo joyActivityInfo) {
        if (headerView == null) {
            headerView = new CusPlayRoomHead(this);
            quickAdapter.addHeaderView(headerView);
        }
        headerView.setHeadRoom(joyActivityInfo.getAppJoyActivitys());
        headerView.setBanner(joyActivityInfo.getAppBannerimage());
        // The listener is replaced on every refresh. A header room click opens the same room list
        // screen as a row click, keyed by playId and type.
        headerView.setHeadTopOnClickListener(new CusPlayRoomHead.HeadTopOnClickListener() {
            @Override
            public void headTopOnClickCallback(Integer playId, String title, int type) {
                LogUtil.d(TAG, playId + "    " + title);
                startActivity(new Intent(PlayRoomActivity.this, HelpRoomListActivity.class).putExtra("actsId", playId + "").putExtra("type", type)
                        .putExtra(HelpRoomListActivity.class.getName(), title));
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Appends the next page using the stored lastindicator.
        getCommListData(LOAD_MORE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the banner's automatic turning while the screen is paused; it is skipped when no
        // header has been created yet.
        if (headerView != null) {
            headerView.convenientBanner.stopTurning();
        }
    }
}
