/*
 * Shows a paged, pull-to-refresh list of user posts fetched from the server for the type passed in
 * the fragment arguments. Each row shows the author, a time label, text, up to nine photos or a
 * voice clip, a like count and inline comments. setupView builds a CommonAdapter over
 * userDynamicsInfoList and wraps it in a LoadMoreWrapper. getDataFromServer(REFRESH) resets the
 * cursor and replaces the list, while LOAD_MORE sends the saved lastindicator and appends;
 * loadMoreFlag, set from whether a page came back full, gates further loads. Like taps update the
 * row locally and post to the server, and bus events patch one row's counts.
 */
package com.yw.zaodao.qqxs.ui.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.sso.weibo.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserDynamicsInfo;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.acticity.others.BrowsePhotoActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.DynamicsDetailActivity;
import com.yw.zaodao.qqxs.util.MediaPlayUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.CusDynamicsComm;
import com.yw.zaodao.qqxs.widget.CusSexView;
import com.yw.zaodao.qqxs.widget.CusVoicePlay;
import com.yw.zaodao.qqxs.widget.SquareImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers on the Otto bus in onCreateView and unregisters in onDestroy, so notifyAdapterPosition
 * receives events between those two calls; as the SwipeRefreshLayout listener, a swipe down
 * triggers onRefresh.
 */
