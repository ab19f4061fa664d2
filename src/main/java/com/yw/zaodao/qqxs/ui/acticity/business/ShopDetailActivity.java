/*
 * Loads one shop's details by id and fills a data-bound detail screen. initData posts the stored
 * user id, token and shop id. It parses the JSON reply twice, first untyped to check success and
 * error code, then typed to get BusinessDetailsInfo, and keeps the result in bizDetailInfo and
 * activityInfoList. A SUCCESS message on mHandler then runs fillData, which writes the header
 * fields, the latest review through setCommonView and the promotions list, and records licenseUrl.
 * The click handlers set in initView read state that fillData writes, such as the phone text and
 * licenseUrl.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.ActivityAdapter;
import com.yw.zaodao.qqxs.base.ZrbBaseActivity;
import com.yw.zaodao.qqxs.databinding.ActivityShopDetailBinding;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.business.AppActivityInfo;
import com.yw.zaodao.qqxs.models.bean.business.BusinessDetailsInfo;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.util.ModelUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.util.ZrbCompatibilityUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 商家详情
 */
public class ShopDetailActivity extends ZrbBaseActivity {
    /**
     * The message code mHandler uses to start fillData after a successful load.
     */
    private static final int SUCCESS = 0;
    private ActivityShopDetailBinding shopDetailBinding;
    private Context mContext;
    private String userid;
    private String token;
    /**
     * Read from the "shopid" extra, -1 when absent, and sent as a string parameter.
     */
    private int shopid;
    /**
     * 商家信息
     */
    private BusinessDetailsInfo bizDetailInfo;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    private DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_define);
    private DisplayImageOptions circleOptions = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_define);

    /**
     * Listener from ImageLoaderUtil, used with circleOptions for the shop logo.
     */
    private ImageLoadingListener animateFirstListener = new ImageLoaderUtil.RoundDisplayListener();
    /**
     * Set by fillData from photo4. While it is null, the licence row shows a message instead of
     * opening LicenseActivity.
     */
    private String licenseUrl;

    private List<AppActivityInfo> activityInfoList = new ArrayList<>();

    /**
     * Created with the activity, so its callback runs on the thread that built the activity.
     * Returning false also lets the Handler's own handleMessage run. Only SUCCESS does any work.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    dissmisMaterialLoading();
                    fillData();
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * 时间格式
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData, which reach every view through it.
        shopDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_detail);
        mContext = this;
        shopid = getIntent().getExtras().getInt("shopid", -1);
        initView();
        initData();
    }

    private void initView() {
        shopDetailBinding.easeTitle.setTitle("商家详情");
        shopDetailBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shopDetailBinding.tvShopPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever number fillData put into the view, so before a load it is the
                // layout's initial text.
                String phoneNumber = shopDetailBinding.tvShopPhone.getText().toString();
                // Without CALL_PHONE granted it only shows a toast and does not ask for the
                // permission.
                if (ActivityCompat.checkSelfPermission(ShopDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showShort(ShopDetailActivity.this, "请添加拨打电话权限");
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });

        shopDetailBinding.rlShopLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (licenseUrl != null) {
                    Intent intent = new Intent(ShopDetailActivity.this, LicenseActivity.class);
                    intent.putExtra("licenseUrl", licenseUrl);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(ShopDetailActivity.this, "无法查看营业执照");
                }
            }
        });
    }

    private void initData() {
        userid = SpUtils.getString(mContext, "userid");
        token = SpUtils.getString(mContext, "tokens");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("shopid", shopid + "");
        ZrbCompatibilityUtils.operateUserIdAndToken(map);
        showMaterialLoading("正在加载");
        OkHttpUtils.post()
                .url("https://api.shop-app.example/api/businessDetails.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmisMaterialLoading();
                        Toast.makeText(mContext, "" + e, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dissmisMaterialLoading();
                        Log.d("ShopDetail", "response: " + response);
                        Gson gson = new Gson();
                        ResultBean resultBean1;
                        try {
                            // This first parse uses the raw ResultBean only to read success and
                            // error code. Malformed JSON stops here with a failure toast.
                            resultBean1 = gson.fromJson(response, ResultBean.class);
                        } catch (JsonSyntaxException e) {
                            ToastUtil.showShort(mContext, "加载失败");
                            return;
                        }

                        // A null result, which Gson returns for an empty body, shows nothing.
                        if (resultBean1 != null) {
                            if (resultBean1.isSucceed()) {
                                // The second parse uses a TypeToken so that data comes back as
                                // BusinessDetailsInfo rather than a generic structure.
                                Type objectType = new TypeToken<ResultBean<BusinessDetailsInfo>>() {
                                }.getType();
                                ResultBean<BusinessDetailsInfo> resultBean = gson.fromJson(response, objectType);
                                bizDetailInfo = resultBean.getData();
                                // fillData runs only when data is present; a success reply with no
                                // data leaves the screen empty once the spinner closes.
                                if (bizDetailInfo != null) {
                                    activityInfoList = bizDetailInfo.activityInfos;
                                    mHandler.sendEmptyMessage(SUCCESS);
                                }
                            } else if (resultBean1.getErrCode() == 403) {
                                ToastUtil.showShort(mContext, "登录已过期，请重新登录");
                            } else {
                                ToastUtil.showShort(mContext, "加载失败");

                            }
                        }

                    }
                });
    }

    private void fillData() {
        if (bizDetailInfo != null) {
            setCommonView(bizDetailInfo);
            imageLoader.displayImage(bizDetailInfo.logophoto, shopDetailBinding.bivShopPhoto, circleOptions, animateFirstListener);
            shopDetailBinding.tvShopName.setText(bizDetailInfo.shopname);
            shopDetailBinding.tvMonthSales.setText("月销 " + bizDetailInfo.monthsales + " 单");
            // With no quality, the bar shows 5 stars and the score text is empty; otherwise the
            // score text is the quality followed by ".0".
            shopDetailBinding.rating.setNumStars(bizDetailInfo.quality == null ? 5 : bizDetailInfo.quality.intValue());
            shopDetailBinding.tvShopQuality.setText(bizDetailInfo.quality == null ? "" : bizDetailInfo.quality + ".0");
            // Html.fromHtml draws the amount in red, and a null delivery minimum shows as 0 yuan;
            // the delivery fee below follows the same rule.
            shopDetailBinding.tvShippingCost.setText(Html.fromHtml("起送价：<font color='#ff0000'>" +
                    (bizDetailInfo.delivery == null ? "0" : bizDetailInfo.delivery.toString()) + "元 " + "</font>"));
            shopDetailBinding.tvShopExpress.setText(Html.fromHtml("配送费：<font color='#ff0000'>" +
                    (bizDetailInfo.express == null ? "0" : bizDetailInfo.express.toString()) + "元 " + "</font>"));
            // A null notice shows a fixed no-notice text instead.
            if (bizDetailInfo.notice != null) {
                shopDetailBinding.tvShopNotice.setText("公告：" + bizDetailInfo.notice);
            } else {
                shopDetailBinding.tvShopNotice.setText("公告：暂无公告");
            }
            Map<Integer, String> bizTypeTitle = ModelUtil.getBizTypeTitle();
            // The tag title comes from ModelUtil's id-to-title map; an id missing from the map
            // yields null.
            shopDetailBinding.tvShopTag.setText(bizTypeTitle.get(bizDetailInfo.shoptagsid));
            shopDetailBinding.tvShopAddress.setText(bizDetailInfo.address);
            shopDetailBinding.tvShopPhone.setText(bizDetailInfo.tel);
            // Shown as opentime and closetime joined by a hyphen, with no null check on either.
            shopDetailBinding.tvWorkTime.setText(bizDetailInfo.opentime + "-" + bizDetailInfo.closetime);

            // Read later by the licence row's click handler.
            licenseUrl = bizDetailInfo.photo4;
        }

        // With activities, the list gets an adapter and its height is set to fit every row; with
        // none, the promotions title and section are hidden.
        if (activityInfoList.size() > 0) {
            ActivityAdapter activityAdapter = new ActivityAdapter(mContext, activityInfoList);
            shopDetailBinding.listActivity.setAdapter(activityAdapter);
            setListViewHeightBasedOnChildren(shopDetailBinding.listActivity);
        } else {
            shopDetailBinding.tvShopActivityTitle.setVisibility(View.GONE);
            shopDetailBinding.viewActivity.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the comment block (divider, count row, more-comments row and comment view) in three
     * cases: no details, no comment info, or a comment with an empty buyer id. Otherwise it fills
     * the block from ordercommentsinfo and sends both rows to BizCommentListActivity.
     */
    private void setCommonView(final BusinessDetailsInfo businessDetailsInfo) {
        if (businessDetailsInfo == null) {
            shopDetailBinding.lines.setVisibility(View.GONE);
            shopDetailBinding.rlShopDetailCommonNum.setVisibility(View.GONE);
            shopDetailBinding.rlShopDetailMoreComment.setVisibility(View.GONE);
            shopDetailBinding.shopDetailCommentView.setVisibility(View.GONE);
        } else if (businessDetailsInfo.ordercommentsinfo == null) {
            shopDetailBinding.lines.setVisibility(View.GONE);
            shopDetailBinding.rlShopDetailCommonNum.setVisibility(View.GONE);
            shopDetailBinding.rlShopDetailMoreComment.setVisibility(View.GONE);
            shopDetailBinding.shopDetailCommentView.setVisibility(View.GONE);
        }  else if (StringUtil.isEmpty(businessDetailsInfo.ordercommentsinfo.getBuyeruserid())) {
            shopDetailBinding.lines.setVisibility(View.GONE);
            shopDetailBinding.rlShopDetailCommonNum.setVisibility(View.GONE);
            shopDetailBinding.rlShopDetailMoreComment.setVisibility(View.GONE);
            shopDetailBinding.shopDetailCommentView.setVisibility(View.GONE);

        } else {
            // A null vote rate shows as "5.0" here and as five stars in the comment view.
            shopDetailBinding.shopDetailCommentGrad.setText("综合评分：" + (businessDetailsInfo.ordercommentsinfo.getBuyervoterate() == null
                    ? "5.0" : businessDetailsInfo.ordercommentsinfo.getBuyervoterate() + ""));
            shopDetailBinding.shopDetailCommentNum.setText((businessDetailsInfo.ordercommentsinfo.getOrdercommentscount() == null
                    ? "0" : businessDetailsInfo.ordercommentsinfo.getOrdercommentscount() + "") + "条评论");
            shopDetailBinding.shopDetailCommentView.setShopCommonAvatir(businessDetailsInfo.ordercommentsinfo.getBuyeruserimg());
            shopDetailBinding.shopDetailCommentView.setShopCommonContent(businessDetailsInfo.ordercommentsinfo.getBuyercomment());

            shopDetailBinding.shopDetailCommentView.setShopCommonRatinbar(businessDetailsInfo.ordercommentsinfo.getBuyervoterate() == null ? 5 : businessDetailsInfo.ordercommentsinfo.getBuyervoterate().intValue());
            // The comment time is converted with sdf, giving for example a yyyy-MM-dd HH:mm:ss
            // string.
            shopDetailBinding.shopDetailCommentView.setShopCommonTime(TimeDateUtils.longToSimpleFormat(businessDetailsInfo.ordercommentsinfo.getBuyercommenttime(), sdf));
            shopDetailBinding.shopDetailCommentView.setShopCommonName(businessDetailsInfo.ordercommentsinfo.getBuyerusername());
            List<String> sellerCommentList = new ArrayList<>();
            // The seller reply is wrapped in a one-element list, even when it is null.
            sellerCommentList.add(businessDetailsInfo.ordercommentsinfo.getSellercomment());
            shopDetailBinding.shopDetailCommentView.setShopCommonReply(sellerCommentList);

            if (businessDetailsInfo.ordercommentsinfo.getImg1() != null) {
                // img1 holds comma-separated image addresses, so "a.jpg,b.jpg" becomes two photos.
                String[] imgStr = businessDetailsInfo.ordercommentsinfo.getImg1().split(",");
                List<String> imageList = Arrays.asList(imgStr);
                shopDetailBinding.shopDetailCommentView.setShopPhoto(imageList);
            }
            if (businessDetailsInfo.ordercommentsinfo.getOrderdishes() != null) {
                // The ordered dishes are comma-separated and shown as separate tags.
                shopDetailBinding.shopDetailCommentView.setShopCommonFlowlayout(businessDetailsInfo.ordercommentsinfo.getOrderdishes().split(","));
            }


            shopDetailBinding.rlShopDetailCommonNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full comment list with the shop id as a string under "shopId"; the
                    // more-comments row below does the same.
                    startActivity(new Intent(ShopDetailActivity.this, BizCommentListActivity.class).putExtra("shopId", businessDetailsInfo.shopid + ""));
                }
            });
            shopDetailBinding.rlShopDetailMoreComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ShopDetailActivity.this, BizCommentListActivity.class).putExtra("shopId", businessDetailsInfo.shopid + ""));
                }
            });
        }
    }

    /**
     * Sets the ListView's height to the sum of its rows, so it shows all of them instead of
     * scrolling inside itself. It does nothing when no adapter is set.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes unspecified specs, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }


        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Adds room for the dividers between rows: three rows of 100 px with a 2 px divider give
        // 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
