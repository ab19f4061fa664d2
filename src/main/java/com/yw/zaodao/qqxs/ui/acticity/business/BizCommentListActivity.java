/*
 * Shows a shop's buyer comments in a list that loads page by page, using a cursor sent by the
 * server. initView builds the adapter, whose convert method fills each row. For every bound row it
 * rebuilds the purchased-item tags, up to six clickable comment images and the seller's reply as
 * new views. initData starts a REFRESH load, which clears the list and resets the cursor, and the
 * adapter's load-more callback fetches the next page with the stored cursor. Each response appends
 * items, stores the new cursor and either keeps or ends load-more.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.business.OrderCommentsInfos;
import com.yw.zaodao.qqxs.ui.acticity.others.BrowsePhotoActivity;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.CustomLoadMoreView;
import com.yw.zaodao.qqxs.widget.FlowLayout;
import com.yw.zaodao.qqxs.widget.RatingBar;
import com.yw.zaodao.qqxs.widget.StatusWidget;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class BizCommentListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Modes for getDataFromServer. REFRESH resets the list and cursor, while LOAD_MORE keeps them
     * and appends.
     */
    static final int LOAD_MORE = 2;
    static final int REFRESH = 1;
    /**
     * Page size sent as the limit. A reply with fewer items than this is taken as the last page.
     */
    static final int PAGE_NUMS = 10;//每页数量
    /**
     * Reassigned on every image bind, so it only holds the images of the row bound most recently.
     */
    List<String> imageList1;
    List<OrderCommentsInfos.OrderCommentsInfo> orderCommentsInfosList;

    BaseQuickAdapter<OrderCommentsInfos.OrderCommentsInfo, BaseViewHolder> adapter;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Paging cursor: empty for the first page, then replaced by the value in each successful
     * response.
     */
    String lastindicator = "";
    String shopId = "";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.biz_comment_recycler_view)
    RecyclerView bizCommentRecyclerView;
    @Override
    protected int rootView() {
        return R.layout.activity_biz_comment_list;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("买家评价");
        shopId = getIntent().getStringExtra("shopId");
        orderCommentsInfosList = new ArrayList<>();
        bizCommentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<OrderCommentsInfos.OrderCommentsInfo, BaseViewHolder>(bizCommentRecyclerView, R.layout.item_shop_comment, orderCommentsInfosList) {
            @Override
            protected void convert(BaseViewHolder helper, OrderCommentsInfos.OrderCommentsInfo item, int position, boolean isScrolling) {
                // Each row shows the buyer's avatar, name, text, star rating and comment time,
                // formatted with the shared sdf.
                Glide.with(BizCommentListActivity.this).load(item.getBuyeruserimg()).error(R.mipmap.icon_define).into((ImageView) helper.getView(R.id.shop_common_avatir));//头像
                helper.setText(R.id.shop_common_name, item.getBuyerusername());//评论者
                helper.setText(R.id.shop_common_content, item.getBuyercomment());//评论内容
                RatingBar ratinbar = helper.getView(R.id.shop_common_ratinbar);//评分
                ratinbar.setStar(item.getBuyervoterate().intValue());
                helper.setText(R.id.shop_common_time, TimeDateUtils.longToSimpleFormat(item.getBuyercommenttime(), sdf));//评论时间

                //加载购买商品标签和可滚动评论图片
                FlowLayout flowLayout = helper.getView(R.id.shop_common_flowlayout);
                HorizontalScrollView horizontalScrollView = helper.getView(R.id.shop_common_scrollview);
                setFlowLayout(flowLayout, item);
                setHorizontalScrollView(helper.getView(R.id.line1), horizontalScrollView, item);
                //加载店家回复
                setCommonReply(helper.getView(R.id.shop_common_reply), StringUtil.isEmpty(item.getSellercomment()) ? null : Arrays.asList(item.getSellercomment()));
            }
        };
        // Load-more callbacks go to onLoadMoreRequested, which fetches the next page.
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        bizCommentRecyclerView.setAdapter(adapter);
    }

    /**
     * 加载商家回复
     */
    private void setCommonReply(LinearLayout replyLinearLayout, List<String> replyList) {
        // Recycled rows still hold the previous item's reply views, so they are removed first.
        replyLinearLayout.removeAllViews();
        if (replyList != null) {
            for (String reply : replyList) {
                TextView textView = new TextView(this);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setText("商家回复:" + reply);
                textView.setBackground(getResources().getDrawable(R.color.colorScreen));
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorGrayText));
                textView.setPadding(DeviceUtils.dipToPX(this, 10), DeviceUtils.dipToPX(this, 10), 0, DeviceUtils.dipToPX(this, 10));
                // The size is converted from 10 dp to pixels and applied in pixel units, so the
                // text scales with screen density.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dipToPX(this, 10));
                replyLinearLayout.addView(textView);
            }
        }
    }

    /**
     * 加载tag
     */
    private void setFlowLayout(FlowLayout flowLayout, OrderCommentsInfos.OrderCommentsInfo orderCommentsInfo) {
        if (!StringUtil.isEmpty(orderCommentsInfo.getOrderdishes())) {//Tag，购买商品
            // The purchased items arrive comma-separated. For example, "rice,soup" gives two tag
            // views.
            String[] tags = orderCommentsInfo.getOrderdishes().split(",");
            if (tags != null) {
                // A string made only of commas, such as ",,", splits to zero elements because
                // trailing empty strings are dropped, so the layout is hidden.
                if (tags.length == 0) {
                    flowLayout.setVisibility(View.GONE);
                } else if (tags.length == 1) {
                    if (StringUtil.isEmpty(tags[0])) {
                        flowLayout.setVisibility(View.GONE);
                    } else {
                        flowLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    flowLayout.setVisibility(View.VISIBLE);
                }
                // Old tags are removed only on this path. When the item has no tags, the layout is
                // hidden but keeps its previous children.
                flowLayout.removeAllViews();
                for (String s : tags) {
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(DeviceUtils.dipToPX(this, 10), DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 0), DeviceUtils.dipToPX(this, 0));
                    textView.setLayoutParams(lp);
                    textView.setBackgroundResource(R.drawable.item_all_skill_normal);
                    textView.setText(s);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dipToPX(App.getInstance(), 12));
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 3), DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 3));
                    textView.setTextColor(ContextCompat.getColor(this, R.color.colorSignText));
                    flowLayout.addView(textView);
                }
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 加载评论图片
     */
    private void setHorizontalScrollView(View lines, HorizontalScrollView horizontalScrollView, OrderCommentsInfos.OrderCommentsInfo orderCommentsInfo) {
        // The scroll view's first child must be a LinearLayout; it is emptied on every bind so
        // recycled rows don't keep other rows' images.
        LinearLayout linearLayout = (LinearLayout) horizontalScrollView.getChildAt(0);
        linearLayout.removeAllViews();

        // The image row is hidden when the URL string is null or empty.
        if (orderCommentsInfo.getImg1() == null) {
            lines.setVisibility(View.GONE);
        } else if (orderCommentsInfo.getImg1().length() == 0) {
            lines.setVisibility(View.GONE);
        } else {
            lines.setVisibility(View.VISIBLE);
            String[] imgs = orderCommentsInfo.getImg1().split(",");
            List<String> imageList = Arrays.asList(imgs);
            // At most six images are shown. For example, 8 URLs keep indices 0 to 5.
            if (imageList.size() > 6) {
                imageList1 = imageList.subList(0, 6);
            } else {
                imageList1 = imageList;
            }
            // 每条评论保留自己的图片列表，避免点击时使用最后绑定的那条
            final ArrayList<String> photoList = getPhotoList(imageList1);
            for (int i = 0; i < imageList1.size(); i++) {
                ImageView imageView = new ImageView(this);
                Glide.with(this).load(imageList1.get(i)).error(R.mipmap.icon_define).into(imageView);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DeviceUtils.dipToPX(App.getInstance(), 50), DeviceUtils.dipToPX(App.getInstance(), 50));
                lp.setMargins(DeviceUtils.dipToPX(App.getInstance(), 6), DeviceUtils.dipToPX(App.getInstance(), 2), 0, DeviceUtils.dipToPX(App.getInstance(), 2));
                imageView.setLayoutParams(lp);
                // The loop index is copied so each click listener opens the viewer at its own
                // image position.
                int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Extra keys are built from BrowsePhotoActivity's class names: the URL
                        // list goes under the full name, the start index under the simple name,
                        // and a true flag under the canonical name plus "boolean".
                        startActivity(new Intent(BizCommentListActivity.this, BrowsePhotoActivity.class)
                                .putStringArrayListExtra(BrowsePhotoActivity.class.getName(), photoList)
                                .putExtra(BrowsePhotoActivity.class.getSimpleName(), finalI)
                                .putExtra(BrowsePhotoActivity.class.getCanonicalName() + "boolean", true));
                    }
                });
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                linearLayout.addView(imageView);
            }
        }
    }

    /**
     * Copies the URLs into an ArrayList, which putStringArrayListExtra requires. Arrays.asList and
     * subList results are not ArrayLists. Null input gives null.
     */
    private ArrayList<String> getPhotoList(List<String> imgUrls) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (imgUrls == null) {
            arrayList = null;
        } else {
            for (String imgUrl : imgUrls) {
                arrayList.add(imgUrl);
            }
        }
        return arrayList;
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void initData() {
        getDataFromServer(REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        getDataFromServer(LOAD_MORE);
    }


    /**
     * 获取所有评论
     */
    private void getDataFromServer(int MODEL) {
        // Before each new request it first calls HttpUtil's cancel for this activity.
        HttpUtil.getInstance().cancel(this);
        // A refresh shows the loading dialog, clears the cursor and the items, and resets the
        // load-more state before the request goes out.
        if (MODEL == REFRESH) {
            showMaterialLoading("正在加载...");
            lastindicator = "";
            adapter.clearData();
            adapter.loadMoreEnd(false);
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", SpUtils.getString(App.getInstance(), "userid"));
        params.put("shopid", shopId);
        params.put("limit", "" + PAGE_NUMS);
        params.put("lastIndicator", lastindicator);

        HttpUtil.getInstance().postCommon(this, params,
                "https://api.shop.example/app/api/shopComments.action", new CommonHttpCallback<ResultBean<OrderCommentsInfos>>() {
                    @Override
                    public ResultBean<OrderCommentsInfos> parse(String data) {
                        Gson gson = new Gson();
                        Type t = new TypeToken<ResultBean<OrderCommentsInfos>>() {
                        }.getType();
                        // The TypeToken keeps the generic type, so data is parsed as
                        // OrderCommentsInfos and not as a raw map.
                        ResultBean<OrderCommentsInfos> resultBean = gson.fromJson(data, t);
                        return resultBean;
                    }

                    @Override
                    public void success(ResultBean<OrderCommentsInfos> resultBean) {
                        dissmisMaterialLoading();
                        // A succeeded reply with a null info list only dismisses the loader and
                        // changes nothing else.
                        if (resultBean.isSucceed() && resultBean.getData() != null) {
                            if (resultBean.getData().getInfos() != null) {
                                lastindicator = resultBean.getData().getLastindicator();
                                adapter.addData(resultBean.getData().getInfos());
                                // A short page ends load-more. For example, 7 items with a limit
                                // of 10 calls loadMoreEnd(true), while a full page of 10 calls
                                // loadMoreComplete so the next scroll fetches more.
                                if (resultBean.getData().getInfos().size() < PAGE_NUMS) {
                                    if(adapter.getData().size()>0)adapter.loadMoreFail();
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.loadMoreComplete();
                                }
                                // The "no data" view is only set when nothing at all has been
                                // loaded.
                                if (adapter.getData().size() < 1){
                                    setEmptyView("暂无数据");
                                }
                            }
                        } else {
                            // The error code and message are joined with no separator, so 500 and
                            // "busy" show as "500busy".
                            Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dissmisMaterialLoading();
                        // Marks the load-more footer as failed, and the code and message are shown
                        // together in a toast.
                        adapter.loadMoreFail();
                        Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Wraps the text in a StatusWidget and sets it as the adapter's empty view.
     */
    private void setEmptyView(String contnet) {
        StatusWidget statusWidget = new StatusWidget(this);
        statusWidget.setContent(contnet);
        adapter.setEmptyView(statusWidget);
    }

}
