/*
 * Shows one requirement, loaded by the id passed in the intent. Its description, times, skill icon
 * and tags go into a list header, and the matched service providers are listed below it through an
 * adapter. Every request posts a form map that carries the token and userid stored in SpUtils. The
 * screen splits on whether the stored userid equals the requirement's owner: the owner gets the
 * delete button and the match list, while anyone else gets a bottom bar for chatting, accepting
 * (应邀) or changing their quote. A successful accept or price change calls getData again. getData
 * writes into the header views that setUpView creates, so setUpView must have run before its
 * response arrives.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.NimUIKit;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.xuqiuxiangqingItemAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.interfaces.ListItemClickHelp;
import com.yw.zaodao.qqxs.models.bean.OrderDetailInfoBean;
import com.yw.zaodao.qqxs.models.bean.ReqDetailInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.acticity.others.MimePayActivity;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.ImageSelectUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.FlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的需求详情页
 */
public class MimeNeedDetailActivity extends BaseActivity {

    private static final String TAG = "MimeNeedDetailActivity";

    /**
     * Bottom bar holding the left (chat) and right (accept / modify price) buttons; detailData
     * shows it only when the viewer is not the owner.
     */
    @BindView(R.id.ll)
    LinearLayout llButton;
    @BindView(R.id.lv_xqxq)
    ListView lvXqxq;

    /**
     * Toolbar action button used as the delete control; detailData makes it visible only for the
     * requirement's owner.
     */
    @BindView(R.id.toolbar_actionIb)
    ImageButton tvXqglDelate;

    /**
     * Rebuilt with a fresh instance on every successful getData, so each refresh replaces the
     * whole match list.
     */
    private xuqiuxiangqingItemAdapter itemAdapter;

    /**
     * Taken from the "REQID" extra and sent as "Reqid" by both getData and delateNeed.
     */
    private String reqid;
    /**
     * Stays null until the first successful getData. startChat, buySkill and the click handlers
     * read it without checking, and only showPriceDialog guards against null.
     */
    private ReqDetailInfo reqDetailInfo;

    /**
     * Filled from SpUtils at the start of each getData. buySkill and delateNeed use these cached
     * values, while onInvitaition and modifyPrice read SpUtils again.
     */
    private String token;
    private String userid;

    private String matchId;

    @BindView(R.id.left)
    Button tvLeft;
    @BindView(R.id.right)
    Button tvRight;

    /**
     * Read from the "FOR_RESULLT" extra and false when that extra is absent; exit uses it to
     * decide whether to reopen the management screen.
     */
    private boolean for_result;
    /**
     * A new dialog is built each time showPriceDialog runs, and the confirm and cancel listeners
     * dismiss this field.
     */
    private AlertDialog myDialog;
    /**
     * Assigned inside showPriceDialog, and the confirm listener reads it, so it always points at
     * the EditText of the dialog opened last.
     */
    EditText et_modify_price;

    /**
     * The header views below are looked up in setUpView and filled in getData's success branch.
     */
    TextView tvDesc;
    TextView tvXqxqExpiretime;
    TextView tvXqxqOrdertime;
    TextView tvXqxqTime;
    TextView tvXqxqGuoqi;
    ImageView ivXqxqImage;
    TextView tvXqxqTitle;
    FlowLayout llTags;//技能标签(标签)
    TextView tvXqxqFuwuzhe;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    int from;


    @Override
    protected int rootView() {
        return R.layout.activity_mime_need_detail;
    }

    @Override
    protected void initView() {

        tvXqglDelate.setImageResource(R.drawable.ic_delete_black_24dp);
        toolbarTitle.setText("需求详情");

    }