public class NearbyPeopleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.nearby_person_recyclerview)
    RecyclerView nearbyPersonRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created only by initEmptyView, when a successful response leaves the list empty; it then
     * replaces the load-more wrapper as the RecyclerView adapter until data arrives again.
     */
    EmptyWrapper<User> userEmptyWrapper;
    /**
     * Shared by the adapter, the load callbacks and the bus handler; it is created once in
     * setupView and only mutated in place (clear/addAll), so the adapter keeps seeing the same
     * instance.
     */
    List<UserDynamicsInfo> userDynamicsInfoList;  //数据list
    /**
     * Sent as limit; a page shorter than this ends paging, e.g. 7 items back with a limit of 10
     * sets loadMoreFlag to false.
     */
    int PAGE_NUMS = 10;
    LoadMoreWrapper<UserDynamicsInfo> userDynamicsInfoLoadMoreWrapper;
    CommonAdapter<UserDynamicsInfo> dynamicsInfoCommonAdapter;
    /**
     * Mode for getDataFromServer; any value other than REFRESH is handled as a load-more request.
     */
    int LOAD_MORE = 2;
    int REFRESH = 3;
    ProgressBar loadMoreProgress;
    TextView loadMoreText;
    /**
     * Stays false until a full page arrives; while false, load-more callbacks from the wrapper do
     * nothing.
     */
    boolean loadMoreFlag = false;
    SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd");
    SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM");
    /**
     * Used for every timestamp rendered in a row, both the post time and each comment's time.
     */
    SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Paging cursor: emptied on refresh, then set from the last item of each non-empty page and
     * sent as lastIndicator on the next request.
     */
    String lastindicator = "";

    @Override
    public int rootView() {
        return R.layout.fragment_nearby_people;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Pairs with the unregister in onDestroy; without it the @Subscribe method below never
        // receives CommonBean events.
        BusProvider.getInstance().register(this);
        return view;
    }

    @Override
    public void setupView() {
        // getArguments() must be non-null and carry "type"; this value is sent to the server,
        // matched against bus events, passed to the detail screen and decides useBaseLoad.
        setType(getArguments().getInt("type"));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(App.getInstance().getResources().getColor(R.color.colorAccent));
        userDynamicsInfoList = new ArrayList<>();
        nearbyPersonRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds this exact list instance, which is why the load callbacks clear and
        // append rather than assign a new list.
        dynamicsInfoCommonAdapter = new CommonAdapter<UserDynamicsInfo>(getActivity(), R.layout.item_nearby_list, userDynamicsInfoList) {
            @Override
            protected void convert(ViewHolder holder, UserDynamicsInfo userDynamicsInfo, int position) {
                // Row views are recycled, so this container is emptied further down before
                // comments are added again.
                LinearLayout commentLinearLayout = holder.getView(R.id.item_dynamic_comment_parent);
                // The time label is chosen in order: a voice URL wins first, then photos with
                // empty text, then photos with text, else plain text; e.g. two photos and no
                // detail give the picture-upload label.
                if (!StringUtil.isEmpty(userDynamicsInfo.getVideo())) {
                    holder.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear) + "    发布了语音动态");
                } else {
                    // getPhototList() must not be null here, since size() is called on it for
                    // every non-voice post.
                    if (userDynamicsInfo.getPhototList().size() > 0 && StringUtils.isEmpty(userDynamicsInfo.getDetail())) {
                        holder.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear) + "    上传了图片");
                    } else if (userDynamicsInfo.getPhototList().size() > 0) {
                        holder.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear) + "    发布了图文动态");
                    } else {
                        holder.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear) + "    发布了文字动态");
                    }
                }

                // The default icon serves as both placeholder and error image; tapping the avatar
                // opens the author's home page keyed by userid.
                Glide.with(mContext).load(userDynamicsInfo.getHeadimg()).error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into((ImageView) holder.getView(R.id.item_nearby_header));
                holder.getView(R.id.item_nearby_header).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), PersonHomePageAct.class).putExtra("userid", userDynamicsInfo.getUserid()));
                    }
                });
                holder.setText(R.id.item_dynamic_nickname, userDynamicsInfo.getNickname());
                CusSexView cusSexView = (CusSexView) holder.getView(R.id.item_nearby_sexview);
                cusSexView.setSexAndAge(userDynamicsInfo.getSex(), userDynamicsInfo.getAge());
                // Visibility is set in both branches because views are recycled; setting only GONE
                // would leave the text hidden on a later row that has some.
                if (StringUtil.isEmpty(userDynamicsInfo.getDetail())) {
                    ((TextView) holder.getView(R.id.item_dynamic_content)).setVisibility(View.GONE);
                } else {
                    ((TextView) holder.getView(R.id.item_dynamic_content)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.item_dynamic_content)).setText(userDynamicsInfo.getDetail());
                }
                // A null browse count is shown as 0 rather than the string null.
                holder.setText(R.id.item_dynamic_looks, (userDynamicsInfo.getBrowseAmount() == null ? "0" : userDynamicsInfo.getBrowseAmount()) + "人看过");
                holder.setText(R.id.item_dynamic_msg_num, userDynamicsInfo.getCommentAmount() + "");
                // The like counter shows lookamount, the same field the like button below
                // increments and decrements.
                holder.setText(R.id.item_dynamic_paraise_num, userDynamicsInfo.getLookamount() + "");
                CusVoicePlay cusVoicePlay = (CusVoicePlay) holder.getView(R.id.item_dynamic_voice_play);
                // Type 1 shows the photo grid and hides the voice player; any other type shows the
                // player only when a voice URL exists, otherwise neither.
                if (userDynamicsInfo.getType() == 1) {
                    holder.getView(R.id.item_dynamic_img_parent).setVisibility(View.VISIBLE);
                    cusVoicePlay.setVisibility(View.GONE);
                } else {
                    if (StringUtil.isEmpty(userDynamicsInfo.getVideo())) {
                        holder.getView(R.id.item_dynamic_img_parent).setVisibility(View.GONE);
                        cusVoicePlay.setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.item_dynamic_img_parent).setVisibility(View.GONE);
                        cusVoicePlay.setVisibility(View.VISIBLE);
                        // The widget receives the item, its position and the adapter so it can
                        // redraw this row itself.
                        cusVoicePlay.setSoundUrl(userDynamicsInfo.getVideo(), userDynamicsInfo, position, dynamicsInfoCommonAdapter);
                        cusVoicePlay.setTime(userDynamicsInfo.getVideoTime());
                    }
                }
                // Slots 1 to 9 map photo1..photo9 to indexes 0..8 of phototList, so tapping slot k
                // opens the viewer at index k-1 of the full list.
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img1), userDynamicsInfo.getPhoto1(), 0, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img2), userDynamicsInfo.getPhoto2(), 1, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img3), userDynamicsInfo.getPhoto3(), 2, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img4), userDynamicsInfo.getPhoto4(), 3, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img5), userDynamicsInfo.getPhoto5(), 4, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img6), userDynamicsInfo.getPhoto6(), 5, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img7), userDynamicsInfo.getPhoto7(), 6, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img8), userDynamicsInfo.getPhoto8(), 7, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img9), userDynamicsInfo.getPhoto9(), 8, userDynamicsInfo.getPhototList());
                //对每一个元素设置点击事件
                holder.setOnClickListener(R.id.item_dynamic_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), DynamicsDetailActivity.class).
                                putExtra("position", position).putExtra("type", getType()).
                                putExtra("dynamic_id", userDynamicsInfo.getId()));
                    }
                });
                // The like toggle is optimistic: the request is sent, then blike and the count are
                // flipped and the row redrawn at once; the request callback only shows a toast and
                // does not touch this state.
                holder.getView(R.id.item_dynamic_zan_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Boolean.TRUE.equals treats a null blike as not liked, matching the icon
                        // choice further down.
                        if (Boolean.TRUE.equals(userDynamicsInfo.getBlike())) {
                            dynamicsComment(userDynamicsInfo.getId() + "", "", "0", "", "", position, false);
                            userDynamicsInfo.setBlike(false);
                            userDynamicsInfo.setLookamount(userDynamicsInfo.getLookamount() - 1);
                        } else {
                            dynamicsComment(userDynamicsInfo.getId() + "", "", "0", "", "", position, true);
                            userDynamicsInfo.setBlike(true);
                            userDynamicsInfo.setLookamount(userDynamicsInfo.getLookamount() + 1);
                        }
                        // Notifies through the wrapper attached to the RecyclerView, using the
                        // position captured when the row was bound.
                        userDynamicsInfoLoadMoreWrapper.notifyItemChanged(position);
                    }
                });

                // Null or false shows the empty like icon; only true shows the filled one.
                holder.setImageResource(R.id.item_dynamic_zan_img, (userDynamicsInfo.getBlike() == null || !userDynamicsInfo.getBlike()) ? R.mipmap.icon_zan_no : R.mipmap.icon_zan_yes);

                // Photos sit in three rows of three: row 1 shows only if photo1 is set, row 2 only
                // if photo4, row 3 only if photo7; e.g. five photos show rows 1 and 2, with slot 6
                // INVISIBLE.
                if (StringUtil.isEmpty(userDynamicsInfo.getPhoto1())) {
                    holder.getView(R.id.item_dynamic_img_ll1).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_dynamic_img_ll1).setVisibility(View.VISIBLE);
                }
                if (StringUtil.isEmpty(userDynamicsInfo.getPhoto4())) {
                    holder.getView(R.id.item_dynamic_img_ll2).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_dynamic_img_ll2).setVisibility(View.VISIBLE);
                }
                if (StringUtil.isEmpty(userDynamicsInfo.getPhoto7())) {
                    holder.getView(R.id.item_dynamic_img_ll3).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_dynamic_img_ll3).setVisibility(View.VISIBLE);
                }


                // Without clearing, each rebind of a recycled row would append another copy of its
                // comments.
                commentLinearLayout.removeAllViews();
                // The divider is shown by default and hidden again only when the post has no
                // comments.
                holder.getView(R.id.lines2).setVisibility(View.VISIBLE);
                if (userDynamicsInfo.getCommentInfo() != null && !userDynamicsInfo.getCommentInfo().isEmpty()) {
                    for (UserDynamicsInfo.AppDynamicComment appDynamicComment : userDynamicsInfo.getCommentInfo()) {
                        // A fresh comment view is built for every comment on every bind, including
                        // its nested replies.
                        CusDynamicsComm cusDynamicsComm = new CusDynamicsComm(getActivity());
                        cusDynamicsComm.setDynamicCommAll(appDynamicComment.getHeadimg(), appDynamicComment.getNickname(), TimeDateUtils.longToSimpleFormat(appDynamicComment.getCreatetime(), simpleDateFormatYear), appDynamicComment.getContent(), appDynamicComment.getAppDynamicComments());
                        commentLinearLayout.addView(cusDynamicsComm);
                    }
                } else {
                    holder.getView(R.id.lines2).setVisibility(View.GONE);
                }
            }
        };
        // The load-more wrapper, not the bare adapter, becomes the RecyclerView adapter here.
        initLoadMoreWapper(dynamicsInfoCommonAdapter);
    }

    @Override
    protected boolean useBaseLoad() {
        // Returns false only for type 0.
        return getType() != 0;
    }

    @Override
    public void getDataFromServer() {
        // The base-class entry point always performs a full refresh, never a load-more.
        getDataFromServer(REFRESH);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus and cancels requests tagged with this fragment before the base
        // teardown.
        BusProvider.getInstance().unregister(this);
        HttpUtil.getInstance().cancel(this);
        super.onDestroy();
    }

    /**
     * An empty URL makes the slot INVISIBLE rather than GONE, so it keeps its space and the other
     * photos in the row keep their size.
     */
    private void setItemPhoto(SquareImageView squareImageView, String url, final int position, final ArrayList<String> photoList) {
        if (StringUtil.isEmpty(url)) {
            squareImageView.setVisibility(View.INVISIBLE);
        } else {
            squareImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into(squareImageView);
            squareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets the whole photo list, the starting index and a true flag
                    // under keys derived from its own class name.
                    startActivity(new Intent(getActivity(), BrowsePhotoActivity.class).
                            putExtra(BrowsePhotoActivity.class.getName(), photoList).
                            putExtra(BrowsePhotoActivity.class.getSimpleName(), position).
                            putExtra(BrowsePhotoActivity.class.getName() + "boolean", true));
                }
            });
        }
    }

    /**
     * Wraps the same CommonAdapter so the empty view shows when it has no items; success switches
     * back to the load-more wrapper once data arrives.
     */
    private void initEmptyView(RecyclerView.Adapter adapter) {
        userEmptyWrapper = new EmptyWrapper<>(adapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_layout, nearbyPersonRecyclerview, false);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_text);
        textView.setText("暂无数据");
        userEmptyWrapper.setEmptyView(emptyView);
        nearbyPersonRecyclerview.setAdapter(userEmptyWrapper);
    }

    /**
     * Builds the footer and keeps references to its spinner and text so setLoadMoreState can
     * change them later.
     */
    private void initLoadMoreWapper(RecyclerView.Adapter adapter) {
        userDynamicsInfoLoadMoreWrapper = new LoadMoreWrapper<>(adapter);
        View moreView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more, nearbyPersonRecyclerview, false);
        loadMoreProgress = (ProgressBar) moreView.findViewById(R.id.load_more_progress);
        loadMoreText = (TextView) moreView.findViewById(R.id.load_more_text);
        userDynamicsInfoLoadMoreWrapper.setLoadMoreView(moreView);
        userDynamicsInfoLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The wrapper may ask for more whenever the footer shows; only a previous full
                // page lets the request go out.
                if (loadMoreFlag) {
                    getDataFromServer(LOAD_MORE);
                }
            }
        });
        // Set true before any data exists; success sets it false once the list holds at least one
        // item.
        userDynamicsInfoLoadMoreWrapper.setIsOnce(true);
        nearbyPersonRecyclerview.setAdapter(userDynamicsInfoLoadMoreWrapper);
    }

    /**
     * true shows the spinner with the loading text; false hides it and shows the no-more text; it
     * is called before each load-more and after each successful or rejected response.
     */
    private void setLoadMoreState(boolean boo) {
        if (boo) {
            loadMoreProgress.setVisibility(View.VISIBLE);
            loadMoreText.setText("正在加载...");
        } else {
            loadMoreProgress.setVisibility(View.GONE);
            loadMoreText.setText("没有更多消息了");
        }
    }

    /**
     * Fields of the event: intId1 list type, intId2 row index, intId3 browse count, aBoolean1
     * liked, intId4 comment count, intId5 like count; intId2 must be a valid index into the
     * current list.
     */
    @Subscribe
    public void notifyAdapterPosition(CommonBean commonBean) {
        if (getType() == commonBean.getIntId1()) {
            userDynamicsInfoList.get(commonBean.getIntId2()).setBrowseAmount(commonBean.getIntId3());
            userDynamicsInfoList.get(commonBean.getIntId2()).setBlike(commonBean.aBoolean1);
            userDynamicsInfoList.get(commonBean.getIntId2()).setCommentAmount(commonBean.getIntId4());
            userDynamicsInfoList.get(commonBean.getIntId2()).setLookamount(commonBean.getIntId5());
            userDynamicsInfoLoadMoreWrapper.notifyItemChanged(commonBean.getIntId2());
        }
    }

    private void getDataFromServer(final int MODEL) {
        // Cancels any in-flight request tagged with this fragment so an older page cannot arrive
        // after this one.
        HttpUtil.getInstance().cancel(this);
        if (MODEL == REFRESH) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            // Refresh restarts from the first page by sending an empty cursor.
            lastindicator = "";
        } else {
            setLoadMoreState(true);
        }
        // Location values are read from shared preferences as stored, alongside the credentials,
        // page size, cursor and list type.
        Map<String, String> params = new ArrayMap<>();
        params.put("token", SpUtils.getString(App.getInstance(), "tokens") + "");
        params.put("userId", SpUtils.getString(App.getInstance(), "userid") + "");
        params.put("limit", PAGE_NUMS + "");
        params.put("lastIndicator", lastindicator);
        params.put("type", getType() + "");
        params.put("city", SpUtils.getString(App.getInstance(), "city"));
        params.put("community", SpUtils.getString(App.getInstance(), "current_place"));
        params.put("district", SpUtils.getString(App.getInstance(), "district"));
        params.put("lat", SpUtils.getString(App.getInstance(), "LOCATION_LAT"));
        params.put("lon", SpUtils.getString(App.getInstance(), "LOCATION_LON"));
        params.put("province", SpUtils.getString(App.getInstance(), "province"));
        // The callback runs parse on the raw response and then success or fail with the result.
        HttpUtil.getInstance().postCommon(this, params, "https://api.nearby.example/app/api/getNearPeopleInfo.action", new CommonHttpCallback<ResultBean<List<UserDynamicsInfo>>>() {
            @Override
            public ResultBean<List<UserDynamicsInfo>> parse(String data) {
                Gson gson = new Gson();
                // A TypeToken is needed so Gson keeps the generic List<UserDynamicsInfo> type
                // instead of producing untyped maps.
                Type objectType = new TypeToken<ResultBean<List<UserDynamicsInfo>>>() {
                }.getType();
                ResultBean<List<UserDynamicsInfo>> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<List<UserDynamicsInfo>> resultBean) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // On refresh the old rows are cleared only after a successful response, so a
                // failed refresh keeps what was shown.
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    if (MODEL == REFRESH) {
                        userDynamicsInfoList.clear();
                    }
                    userDynamicsInfoList.addAll(resultBean.getData());
                    // Example: a full page of 10 sets loadMoreFlag true, takes the 10th item's
                    // lastindicator and shows the loading footer; a page of 4 sets it false and
                    // shows the no-more text.
                    if (userDynamicsInfoList.size() > 0) {
                        userDynamicsInfoLoadMoreWrapper.setIsOnce(false);
                        if (resultBean.getData().size() < PAGE_NUMS) {
                            loadMoreFlag = false;
                        } else {
                            loadMoreFlag = true;
                        }
                        if (resultBean.getData().size() > 0) {
                            lastindicator = resultBean.getData().get(resultBean.getData().size() - 1).getLastindicator();
                        }

                        setLoadMoreState(loadMoreFlag);
                        // Restores the load-more wrapper if an earlier empty result had swapped in
                        // the EmptyWrapper.
                        if (nearbyPersonRecyclerview.getAdapter() != userDynamicsInfoLoadMoreWrapper) {
                            nearbyPersonRecyclerview.setAdapter(userDynamicsInfoLoadMoreWrapper);
                        }
                        userDynamicsInfoLoadMoreWrapper.notifyDataSetChanged();
                    } else {
                        // Reached when a successful response leaves the list empty, e.g. the first
                        // page returns zero items.
                        initEmptyView(dynamicsInfoCommonAdapter);

                    }
                } else {
                    // Shows the server code and message; the footer switches to the no-more state
                    // while loadMoreFlag keeps its value.
                    Toast.makeText(getContext(), resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    setLoadMoreState(false);
                }

            }

            @Override
            public void fail(int errCode, String errMsg) {
                // On a network failure only the refresh spinner and base loading view are
                // dismissed; list, cursor and footer stay unchanged.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (NearbyPeopleFragment.this != null) {
                    dissmisMaterialLoading();
                }
            }
        });

    }


    /**
     * Sends the like toggle request; it always posts type 0, and zan only chooses which success
     * toast is shown.
     */
    private void dynamicsComment(String userDynamicId, String dynamicCommentId, String type, String bUserId, String Content, final int positoin, final boolean zan) {
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();   //请求参数
        params.put("token", SpUtils.getString(App.getInstance(), "tokens") + "");
        params.put("userId", SpUtils.getString(App.getInstance(), "userid") + "");
        params.put("userDynamicId", userDynamicId + "");
        params.put("dynamicCommentId", dynamicCommentId + "");
        params.put("Content", Content + "");
        params.put("type", "0");
        params.put("bUserId", bUserId + "");
        HttpUtil.getInstance().postCommon(this, params, "https://api.nearby.example/app/api/commentDynamic.action", new CommonHttpCallback<ResultBean<UserDynamicsInfo.AppDynamicComment>>() {
            @Override
            public ResultBean<UserDynamicsInfo.AppDynamicComment> parse(String data) {
                // Parses the reply as a single comment object wrapped in ResultBean, using a
                // TypeToken for the generic type.
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<UserDynamicsInfo.AppDynamicComment>>() {
                }.getType();
                ResultBean<UserDynamicsInfo.AppDynamicComment> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<UserDynamicsInfo.AppDynamicComment> resultBean) {
                dissmisMaterialLoading();
                // Only a toast follows; the row was already updated locally when the icon was
                // tapped.
                if (resultBean.isSucceed()) {
                    if (zan)
                        Toast.makeText(mActivity, "点赞成功", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(mActivity, "取消赞成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getContext(), resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                if (NearbyPeopleFragment.this != null) {
                    dissmisMaterialLoading();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice clip that a row's player started once the fragment leaves the
        // foreground.
        MediaPlayUtil.getInstance().stop();
    }

    @Override
    public void onRefresh() {
        // A swipe gesture always reloads from the first page, the same as getDataFromServer().
        getDataFromServer(REFRESH);
    }
}
