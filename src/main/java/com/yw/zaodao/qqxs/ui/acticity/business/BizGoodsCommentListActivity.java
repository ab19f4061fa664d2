/*
 * Shows the buyer reviews carried in a WaresInfo intent extra as one list, loaded all at once.
 * convert fills each row with the avatar, name, text, star count and time, then the dish tags, up
 * to six photo thumbnails and any seller reply. Tapping a thumbnail opens BrowsePhotoActivity at
 * that index with that row's photos. Rows are reused by the RecyclerView, so each helper that
 * convert calls clears its container before adding views.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.business.OrderCommentsInfos;
import com.yw.zaodao.qqxs.models.bean.business.WaresInfo;
import com.yw.zaodao.qqxs.ui.acticity.others.BrowsePhotoActivity;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.FlowLayout;
import com.yw.zaodao.qqxs.widget.RatingBar;
import com.yw.zaodao.qqxs.widget.StatusWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BizGoodsCommentListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.biz_comment_recycler_view)
    RecyclerView bizCommentRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Built in initView over orderCommentsInfosList; setEmptyView needs it to exist already.
     */
    BaseQuickAdapter<WaresInfo.OrderCommentsInfo, BaseViewHolder> adapter;

    List<WaresInfo.OrderCommentsInfo> orderCommentsInfosList ;
    /**
     * Photo list of the row bound most recently; each setHorizontalScrollView call overwrites it,
     * so click handlers capture rowImages instead.
     */
    List<String> imageList1;
    static final int REFRESH = 1;
    static final int LOAD_MORE = 2;
    static final int PAGE_NUMS = 10;
    /**
     * One formatter is reused for every row: year-month-day, then 24-hour time to the second.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    protected int rootView() {
        return R.layout.activity_biz_comment_list;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("买家评价");
        // With no WaresInfo extra an empty list is used; otherwise the extra's
        // getOrdercommentsinfo list is shown as it is.
        orderCommentsInfosList = getIntent().getSerializableExtra("WaresInfo") ==null ? new ArrayList<WaresInfo.OrderCommentsInfo>():((WaresInfo)getIntent().getSerializableExtra("WaresInfo")).getOrdercommentsinfo();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        bizCommentRecyclerView.setLayoutManager(linearLayoutManager);
        // convert runs for each row as it is bound and must reset every view, because holders are
        // reused.
        adapter = new BaseQuickAdapter<WaresInfo.OrderCommentsInfo, BaseViewHolder>(bizCommentRecyclerView,R.layout.item_shop_comment,orderCommentsInfosList) {
            @Override
            protected void convert(BaseViewHolder helper, WaresInfo.OrderCommentsInfo item, int position, boolean isScrolling) {
                // A missing or failed avatar falls back to icon_define.
                Glide.with(BizGoodsCommentListActivity.this).load(item.getBuyeruserimg()).error(R.mipmap.icon_define).into((ImageView) helper.getView(R.id.shop_common_avatir));
                helper.setText(R.id.shop_common_name, item.getBuyerusername());
                helper.setText(R.id.shop_common_content, item.getBuyercomment());
                ((RatingBar)helper.getView(R.id.shop_common_ratinbar)).setStar(item.getBuyervoterate().intValue());
                helper.setText(R.id.shop_common_time, TimeDateUtils.longToSimpleFormat(item.getBuyercommenttime(),sdf));
                FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.shop_common_flowlayout);
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) helper.getView(R.id.shop_common_scrollview);
                // For this item type, Java picks the WaresInfo.OrderCommentsInfo overload.
                setFlowLayout(flowLayout,item);
                setHorizontalScrollView(helper.getView(R.id.line1),horizontalScrollView,item);
                LinearLayout replyLinearLayout = (LinearLayout) helper.getView(R.id.shop_common_reply);
                //设置商家回复
                setCommonReply(replyLinearLayout, StringUtil.isEmpty(item.getSellercomment()) ? null : Arrays.asList(item.getSellercomment()));
            }
        };
        bizCommentRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * @Description:设定商家回复
     */
    private void setCommonReply(LinearLayout replyLinearLayout, List<String> replyList){
        replyLinearLayout.removeAllViews();
        if(replyList != null){
            for(String s : replyList){
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                textView.setText("商家回复:"+s);
                textView.setBackground(getResources().getDrawable(R.color.colorScreen));
                textView.setTextColor(ContextCompat.getColor(this,R.color.colorGrayText));
                textView.setPadding(DeviceUtils.dipToPX(this,10),DeviceUtils.dipToPX(this,10),0,DeviceUtils.dipToPX(this,10));
                // 10 dp converted to pixels and applied in raw px units.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,DeviceUtils.dipToPX(this,10));
                replyLinearLayout.addView(textView);
            }
        }

    }
    //动态添加标签
    private void setFlowLayout(FlowLayout flowLayout, OrderCommentsInfos.OrderCommentsInfo data) {
        if (!StringUtil.isEmpty(data.getImg1())) {
            // split drops trailing empty pieces: "a,b" gives 2 tags, "a," gives 1 and "," gives 0.
            String[] tags = data.getOrderdishes().split(",") ;
            if (tags!=null) {
                if(tags.length == 0){
                    flowLayout.setVisibility(View.GONE);
                }else if(tags.length == 1){
                    // A lone empty piece, which is what "" splits into, hides the layout.
                    if(StringUtil.isEmpty(tags[0])){
                        flowLayout.setVisibility(View.GONE);
                    }else {
                        flowLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    flowLayout.setVisibility(View.VISIBLE);
                }
                //移除标签
                flowLayout.removeAllViews();
                for (String s : tags) {
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DeviceUtils.dipToPX(this, 10), DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 0), DeviceUtils.dipToPX(this, 0));
                    textView.setLayoutParams(layoutParams);
                    textView.setBackgroundResource(R.drawable.item_all_skill_normal);
                    textView.setText(s);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dipToPX(App.getInstance(), 12));
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 3),
                            DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 3));
                    textView.setTextColor(ContextCompat.getColor(this, R.color.colorSignText));
                    flowLayout.addView(textView);
                }
            }
        }

    }
    //动态添加标签
    private void setFlowLayout(FlowLayout flowLayout, WaresInfo.OrderCommentsInfo data) {
        flowLayout.removeAllViews();
        flowLayout.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(data.getOrderdishes())) {
            String[] tags = data.getOrderdishes().split(",") ;
            if (tags!=null) {
                if(tags.length == 0){
                    flowLayout.setVisibility(View.GONE);
                }else if(tags.length == 1){
                    if(StringUtil.isEmpty(tags[0])){
                        flowLayout.setVisibility(View.GONE);
                    }else {
                        flowLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    flowLayout.setVisibility(View.VISIBLE);
                }
                //移除标签
                flowLayout.removeAllViews();
                // Every piece becomes a label, including an empty middle one such as in "a,,b".
                for (String s : tags) {
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DeviceUtils.dipToPX(this, 10), DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 0), DeviceUtils.dipToPX(this, 0));
                    textView.setLayoutParams(layoutParams);
                    textView.setBackgroundResource(R.drawable.item_all_skill_normal);
                    textView.setText(s);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dipToPX(App.getInstance(), 12));
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 3),
                            DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 3));
                    textView.setTextColor(ContextCompat.getColor(this, R.color.colorSignText));
                    flowLayout.addView(textView);
                }
            }
        }

    }

    /**
     * Fills the scroll view's first child, which must be a LinearLayout, with thumbnails from the
     * comma-separated getImg1 string. A null or empty string hides lines and leaves the strip
     * empty. Otherwise at most six URLs show; for example, eight URLs give six thumbnails, and
     * tapping the third opens the viewer at index 2.
     */
    private void setHorizontalScrollView(final View lines, final HorizontalScrollView horizontalScrollView,
                                         WaresInfo.OrderCommentsInfo data){
        LinearLayout linearLayoutAdd = (LinearLayout) horizontalScrollView.getChildAt(0);
        // Cleared on every bind so a reused row never keeps old thumbnails.
        linearLayoutAdd.removeAllViews();
        if(data.getImg1() == null){
            lines.setVisibility(View.GONE);
        }else if(data.getImg1().length() == 0){
            lines.setVisibility(View.GONE);
        }else {
            lines.setVisibility(View.VISIBLE);
            String[] tem = data.getImg1().split(",");
            imageList1 = Arrays.asList(tem);
            if(imageList1.size() > 6){
                // The viewer receives this same trimmed list, so it also sees at most six photos.
                imageList1 = imageList1.subList(0,6);
            }
            // this row's images, kept apart from the field that later rows overwrite
            final List<String> rowImages = imageList1;
            for(int i=0;i< imageList1.size();i++){
                ImageView imageView = new ImageView(this);
                Glide.with(this).load(imageList1.get(i)).error(R.mipmap.icon_define).into(imageView);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtils.dipToPX(App.getInstance(),50),DeviceUtils.dipToPX(App.getInstance(),50));
                layoutParams.setMargins(DeviceUtils.dipToPX(App.getInstance(),6),DeviceUtils.dipToPX(App.getInstance(),2),0,DeviceUtils.dipToPX(App.getInstance(),2));
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Copied to a final local so each listener keeps its own index.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list goes under the viewer's class name, the index under its simple
                        // name, and a true flag under its canonical name plus "boolean".
                        startActivity(new Intent(BizGoodsCommentListActivity.this, BrowsePhotoActivity.class)
                                .putStringArrayListExtra(BrowsePhotoActivity.class.getName(), getPhotoList(rowImages))
                                .putExtra(BrowsePhotoActivity.class.getSimpleName(), finalI)
                                .putExtra(BrowsePhotoActivity.class.getCanonicalName()+"boolean", true)
                        );
                    }
                });


                linearLayoutAdd.addView(imageView);
            }
        }

    }
    /**
     * Copies the URLs into a new ArrayList, which putStringArrayListExtra requires; the
     * Arrays.asList or subList view is not one. A null input returns null.
     */
    private ArrayList<String> getPhotoList(List<String> imgUrls) {
        ArrayList<String> photos;
        if (imgUrls == null) {
            photos = null;
        } else {
            photos = new ArrayList<>();
            for (String obj : imgUrls) {
                photos.add(obj);
            }
        }
        return photos;
    }


    @Override
    public void onLoadMoreRequested() {

    }
    /**
     * Puts the text in a StatusWidget and makes it the adapter's empty view; it needs adapter, so
     * it can only run after initView.
     */
    private void setEmptyView(String contnet) {
        StatusWidget statusWidget = new StatusWidget(this);
        statusWidget.setContent(contnet);
        adapter.setEmptyView(statusWidget);
    }
}