    @Override
    protected void setUpView() {


        // The header is inflated without a parent and attached through addHeaderView, so it
        // scrolls as the first row of the list rather than sitting above it.
        View view=LayoutInflater.from(this).inflate(R.layout.header_view_need_detail,null,false );
        tvDesc = view.findViewById(R.id.tv_xqxq_desc);
        tvXqxqExpiretime = view.findViewById(R.id.tv_xqxq_expiretime);
        tvXqxqOrdertime = view.findViewById(R.id.tv_xqxq_ordertime);
        tvXqxqTime =  view.findViewById(R.id.tv_xqxq_time);
        tvXqxqGuoqi = view.findViewById(R.id.tv_xqxq_guoqi);

        ivXqxqImage =  view.findViewById(R.id.iv_xqxq_image);
        tvXqxqTitle = view.findViewById(R.id.tv_xqxq_title);
        llTags = view.findViewById(R.id.ll_tags);
        tvXqxqFuwuzhe = view.findViewById(R.id.tv_xqxq_fuwuzhe);

        // The header is added here, before getData ever calls setAdapter, which keeps the order
        // that older ListView versions require.
        lvXqxq.addHeaderView(view);
    }

    @Override
    protected void initData() {

        // initData reads the extras first because getData sends reqid in its request.
        Intent intent = getIntent();
        reqid = intent.getStringExtra("REQID");

        // Defaults to false, so finishing without this extra just closes the screen.
        for_result = intent.getBooleanExtra("FOR_RESULLT", false);

        Log.d(TAG, "initData: REQID" + reqid);

        getData();

    }

    /**
     * 提示发布技能
     */
    private void showReleaseSkills(int skillId, String skillName) {
        showBasicNoTitle("", "您尚未发布过该技能，是否立即发布该技能？", "立即发布", "取消", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Toast.makeText(mContext, "立即发布该技能页面", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the requirement and redraws the whole screen. The response is parsed as a raw
     * ResultBean to check success, then parsed again with a TypeToken to get a typed
     * ReqDetailInfo. Success fills the header, rebuilds the tags, calls detailData and sets a new
     * adapter. A 403 or 500 shows a toast, other failure codes show nothing, and a network error
     * shows a generic toast.
     */
    private void getData() {

        token = SpUtils.getString(getApplication(), "tokens");
        userid = SpUtils.getString(getApplication(), "userid");

        Map map = new HashMap<String, String>();

        map.put("token", token);
        map.put("userid", userid);
        // String concatenation turns a null reqid into the text "null" instead of failing.
        map.put("Reqid", "" + reqid);
        PostFormBuilder post = OkHttpUtils.post();
        RequestCall build = post.url("https://api.demo.example/app/api/getReqDetailInfo.action")
                .params(map) //必传参数
                .build();

        build.execute(new StringCallback() {

                          @Override
                          public void onError(Call call, Exception e, int id) {
                              showToast("网络错误,请稍后重试");
                          }

                          @Override
                          public void onResponse(String response, int id) {
                              LogUtil.log(TAG, " response :" + response);

                              Gson gson = new Gson();
                              // This first parse is only used for isSucceed and getErrCode; the
                              // raw type cannot give data the ReqDetailInfo type.
                              ResultBean result = gson.fromJson(response, ResultBean.class);
                              if (result != null) {
                                  if (result.isSucceed()) {

                                      // An anonymous TypeToken subclass keeps the generic argument
                                      // at runtime, so Gson builds a ReqDetailInfo for the data
                                      // field.
                                      Type objectType = new TypeToken<ResultBean<ReqDetailInfo>>() {
                                      }.getType();

                                      ResultBean<ReqDetailInfo> data = gson.fromJson(response, objectType);
                                      reqDetailInfo = data.getData();

                                      // Shows a relative expiry label computed from expiretime;
                                      // the absolute expiry time is written separately below.
                                      tvXqxqGuoqi.setText(TimeDateUtils.exceedDay(reqDetailInfo.getExpiretime()));

                                      Integer returnedSkillid = reqDetailInfo.getSkillid();
                                      // The icon is picked by skill id, so skill id 7 loads
                                      // "imageicon/7.webp" from assets. When the asset is missing
                                      // the bitmap is null and the image view keeps its previous
                                      // drawable.
                                      Bitmap  bitmap = ImageSelectUtil.getImageFromAssetsFile(getResources(), "imageicon/" + returnedSkillid + ".webp");
                                      if (bitmap != null) {
                                          ivXqxqImage.setImageBitmap(bitmap);
                                      }

                                      tvDesc.setText(reqDetailInfo.details);

                                      tvXqxqTitle.setText(reqDetailInfo.getSkillname());

                                      // Each of the three dates is parsed in its own try, so a bad
                                      // publish time still lets order and expire times display. A
                                      // failed view keeps whatever text it had.
                                      try {
                                          tvXqxqTime.setText(TimeDateUtils.transferFormat(reqDetailInfo.getPublishtime()));

                                      } catch (ParseException e) {
                                          e.printStackTrace();
                                      }
                                      try {
                                          tvXqxqOrdertime.setText(TimeDateUtils.transferFormat(reqDetailInfo.getOrdertime()));

                                      } catch (ParseException e) {
                                          e.printStackTrace();
                                      }

                                      try {
                                          tvXqxqExpiretime.setText(TimeDateUtils.transferFormat(reqDetailInfo.getExpiretime()));

                                      } catch (ParseException e) {
                                          e.printStackTrace();
                                      }

                                      final List<String> labels = reqDetailInfo.getTags();
                                      // getData runs again after accepting or changing a price, so
                                      // old tag views must be cleared first or they would pile up.
                                      llTags.removeAllViews();//移除所有标签

                                      // With no tags the bar is hidden; the loop below then adds
                                      // nothing because its condition also checks for null.
                                      if (labels==null || labels.size()<1) {//没有标签隐藏标签栏
                                          llTags.setVisibility(View.GONE);
                                      }
                                      llTags.setPadding(0,0,0, DeviceUtils.dipToPX(App.getInstance(), 12));//设置内边距
                                      for (int i = 0; labels != null && i < labels.size(); i++){//添加TextView 以及设置样式
                                          TextView tv = (TextView) LayoutInflater.
                                                  from(mContext).
                                                  inflate(R.layout.adapter_item_xuqinxiangqin, null);
                                          // Each tag gets 18dp horizontal and 5dp vertical
                                          // padding, plus 12dp left and top margins, which set the
                                          // spacing inside the FlowLayout.
                                          tv.setPadding(DeviceUtils.dipToPX(App.getInstance(), 18),
                                                  DeviceUtils.dipToPX(App.getInstance(), 5),
                                                  DeviceUtils.dipToPX(App.getInstance(), 18),
                                                  DeviceUtils.dipToPX(App.getInstance(), 5));

                                          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                                  ViewGroup.LayoutParams.WRAP_CONTENT,
                                                  ViewGroup.LayoutParams.WRAP_CONTENT);
                                          params.setMargins(DeviceUtils.dipToPX(App.getInstance(), 12),
                                                  DeviceUtils.dipToPX(App.getInstance(), 12), 0, 0);

                                          params.gravity = Gravity.CENTER;
                                          tv.setLayoutParams(params);
                                          tv.setText(labels.get(i));
                                          llTags.addView(tv);
                                      }

                                      // Only the owner sees the count of responders here; for
                                      // other viewers, detailData writes a different caption into
                                      // the same view.
                                      if (userid.equals(reqDetailInfo.getUserId())) {
                                          tvXqxqFuwuzhe.setText("已有" + reqDetailInfo.getMatchs().size() + "位服务者应邀");//我的需求
                                      }

                                      // detailData runs after the header is filled and before the
                                      // adapter is set, and decides which controls this viewer
                                      // gets.
                                      detailData(reqDetailInfo);

                                      Log.d(TAG, "MimeNeedDetailActivity reqDetailInfo.getMatchs().size() :" + reqDetailInfo.getMatchs().size());

                                      // Besides the matches and skill id, the adapter receives
                                      // whether the viewer owns the requirement, the present
                                      // status, and whether expiretime has passed, which it can
                                      // use to choose what each row offers.
                                      itemAdapter = new xuqiuxiangqingItemAdapter(
                                              mContext,
                                              reqDetailInfo.getMatchs(),
                                              reqDetailInfo.getSkillid(),

                                              new ListItemClickHelp() {
                                                  @Override
                                                  public void onClick(View item, View widget, int position, int which) {

                                                      // which is the id of the tapped child view, and
                                                      // position indexes straight into getMatchs().
                                                      switch (which) {

                                                          case R.id.iv_user://头像点击事件
                                                              Intent userHomePageIntent = new Intent(MimeNeedDetailActivity.this, PersonHomePageAct.class);
                                                              // The profile screen is opened with the tapped
                                                              // match's userid as the "userid" extra.
                                                              userHomePageIntent.putExtra("userid", reqDetailInfo.getMatchs().get(position).getUserid());
                                                              System.out.println("个人需求获取到的对应用户的userid + + + " + reqDetailInfo.getMatchs().
                                                                      get(position).
                                                                      getUserid());
                                                              startActivity(userHomePageIntent);
                                                              break;

                                                          case R.id.bt_talk://发私信

                                                              // Opens an instant-messaging session with the tapped
                                                              // provider.
                                                              NimUIKit.startP2PSession(MimeNeedDetailActivity.this, reqDetailInfo.getMatchs().get(position).getUserid());
                                                              break;

                                                          // Builds the order screen from the tapped match.
                                                          // Every value is sent as a String, and concatenating
                                                          // with "" turns a null field into the text "null".
                                                          case R.id.bt_jiumaita://下单
                                                              Intent orderIntent = new Intent(MimeNeedDetailActivity.this, MimeNeedDetailOrderActivity.class);
                                                              ReqDetailInfo.matchUserInfo matchUserInfo = reqDetailInfo.getMatchs().get(position);

                                                              BigDecimal price = matchUserInfo.getPrice();//单价
                                                              String name = matchUserInfo.getName();// 昵称
                                                              String headImg = matchUserInfo.getHeadImg();// 头像URL
                                                              String skillname = matchUserInfo.getSkillname();// 技能名称
                                                              String dw = matchUserInfo.getDw();// 单价单位
                                                              String matchUserInfoUserid = matchUserInfo.getUserid();
                                                              List<String> serviceimgs = matchUserInfo.getServiceimgs();
                                                              String serviceimg = null;
                                                              // Only the first service image is passed on; an
                                                              // empty list sends a null extra.
                                                              if (serviceimgs.size() > 0)
                                                                  serviceimg = matchUserInfo.getServiceimgs().get(0);

                                                              // A BigDecimal price such as 50.00 arrives at the
                                                              // order screen as the string "50.00".
                                                              orderIntent.putExtra("price", "" + price);
                                                              orderIntent.putExtra("name", "" + name);
                                                              orderIntent.putExtra("headImg", "" + headImg);
                                                              orderIntent.putExtra("skillname", "" + skillname);
                                                              orderIntent.putExtra("dw", "" + dw);
                                                              orderIntent.putExtra("serviceimg", serviceimg);
                                                              orderIntent.putExtra("matchUserInfoUserid", matchUserInfoUserid);

                                                              orderIntent.putExtra("matchid", "" + reqDetailInfo.getMatchs().get(position).getMatchid());
                                                              // The provider's name and phone go out as the
                                                              // order's contact details.
                                                              orderIntent.putExtra("contract", "" + reqDetailInfo.getMatchs().get(position).getName());//联系人
                                                              orderIntent.putExtra("contractPhone", "" + reqDetailInfo.getMatchs().get(position).getPhone());//联系人电话
                                                              startActivity(orderIntent);
                                                              break;
                                                      }
                                                  }
                                              },
                                              userid.equals(reqDetailInfo.getUserId()),
                                              reqDetailInfo.presentStatus,
                                              TimeDateUtils.isExceed(reqDetailInfo.getExpiretime())
                                      );
                                      lvXqxq.setAdapter(itemAdapter);
                                      itemAdapter.notifyDataSetChanged();

                                  } else if (result.getErrCode() == 403) {//403
                                      showToast("登录超时,请重新登录");
                                  } else if (result.getErrCode() == 500) {//500
                                      showToast("服务端错误");
                                  }

                              }
                          }
});
        }

        /**
         * 处理需求详情
         */
        private void detailData(final ReqDetailInfo reqDetailInfo){
            // The userid is read from SpUtils again here rather than taken from the cached field,
            // though getData has just set both from the same key.
            if (SpUtils.getString(getApplication(), "userid").equals(reqDetailInfo.getUserId())) {//自己的需求
                 lvXqxq.setVisibility(View.VISIBLE);
                 tvXqglDelate.setVisibility(View.VISIBLE);
                llButton.setVisibility(View.GONE);
            } else {//别人的需求
                tvXqglDelate.setVisibility(View.GONE);
                tvXqxqFuwuzhe.setText("其他应邀者报价");
                llButton.setVisibility(View.VISIBLE);
            if (reqDetailInfo.statue == 0) {  //可以接单

                    tvRight.setText("立即应邀");
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Concatenating with " " sends values like "12 " (match id 12 plus a
                            // space) as the matchid and requiredid parameters.
                            onInvitaition(reqDetailInfo.getMathId() + " ", reqDetailInfo.getUserId(),
                                    reqDetailInfo.skillid, reqDetailInfo.getReqid() + " ",reqDetailInfo. getSkillname());
                        }
                    });
                } else if (reqDetailInfo.statue == 1) { //已接单

                // This branch covers a viewer who has already responded, so the right button edits
                // their existing quote.
                tvRight.setText("修改报价");
                tvLeft.setVisibility(View.GONE);
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPriceDialog();
                        }
                    });
                }
            }
        }

        /**
         * Buys the match at position with a count of 1 and a fixed comment. On success it opens
         * the payment screen with that match's price and the status and order number the server
         * returned.
         */
        private void buySkill(final int position) {
            Map map = new HashMap<String, String>();

            map.put("token", token);
            map.put("userid", userid);
            map.put("matchid", "" + reqDetailInfo.getMatchs().get(position).getMatchid());
            map.put("contract", "" + reqDetailInfo.getMatchs().get(position).getName());
            map.put("contractphone", userid);
            map.put("comment", "暂时无留言");
            map.put("buycount", "1");
            // The log copy drops the token so it is not printed, while the map actually posted
            // still carries it.
            Map logMap = new HashMap<String, String>(map);
            logMap.remove("token");
            System.out.println("购买技能/需求的map + " + logMap);

            PostFormBuilder post = OkHttpUtils.post();

            RequestCall build = post.url("https://api.demo.example/app/api/buyMatchedSkill.action")
                    .tag(this)
                    .params(map)
                    .build();

            build.execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {

                    System.out.println("购买技能/需求返回的response:  " + response);

                    Gson gson = new Gson();


                    Type objectType = new TypeToken<ResultBean<OrderDetailInfoBean>>() {
                    }.getType();

                    ResultBean<OrderDetailInfoBean> data = gson.fromJson(response, objectType);

                    // A null parse result or a failure code other than 403 leaves the screen
                    // unchanged.
                    if (null != data) {
                        if (data.isSucceed()) {
                            String ordernum = data.getData().getOrdernum();
                            Integer statue = data.getData().getStatue();

                            //跳转到订单支付页面
                            Intent intent = new Intent(MimeNeedDetailActivity.this, MimePayActivity.class);
                            // The price comes from the local match list, not from the order the
                            // server returned.
                            intent.putExtra("PRICE", "" + reqDetailInfo.getMatchs().get(position).getPrice());
                            intent.putExtra("STATUE", statue.toString());
                            intent.putExtra("ORDERNUM", ordernum);
                            startActivity(intent);

                        } else if (data.getErrCode() == 403) {
                            showToast("登录超时,请重新登录");
                        }
                    }
                }
            });

        }

        /**
         * The toolbar delete button asks for confirmation, and the dialog callback runs
         * delateNeed.
         */
        @OnClick({R.id.toolbar_actionIb})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.toolbar_actionIb:
                    showBasicNoTitle("提示", "确定删除该需求吗", "取消", "删除", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            delateNeed();
                        }
                    });
                    break;
            }
        }

        /**
         * 删除需求
         */
        private void delateNeed() {
            Map map = new HashMap<String, String>();

            map.put("token", token);
            map.put("userid", userid);
            map.put("Reqid", "" + reqid);
            PostFormBuilder post = OkHttpUtils.post();
            RequestCall build = post.url("https://api.demo.example/app/api/cancelReq.action")
                    .tag(this)
                    .params(map) //必传参数
                    .build();

            build.execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {

                    System.out.println("删除返回的response:  " + response);

                    Gson gson = new Gson();
                    Type objectType = new TypeToken<ResultBean<Boolean>>() {
                    }.getType();

                    ResultBean<Boolean> data = gson.fromJson(response, objectType);

                    if (null != data) {
                        // Boolean.TRUE.equals is also false when data is null, so a missing data
                        // field falls through to the error-code checks.
                        if (Boolean.TRUE.equals(data.getData())) {
                            showToast("需求删除成功");
                            finish();
                        } else if (data.getErrCode() == 403) {//403
                            showToast("登录超时,请重新登录");
                        } else if (data.getErrCode() == 500) {//500
                            showToast("服务端错误");
                        }

                    }
                }
            });

        }

        /**
         * The left button chats with the requirement's owner, taking the owner id from the loaded
         * detail.
         */
        @OnClick(R.id.left)
        public void clickLeft() {
            startChat();
        }

        /**
         * 聊天
         */
        private void startChat() {
            NimUIKit.startP2PSession(this, reqDetailInfo.getUserId());
        }

        /**
         * Accepts another user's requirement, sending the viewer's stored location with it. Both
         * callbacks dismiss the loading dialog. Success reloads the data and at once switches the
         * right button to quote editing. Failure always toasts the server message, and code 411
         * also shows the publish-skill prompt.
         */
        private void onInvitaition(String matchId,
                                   String RuserId,
                                   int skillId,
                                   String requiredId,
                                   String skillName){
            showMaterialLoading("正在应邀...");
            Map map = new HashMap<String, String>();

            map.put("token", SpUtils.getString(this,"tokens"));
            map.put("userid", SpUtils.getString(this, "userid"));
            map.put("matchid", "" + matchId);
            map.put("Ruserid", "" + RuserId);
            map.put("skillid", "" + skillId);
            map.put("requiredid", requiredId);
            // When no location is stored, concatenation sends the text "null" for lat and lon.
            map.put("lat", "" + SpUtils.getString(this, "LOCATION_LAT"));
            map.put("lon", "" + SpUtils.getString(this, "LOCATION_LON"));
            Map logMap = new HashMap<String, String>(map);
            logMap.remove("token");
            Log.e(TAG, "MimeNeedDetailActivity应邀请求参数:"+logMap);
            OkHttpUtils.post()
                    .url("https://api.demo.example/app/api/AcceptSkillRequire.action")
                    .params(map)
                    .tag(this)
                    .build()
                    .connTimeOut(5000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dissmisMaterialLoading();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dissmisMaterialLoading();

                            Log.d("response",response);
                            Gson gson = new Gson();
                            ResultBean result = gson.fromJson(response, ResultBean.class);
                            if (result != null) {
                                if (result.isSucceed()) {
                                    // getData is asynchronous, so the button is switched right
                                    // away instead of waiting for detailData to redraw it.
                                    getData();//刷新数据
                                    Toast.makeText(MimeNeedDetailActivity.this, "应邀成功", Toast.LENGTH_SHORT).show();
                                    tvRight.setText("修改报价");
                                    tvRight.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showPriceDialog();
                                        }
                                    });
                                    tvLeft.setVisibility(View.GONE);

                                }else{
                                    if(411 == result.getErrCode()){
                                        showReleaseSkills(skillId, skillName);
                                    }
                                    Toast.makeText(MimeNeedDetailActivity.this, result.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }

        /**
         * 显示修改价格dialog
         */
        private void showPriceDialog() {
            if (reqDetailInfo != null) {
                myDialog = new AlertDialog.Builder(this).create();
                // The dialog is shown before setContentView. AlertDialog installs its own content
                // when it is first shown, so setting the layout earlier would be overwritten.
                myDialog.show();
                myDialog.setCanceledOnTouchOutside(false);
                myDialog.setCancelable(true);
                myDialog.getWindow().setContentView(R.layout.dialog_modify_price);
                myDialog.getWindow().findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before reading the input, which still works
                        // because et_modify_price keeps its reference to the view.
                        myDialog.dismiss();
                        String modifyPrice = et_modify_price.getText().toString().trim();
                        modifyPrice(modifyPrice, reqDetailInfo.mathId + "");
                        hideSoftInput(v.getWindowToken());
                        hideSoftInput(v.getWindowToken());
                    }
                });
                myDialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                        hideSoftInput(v.getWindowToken());
                        hideSoftInput(v.getWindowToken());
                    }
                });
                EditText et_origin_price = (EditText) myDialog.getWindow().findViewById(R.id.et_origin_price);
                // With no unit the current quote reads like "30元"; with unit "小时" it reads
                // "30元/小时".
                if (StringUtil.isEmpty(reqDetailInfo.dw)) {
                    et_origin_price.setText(reqDetailInfo.mySkillPrice + "元");
                } else {
                    et_origin_price.setText(reqDetailInfo.mySkillPrice + "元/" + reqDetailInfo.getDw());
                }
                et_modify_price = (EditText) myDialog.getWindow().findViewById(R.id.et_modify_price);
                et_modify_price.requestFocus();
                // AlertDialog sets these flags when its own content has no text field, which would
                // stop the keyboard appearing for the custom EditText.
                myDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // Asks for the keyboard to open as soon as the dialog appears, so the user can
                // type the new price at once.
                myDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }

        /**
         * 隐藏键盘
         */
        private void hideSoftInput(IBinder token) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (token != null) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

        /**
         * Checks the new quote, then posts it for the match id stored in reqDetailInfo. Values
         * below 1 are rejected, so 0.5 fails. Values above twice suggestPrice are rejected too:
         * with suggestPrice "40" the limit is 80, so 80 passes and 80.01 fails. Empty or
         * non-numeric input, or a null suggestPrice, throws and shows the generic message.
         */
        private void modifyPrice(String price, String matchId) {
            try {
                if (Double.parseDouble(price) < 1) {
                    Toast.makeText(this, "报价不能小于0元", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Double.parseDouble(price) > Double.parseDouble(reqDetailInfo.suggestPrice) * 2) {
                    Toast.makeText(this, "报价不可超过" + Double.parseDouble(reqDetailInfo.suggestPrice) * 2 + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e1) {
                Toast.makeText(this, "请正确输入价格", Toast.LENGTH_SHORT).show();
                return;
            }

            // The loading dialog appears only after validation passes, so a rejected value never
            // shows a spinner.
            showMaterialLoading("正在修改报价...");
            Map map = new HashMap<String, String>();

            map.put("token", SpUtils.getString(this, "tokens"));
            map.put("userid", SpUtils.getString(this, "userid"));
            map.put("matchid", "" + reqDetailInfo.mathId);
            map.put("price", price);
            Map logMap = new HashMap<String, String>(map);
            logMap.remove("token");
            Log.d(TAG, "MimeNeedDetailActivity修改报价请求参数 ："+logMap);
            OkHttpUtils.post()
                    .url("https://api.demo.example/app/api/ModifyMatchSkillPrice.action")
                    .params(map)
                    .tag(this)
                    .build()
                    .connTimeOut(5000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dissmisMaterialLoading();
                            LogUtil.log(TAG, "MimeNeedDetailActivity修改报价接口返回 Exception :" + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dissmisMaterialLoading();
                            LogUtil.log(TAG, "MimeNeedDetailActivity修改报价返回内容：" + response);
                            Gson gson = new Gson();
                            ResultBean result = gson.fromJson(response, ResultBean.class);
                            if (result != null) {
                                if (result.isSucceed()) {
                                    Toast.makeText(mContext, "修改报价成功", Toast.LENGTH_SHORT).show();
                                    // Reloads so the list and header reflect the new quote.
                                    getData();//刷新数据
                                } else {
                                    Toast.makeText(mContext, result.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back on ACTION_DOWN goes through exit and returns true, so the default back handling
            // does not finish the activity a second time.
            boolean consumed;
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                //按后退键时
                exit();
                consumed = true;
            } else {
                consumed = super.onKeyDown(keyCode, event);
            }
            return consumed;
        }

        /**
         * When this screen was opened with the for-result flag, exit starts the management screen
         * with FOR_RESULT set to true before finishing; otherwise it only finishes.
         */
        private void exit() {
            if (for_result) {
                Intent intent = new Intent(mContext, MimeNeedManagementActivity.class);
                intent.putExtra("FOR_RESULT", for_result);
                startActivity(intent);
            }
            finish();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Cancels the requests built with tag(this), so their callbacks do not touch views
            // after the activity is gone.
            OkHttpUtils.getInstance().cancelTag(this);
        }
    }
