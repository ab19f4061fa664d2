/*
 * Displays a single skill listing fetched from a server, and lets the viewer favour it, leave a
 * message, chat with its owner, order it or report it. onCreate reads the intent extras and the
 * stored login and location, binds the views, then attaches listeners. onStart rebuilds the
 * message adapter and requests the details. Each network callback parses its JSON with Gson and
 * posts a what-code to mHandler, which updates the views on the UI thread; a 403 error code from
 * any request clears the login and opens the login screen. With two or more images, a background
 * thread posts a page-advance tick every five seconds until onDestroy sets its stop flag.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.NimUIKit;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.SkillPicAdapter;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.SkillDetailInfoBean;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.MessageActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.ReportActivity;
import com.yw.zaodao.qqxs.util.DensityUtil;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.util.TypedObject;
import com.yw.zaodao.qqxs.widget.CircleImageView;
import com.yw.zaodao.qqxs.widget.ListViewForScrollView;
import com.yw.zaodao.qqxs.widget.ObservableScrollView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 技能详情
 */
public class SkillDetailsActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener, ObservableScrollView.ScrollViewListener {
    private static final String TAG = "SkillDetailsActivity";
    /**
     * Broadcast action and extra keys sent after a favour change succeeds. The id extra carries
     * the service id as an int, and the type extra carries the new favoured state as a boolean.
     */
    public static final String ACTIONLIKEIDKEY = "action_like_id_key";
    public static final String ACTIONLIKEIDTYPE = "action_like_id_type";
    public static final String ACTIONUPDATELIKESTATUS = "action_update_like_status";
    /**
     * What-codes for mHandler messages. LOGIN_OUT uses 0, and the banner tick reuses
     * AD_SCROLL_TIME (5000) as its code, so a new code must differ from every value here and from
     * 5000.
     */
    private static final int GET_SKILL_SERVICE_DETAIL_SUC = 1;
    private static final int GET_SKILL_SERVICE_DETAIL_FAL = 2;
    private static final int SET_SKILL_FAVOR_FAL = 3;
    private static final int SET_SKILL_FAVOR_SUC = 4;
    private static final int SUBMIT_COMMENT_SUC = 5;
    private static final int SUBMIT_COMMENT_FAL = 6;
    private static final int LOGIN_OUT = 0;


    private Context mContext;
    private LinearLayout ll_back;
    private LinearLayout ll_back_kikat;
    private View view_head_kikat;
    private LinearLayout ll_more;
    private LinearLayout ll_more_kikat;
    /**
     * Built by initPopuptWindow on the first More tap; every later tap shows this same instance
     * again.
     */
    private PopupWindow popupWindow;
    private ListViewForScrollView listview;
    private TextView tv_username;
    /**
     * 性别
     */
    private ImageView iv_sex;
    /**
     * 年龄
     **/
    private TextView tv_userage;
    private TextView tv_service_mode;
    /**
     * 技能评价数量
     */
    private TextView tv_evaluate_count;
    /**
     * 距离
     */
    private TextView tv_distance;
    private RatingBar personal_rate;
    private TextView tv_storage_count;
    private TextView tv_skills_title;
    private TextView tv_price_dw;
    private TextView tv_skill_desc;
    private TextView tv_message;
    private TextView tv_sales_count;
    private TextView tv_evaluate_content1;
    private TextView tv_evaluate_content2;
    private TextView tv_user_name1;
    private TextView tv_user_name2;
    private TextView tv_service_name1;
    private TextView tv_service_name2;
    private TextView tv_evaluate_time1;
    private TextView tv_evaluate_time2;
    private RatingBar ratingBar1;
    private RatingBar ratingBar2;
    private TextView tv_title;
    private TextView tv_title_kikat;
    private LinearLayout linear_bottom;
    private LinearLayout ll_message;
    private LinearLayout ll_shoucang;
    private LinearLayout ll_comment_item2;
    private RelativeLayout rl_comment;
    private TextView tv_chat;
    private TextView tv_commit;
    private ImageView iv_emoij;
    private ImageView iv_shoucang;
    private TextView tv_submit_comment;
    private ViewPager viewpager_banner;
    private LinearLayout lin_round;
    private RelativeLayout rl_skill_head;
    private RelativeLayout rl_skill_head_kikat;
    private RelativeLayout rl_skill_pic;
    private ObservableScrollView scrollView;
    private LinearLayout ll_head;
    private LinearLayout ll_evaluate_title;
    private LinearLayout ll_evaluate;
    private CircleImageView iv_user_head1;
    private CircleImageView iv_user_head2;
    private CircleImageView iv_user;

    /**
     * Banner height in pixels, recorded once by the first global layout in initListener, before
     * any scroll listener is attached.
     */
    private int viewPageHeight;

    /**
     * Milliseconds between automatic banner advances. The same value is also the handler what-code
     * for the advance tick, so a message with what 5000 always moves the banner.
     */
    private final int AD_SCROLL_TIME = 5000;
    private EditText et_comment;
    /**
     * Taken from the system service in initView; used to toggle, hide and check the keyboard for
     * the comment row.
     */
    InputMethodManager inputMethodManager;

    /**
     * True when the banner holds exactly one image. In that case notifyBannerImage draws no dots
     * and starts no rotation, and TouchListener consumes banner touches.
     */
    private boolean is_stauts = false;
    /**
     * The runnable most recently queued by startAndScroll, kept so that a restart can remove it
     * first and only one stays pending.
     */
    private Runnable mRunnable = null;
    /**
     * Loop flag for the rotation thread. It is set only in stopADRotate and is never cleared, and
     * mThread is never reset, so rotation does not restart within the same activity instance.
     */
    private boolean isStopThread;
    private Thread mThread;
    /**
     * Selected banner index reduced by the image count. addRoundView resets it to 0,
     * onPageSelected sets it, and startAndScroll pre-increments it before selecting that page.
     */
    private int currentPosition = 0;
    /**
     * Non-empty image URLs of the listing, img1 to img9 in order. setServiceHead clears and
     * rebuilds it each time details arrive.
     */
    private List<String> imageList = new ArrayList<String>();

    private TextView tv_tag1;
    private TextView tv_tag2;
    private TextView tv_tag3;
    private TextView tv_tag4;
    private TextView tv_tag5;
    private TextView tv_tag6;
    private TextView tv_tag7;
    private TextView tv_tag8;
    private TextView tv_title_tag1;
    private TextView tv_title_tag2;
    private TextView tv_title_tag3;
    private TextView tv_title_tag4;
    private TextView tv_title_tag5;
    private TextView tv_title_tag6;
    private TextView tv_title_tag7;
    private TextView tv_title_tag8;
    private LinearLayout ll_tag1;
    private LinearLayout ll_tag2;
    private LinearLayout ll_tag3;
    private LinearLayout ll_tag4;
    private LinearLayout ll_tag5;
    private LinearLayout ll_tag6;
    private LinearLayout ll_tag7;
    private LinearLayout ll_tag8;
    private View view_tag1;
    private View view_tag2;
    private View view_tag3;
    private View view_tag4;
    private View view_tag5;
    private View view_tag6;
    private View view_tag7;
    private View view_tag8;

    private TextView tv_cert_weibo;
    private TextView tv_cert_zhima;
    private TextView tv_cert_realname;
    private TextView tv_cert_skill;

    private ImageView iv_weibo;
    private ImageView iv_zhima;
    private ImageView iv_skill;
    private ImageView iv_identify;
    private ImageView iv_phone;
    /**
     * Favour state of the listing. A tap flips it before the request goes out, so the handler
     * reads it as the requested state, and flips it back when the request fails.
     */
    private boolean bFavor = false;
    /**
     * Login token of the viewer, read from preferences in initData and sent with every request.
     */
    private String token = "";
    /**
     * Id of the viewer, read from preferences. initData compares it with chatUserid to compute
     * isSslf.
     */
    private String userid = "";
    /**
     * Id of the listing owner, from the intent's userid extra. The header tap uses it to open the
     * owner's profile.
     */
    private String chatUserid = "";
    private String username = "";
    /**
     * True when the viewer owns the listing. It hides the bottom bar and the report option, and it
     * blocks the chat button.
     */
    private boolean isSslf = false;
    /**
     * Viewer coordinates as strings. They are sent with the detail request and parsed for the
     * distance; initData replaces these starting values with the stored location.
     */
    private String latitude = "10000";
    private String longitude = "10000";
    /**
     * Listing coordinates copied from the latest detail response and used as the far end of the
     * distance computation.
     */
    private double latitude1 = 10000;
    private double longitude1 = 10000;
    /**
     * Service id as a decimal string built from the int extra, so 42 becomes "42". setSkillFavor
     * turns it back into an int with Integer.valueOf for the broadcast.
     */
    private String serviceid = "";
    private String comment = "";


    /**
     * Tag groups, reviews and messages of the listing. The handler replaces these references with
     * the lists from the response, and the click handlers and the adapter read the fields at the
     * moment they run.
     */
    private List<SkillDetailInfoBean.ServiceTagInfo> serviceTagInfos = new ArrayList<>();
    private List<SkillDetailInfoBean.ServiceComment> serviceComment = new ArrayList<>();
    private SkillDetailInfoBean skillDetailsInfoBean;
    private List<SkillDetailInfoBean.ServiceMessage> serviceMessage = new ArrayList<>();
    /**
     * Adapter of the message list, created anew by setCertification on every onStart.
     */
    private BaseAdapter mBaseAdapter;
    private LayoutInflater mInflater;
    /**
     * Distance from viewer to listing in metres, or -1 when the viewer's stored coordinates fail
     * to parse. setServiceHead divides it by 1000 in place when it is above 1000.
     */
    private double ddistance;

    /**
     * Universal Image Loader setup. circleOptions together with animateFirstListener load the
     * review avatars and the message avatars.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.drawable.default_head);//默认头像
    private DisplayImageOptions optionsSmall = ImageLoaderUtil.initDisplayImageOptions(R.drawable.gril_color);//默认头像图标
    private DisplayImageOptions circleOptions = ImageLoaderUtil.initDisplayImageOptions(R.drawable.default_head);//头像
    private ImageLoadingListener animateFirstListener = new ImageLoaderUtil.RoundDisplayListener();

    /**
     * Created while the activity is being constructed, so it runs on the UI thread. Network
     * callbacks and the rotation thread post here. Returning false also lets Handler call its own
     * handleMessage, which is not overridden here.
     */
    protected Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOGIN_OUT:
                    // Clears the stored login before opening the login screen. This activity is
                    // not finished, so it stays on the back stack.
                    SpUtils.clearLogin();
                    startActivity(new Intent(SkillDetailsActivity.this, LoginActivity.class));
                    break;
                case GET_SKILL_SERVICE_DETAIL_SUC://获取技能详情成功

                    // Header goes first, because setServiceHead sets bFavor, rebuilds imageList
                    // and computes the distance text from the new bean.
                    if (null != skillDetailsInfoBean && !skillDetailsInfoBean.equals("")) {

                        setServiceHead();
                        setServiceTags();
                        // Swaps in the response's lists. The adapter reads serviceMessage on every
                        // getCount, so notifyDataSetChanged below picks up the new list without
                        // rebuilding the adapter.
                        serviceComment = skillDetailsInfoBean.getServicecomments();
                        serviceMessage = skillDetailsInfoBean.getServicemessages();
                        if (serviceComment.size() > 0) {//如果该技能有评论
                            setEvaluate();//设置评论
                        } else {
                            // With no reviews the review block is hidden. The title's click
                            // listener is attached only in setEvaluate, so with no reviews it
                            // never opens the full review list.
                            ll_evaluate.setVisibility(View.GONE);
                            ll_evaluate_title.setEnabled(false);
                        }
                        if (serviceMessage.size() > 0) {//如果该技能有留言
                            mBaseAdapter.notifyDataSetChanged();
                            listview.setVisibility(View.VISIBLE);

                        } else {
                            listview.setVisibility(View.GONE);

                        }

                    }
                    break;
                case GET_SKILL_SERVICE_DETAIL_FAL://获取技能详情失败
                    Toast.makeText(SkillDetailsActivity.this, "获取技能详情失败!", Toast.LENGTH_SHORT).show();
                    break;
                case SET_SKILL_FAVOR_FAL://收藏、取消收藏失败
                    // bFavor already holds the state that was requested, so false here means an
                    // unfavour attempt failed. The flip below restores the state that was in place
                    // before the tap.
                    if (!bFavor) {
                        //取消收藏失败
                        Toast.makeText(SkillDetailsActivity.this, "取消收藏失败！", Toast.LENGTH_SHORT).show();
                    } else {
                        //收藏失败
                        Toast.makeText(SkillDetailsActivity.this, "收藏失败！", Toast.LENGTH_SHORT).show();
                    }
                    bFavor = !bFavor;
                    break;
                case SET_SKILL_FAVOR_SUC://收藏、取消收藏成功，并更新点赞列表数据
                    // arg1 carries the service id. The icon and the broadcast both reflect the new
                    // state; for example, a successful favour of service 42 sends id 42 with type
                    // true.
                    if (!bFavor) {
                        //取消成功
                        int likeId = msg.arg1;
                        Toast.makeText(SkillDetailsActivity.this, "取消收藏成功！", Toast.LENGTH_SHORT).show();
                        iv_shoucang.setImageResource(R.drawable.icon_zan_no);
                        Intent updateIntent = new Intent(ACTIONUPDATELIKESTATUS);
                        updateIntent.putExtra(ACTIONLIKEIDKEY, likeId);
                        updateIntent.putExtra(ACTIONLIKEIDTYPE, bFavor);
                        sendBroadcast(updateIntent);
                    } else {
                        //收藏成功
                        int likeId = msg.arg1;
                        Toast.makeText(SkillDetailsActivity.this, "收藏成功！", Toast.LENGTH_SHORT).show();
                        iv_shoucang.setImageResource(R.drawable.icon_zan_yes);
                        Intent updateIntent = new Intent(ACTIONUPDATELIKESTATUS);
                        updateIntent.putExtra(ACTIONLIKEIDKEY, likeId);
                        updateIntent.putExtra(ACTIONLIKEIDTYPE, bFavor);
                        sendBroadcast(updateIntent);
                    }
                    break;
                case SUBMIT_COMMENT_SUC:
                    // Re-enables the submit button, swaps the comment row back for the bottom bar,
                    // and re-requests the details so that the new message shows up in the list.
                    tv_submit_comment.setClickable(true);
                    linear_bottom.setVisibility(View.VISIBLE);
                    rl_comment.setVisibility(View.GONE);
                    getSkillDetail();
                    View view1 = getWindow().peekDecorView();//当前视图
                    hideSoftInput(view1.getWindowToken());
                    break;
                case SUBMIT_COMMENT_FAL:
                    tv_submit_comment.setClickable(true);
                    String errMsg;
                    // obj holds the server's error text when the server rejected the message. The
                    // network-error path posts no obj, so the generic text is shown instead.
                    if (msg.obj != null) {
                        errMsg = msg.obj.toString();
                    } else {
                        errMsg = "留言失败！";
                    }
                    Toast.makeText(SkillDetailsActivity.this, "很抱歉，" + errMsg, Toast.LENGTH_SHORT).show();
                    linear_bottom.setVisibility(View.VISIBLE);
                    rl_comment.setVisibility(View.GONE);
                    View view2 = getWindow().peekDecorView();//当前视图
                    hideSoftInput(view2.getWindowToken());
                    break;
                case AD_SCROLL_TIME:
                    // Rotation tick from the background thread: select the next page.
                    // onPageSelected maps the position back to a dot using the image count.
                    viewpager_banner.setCurrentItem(viewpager_banner.getCurrentItem() + 1);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_details2);
        mContext = this;
        // Order matters: initData sets isSslf before initView reads it, and initListener needs the
        // views that initView binds.
        initData();
        initView();
        initListener();
    }

    private void initView() {

        // With ADJUST_PAN the window keeps its size and pans, so the focused comment field stays
        // in view when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
        /*head*/
        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        ll_evaluate_title = (LinearLayout) findViewById(R.id.ll_evaluate_title);
        ll_evaluate = (LinearLayout) findViewById(R.id.ll_evaluate);
        iv_user = (CircleImageView) findViewById(R.id.iv_user);
        iv_user_head1 = (CircleImageView) findViewById(R.id.iv_user_head1);
        iv_user_head2 = (CircleImageView) findViewById(R.id.iv_user_head2);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_userage = (TextView) findViewById(R.id.tv_userage);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        //shoucang
        iv_shoucang = (ImageView) findViewById(R.id.iv_shoucang);
        tv_service_mode = (TextView) findViewById(R.id.tv_service_mode);
        tv_evaluate_count = (TextView) findViewById(R.id.tv_evaluate_count);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        tv_storage_count = (TextView) findViewById(R.id.tv_storage_count);
        tv_skills_title = (TextView) findViewById(R.id.tv_skills_title);
        tv_price_dw = (TextView) findViewById(R.id.tv_price_dw);
        tv_skill_desc = (TextView) findViewById(R.id.tv_skill_desc);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_user_name1 = (TextView) findViewById(R.id.tv_user_name1);
        tv_user_name2 = (TextView) findViewById(R.id.tv_user_name2);
        tv_service_name1 = (TextView) findViewById(R.id.tv_service_name1);
        tv_service_name2 = (TextView) findViewById(R.id.tv_service_name2);
        tv_evaluate_content1 = (TextView) findViewById(R.id.tv_evaluate_content1);
        tv_evaluate_content2 = (TextView) findViewById(R.id.tv_evaluate_content2);
        tv_evaluate_time1 = (TextView) findViewById(R.id.tv_evaluate_time1);
        tv_evaluate_time2 = (TextView) findViewById(R.id.tv_evaluate_time2);
        ratingBar1 = (RatingBar) findViewById(R.id.ratingBar1);
        ratingBar2 = (RatingBar) findViewById(R.id.ratingBar2);
        listview = (ListViewForScrollView) findViewById(R.id.listview);

        //bottom
        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
        // The owner's view hides the bottom bar. isSslf is already set here because onCreate runs
        // initData first.
        if (isSslf) {
            linear_bottom.setVisibility(View.GONE);
        }
        ll_message = (LinearLayout) findViewById(R.id.ll_message);
        ll_shoucang = (LinearLayout) findViewById(R.id.ll_shoucang);
        //留言详情
        ll_comment_item2 = (LinearLayout) findViewById(R.id.ll_comment_item2);
        //留言
        rl_comment = (RelativeLayout) findViewById(R.id.rl_comment);
        tv_chat = (TextView) findViewById(R.id.tv_chat);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        iv_emoij = (ImageView) findViewById(R.id.iv_emoij);

        tv_submit_comment = (TextView) findViewById(R.id.tv_submit_comment);
        et_comment = (EditText) findViewById(R.id.et_comment);


        viewpager_banner = (ViewPager) findViewById(R.id.viewpager_banner);
        lin_round = (LinearLayout) findViewById(R.id.lin_round);
        rl_skill_pic = (RelativeLayout) findViewById(R.id.rl_skill_pic);
        //顶部
        rl_skill_head = (RelativeLayout) findViewById(R.id.rl_skill_head);
        rl_skill_head_kikat = (RelativeLayout) findViewById(R.id.rl_skill_head_kikat);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back_kikat = (LinearLayout) findViewById(R.id.ll_back_kikat);
        ll_more = (LinearLayout) findViewById(R.id.ll_more);
        ll_more_kikat = (LinearLayout) findViewById(R.id.ll_more_kikat);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title_kikat = (TextView) findViewById(R.id.tv_title_kikat);
        /*tags*/
        ll_tag1 = (LinearLayout) findViewById(R.id.ll_tag1);
        ll_tag2 = (LinearLayout) findViewById(R.id.ll_tag2);
        ll_tag3 = (LinearLayout) findViewById(R.id.ll_tag3);
        ll_tag4 = (LinearLayout) findViewById(R.id.ll_tag4);
        ll_tag5 = (LinearLayout) findViewById(R.id.ll_tag5);
        ll_tag6 = (LinearLayout) findViewById(R.id.ll_tag6);
        ll_tag7 = (LinearLayout) findViewById(R.id.ll_tag7);
        ll_tag8 = (LinearLayout) findViewById(R.id.ll_tag8);

        tv_title_tag1 = (TextView) findViewById(R.id.tv_title_tag1);
        tv_title_tag2 = (TextView) findViewById(R.id.tv_title_tag2);
        tv_title_tag3 = (TextView) findViewById(R.id.tv_title_tag3);
        tv_title_tag4 = (TextView) findViewById(R.id.tv_title_tag4);
        tv_title_tag5 = (TextView) findViewById(R.id.tv_title_tag5);
        tv_title_tag6 = (TextView) findViewById(R.id.tv_title_tag6);
        tv_title_tag7 = (TextView) findViewById(R.id.tv_title_tag7);
        tv_title_tag8 = (TextView) findViewById(R.id.tv_title_tag8);

        tv_tag1 = (TextView) findViewById(R.id.tv_tag1);
        tv_tag2 = (TextView) findViewById(R.id.tv_tag2);
        tv_tag3 = (TextView) findViewById(R.id.tv_tag3);
        tv_tag4 = (TextView) findViewById(R.id.tv_tag4);
        tv_tag5 = (TextView) findViewById(R.id.tv_tag5);
        tv_tag6 = (TextView) findViewById(R.id.tv_tag6);
        tv_tag7 = (TextView) findViewById(R.id.tv_tag7);
        tv_tag8 = (TextView) findViewById(R.id.tv_tag8);

        view_tag1 = findViewById(R.id.view_tag1);
        view_tag2 = findViewById(R.id.view_tag2);
        view_tag3 = findViewById(R.id.view_tag3);
        view_tag4 = findViewById(R.id.view_tag4);
        view_tag5 = findViewById(R.id.view_tag5);
        view_tag6 = findViewById(R.id.view_tag6);
        view_tag7 = findViewById(R.id.view_tag7);
        view_tag8 = findViewById(R.id.view_tag8);

        /*Certification*/
        tv_cert_weibo = (TextView) findViewById(R.id.tv_cert_weibo);
        tv_cert_zhima = (TextView) findViewById(R.id.tv_cert_zhima);
        tv_cert_realname = (TextView) findViewById(R.id.tv_cert_realname);
        tv_cert_skill = (TextView) findViewById(R.id.tv_cert_skill);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        ll_evaluate_title.setFocusable(true);
        ll_evaluate_title.setFocusableInTouchMode(true);
        ll_evaluate_title.requestFocus();
    }


    private void initListener() {
        // The message adapter's getView uses this inflater. onStart builds that adapter only after
        // onCreate has finished, so the inflater is already set when it is needed.
        mInflater = (LayoutInflater) getBaseContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        ll_back.setOnClickListener(this);
        ll_back_kikat.setOnClickListener(this);
        ll_evaluate.setOnClickListener(this);
        tv_chat.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        ll_more.setOnClickListener(this);
        ll_more_kikat.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        ll_shoucang.setOnClickListener(this);
        iv_shoucang.setOnClickListener(this);
        tv_submit_comment.setOnClickListener(this);
        ViewTreeObserver vto = viewpager_banner.getViewTreeObserver();
        // Runs once. The listener removes itself, records the banner height, and only then
        // attaches the scroll listener, so onScrollChanged starts only after the first layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewpager_banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewPageHeight = viewpager_banner.getHeight();
                scrollView.setScrollViewListener(SkillDetailsActivity.this);  // 设置滚动监听
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {
        // At the very top the header is fully transparent and shows no title. Any downward offset
        // makes it opaque (same colour, alpha 255) and shows the owner's name, so there is no
        // gradual fade.
        if (y <= 0) {
            tv_title_kikat.setText("");
            tv_title.setText("");
            rl_skill_head.setBackgroundColor(Color.argb(0, 0xFF, 0xCC, 0x00));
            rl_skill_head_kikat.setBackgroundColor(Color.argb(0, 0xFF, 0xCC, 0x00));
        } else {
            // Before the details have loaded, scrolling changes only the colour and leaves the
            // title empty.
            if (null != skillDetailsInfoBean) {
                tv_title_kikat.setText("" + skillDetailsInfoBean.getServieusername());
                tv_title.setText("" + skillDetailsInfoBean.getServieusername());
            }
            rl_skill_head.setBackgroundColor(Color.argb(255, 0xFF, 0xCC, 0x00));
            rl_skill_head_kikat.setBackgroundColor(Color.argb(255, 0xFF, 0xCC, 0x00));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen rebuilds the message adapter and
        // requests the details again, which refreshes the favour state, reviews and messages.
        setCertification();
        getSkillDetail();
        // On every API level the plain header ends up visible and the alternate header hidden.
        rl_skill_head_kikat.setVisibility(View.GONE);
        rl_skill_head.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT < 19) {
            rl_skill_head.setVisibility(View.VISIBLE);
            rl_skill_head_kikat.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit://工单购买
                // Passes the whole bean as Serializable, plus the service id and the viewer's id
                // (not the owner's), to the order screen. The bean is whatever the last detail
                // response set.
                Intent intent = new Intent(SkillDetailsActivity.this, SubscribeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("skillDetailsInfoBean", skillDetailsInfoBean);
                intent.putExtra("serviceid", serviceid);
                intent.putExtra("userid", userid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_back:
            case R.id.ll_back_kikat:
                finish();
                break;
            case R.id.ll_head://点击个人用户信息
                // ll_head gets this listener only in setServiceHead, so the profile link works
                // only after the details have loaded.
                Intent userHomePageIntent = new Intent(SkillDetailsActivity.this, PersonHomePageAct.class);
                userHomePageIntent.putExtra("userid", chatUserid);
                startActivity(userHomePageIntent);
                break;
            case R.id.ll_evaluate_title:
                Intent evaluateAllIntent = new Intent(SkillDetailsActivity.this, EvaluateAllActivity.class);
                Bundle bundleEvaluate = new Bundle();
                // The whole review list is cast to Serializable and passed along. This click is
                // wired only when at least one review exists.
                bundleEvaluate.putSerializable("serviceComment", (Serializable) serviceComment);
                evaluateAllIntent.putExtras(bundleEvaluate);
                startActivity(evaluateAllIntent);
                break;
            case R.id.iv_user_head1:
            case R.id.tv_user_name1:
            case R.id.tv_service_name1:
                Intent userHomePageIntent1 = new Intent(SkillDetailsActivity.this, PersonHomePageAct.class);
                // These listeners are attached in setEvaluate only when a review exists at index 0
                // (and, for the second group, at index 1), so each get reads a row that was shown.
                userHomePageIntent1.putExtra("userid", serviceComment.get(0).getBuyeruserid());
                startActivity(userHomePageIntent1);
                break;
            case R.id.iv_user_head2:
            case R.id.tv_user_name2:
            case R.id.tv_service_name2:
                Intent userHomePageIntent2 = new Intent(SkillDetailsActivity.this, PersonHomePageAct.class);
                userHomePageIntent2.putExtra("userid", serviceComment.get(1).getBuyeruserid());
                startActivity(userHomePageIntent2);
                break;
            case R.id.tv_submit_comment:
                // Disabled until mHandler receives SUBMIT_COMMENT_SUC or SUBMIT_COMMENT_FAL, so a
                // second tap cannot send the same message while a request is still in flight.
                tv_submit_comment.setClickable(false);
                addSkillComment();
                break;
            case R.id.ll_more://点击更多
            case R.id.ll_more_kikat://点击更多
                getPopupWindow(v);
                break;
            case R.id.ll_message://留言
                // Swaps the bottom bar for the comment row and focuses the field. The keyboard
                // toggle runs 300 ms later on a Timer thread, after the row has had time to become
                // visible.
                linear_bottom.setVisibility(View.GONE);
                rl_comment.setVisibility(View.VISIBLE);
                et_comment.requestFocus();
                //强制显示键盘
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 300);
                break;
            case R.id.ll_shoucang://收藏
            case R.id.iv_shoucang:
                // Flip first, then send: setSkillFavor posts the new state, and the handler
                // reverts it if the request fails.
                if (bFavor) {
                    bFavor = false;
                } else {
                    bFavor = true;
                }
                setSkillFavor();
                break;
            case R.id.tv_chat://聊天
                // Owners cannot chat with themselves. The peer id comes from the loaded bean, so
                // the tap does nothing before details arrive.
                if (!isSslf && null != skillDetailsInfoBean) {
                    NimUIKit.startP2PSession(this, skillDetailsInfoBean.getServieuserid());
                }
                break;
        }
    }

    /**
     * 添加评论
     */
    private void addSkillComment() {
        comment = et_comment.getText().toString();
        // Only non-empty text is sent. The text is not trimmed, so text made only of spaces is
        // still sent as the message.
        if (null != comment && !comment.equals("")) {
            //发送评论
            Map map = new HashMap();
            // This path always sends an empty parentcommentid.
            String parentcommentid = "";
            map.put("token", token);
            map.put("userid", SpUtils.getString(getApplicationContext(), "userid"));
            map.put("serviceid", "" + serviceid);
            map.put("parentcommentid", parentcommentid);
            map.put("msg", comment);
            OkHttpUtils
                    .post()
                    .url("https://api.skills.example/api/addskillcomments.action")
                    .params(map)
                    .build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    mHandler.sendEmptyMessage(SUBMIT_COMMENT_FAL);
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d("response", response);
                    Gson gson = new Gson();
                    //解析Json
                    ResultBean result = gson.fromJson(response, ResultBean.class);
                    if (null != result) {
                        if (result.isSucceed()) {//提交评论成功

                            Type objectType = new TypeToken<ResultBean<Map<String, Integer>>>() {
                            }.getType();
                            ResultBean<Map<String, Integer>> data = gson.fromJson(response, objectType);
                            Integer giveComment = data.getData().get("giveComment");
                            Log.d("留言", "onResponse: " + giveComment);
                            // A non-zero giveComment is shown as coins earned; for example, 5
                            // gives "留言成功获得5金币". Null or 0 gives the plain success text.
                            if (null != giveComment && giveComment != 0) {
                                Toast.makeText(SkillDetailsActivity.this, "留言成功获得" + giveComment+"金币", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SkillDetailsActivity.this, "留言成功！", Toast.LENGTH_SHORT).show();
                            }
                            mHandler.sendEmptyMessage(SUBMIT_COMMENT_SUC);
                        } else {
                            // Error code 403 is treated as an expired login; any other error
                            // passes the server's message to the failure case. When parsing yields
                            // null, no handler message is posted.
                            if (result.getErrCode() == 403) {
                                mHandler.sendEmptyMessage(LOGIN_OUT);//登陆过期
                            } else {
                                Message msg = new Message();
                                msg.what = SUBMIT_COMMENT_FAL;
                                msg.obj = result.getErrMsg();
                                mHandler.sendMessage(msg);
                            }
                        }
                    }
                }
            });
        } else {
            Toast.makeText(this, "请输入评论内容！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 收藏 取消收藏 技能
     */
    private void setSkillFavor() {
        // Sends bfavor as "1" or "0" from the already flipped flag. Every outcome except a 403 or
        // a null parse posts arg1 set to the service id, and the numeric string from initData lets
        // Integer.valueOf succeed.
        Map map = new HashMap();
        map.put("token", token);
        map.put("userid", SpUtils.getString(getApplicationContext(), "userid"));
        map.put("serviceid", "" + serviceid);
        map.put("bfavor", bFavor ? "1" : "0");
        OkHttpUtils
                .post()
                .url("https://api.skills.example/api/setskillfavor.action")
                .params(map)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Message msg = new Message();
                msg.arg1 = Integer.valueOf(serviceid);
                msg.what = SET_SKILL_FAVOR_FAL;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("response", response);
                Gson gson = new Gson();
                //解析Json
                ResultBean result = gson.fromJson(response, ResultBean.class);

                if (null != result) {
                    if (result.isSucceed()) {
                        Message msg = new Message();
                        msg.arg1 = Integer.valueOf(serviceid);
                        msg.what = SET_SKILL_FAVOR_SUC;
                        mHandler.sendMessage(msg);
                    } else {
                        if (result.getErrCode() == 403) {
                            mHandler.sendEmptyMessage(LOGIN_OUT);//登陆过期
                        } else {
                            Message msg = new Message();
                            msg.arg1 = Integer.valueOf(serviceid);
                            msg.what = SET_SKILL_FAVOR_FAL;
                            mHandler.sendMessage(msg);
                        }
                    }


                }

            }
        });

    }

    /**
     * 获取技能详情
     */
    private void getSkillDetail() {
        // Sends the viewer's id (not the owner's), the service id and the viewer's coordinates.
        // The response supplies the listing's own coordinates for the distance.
        Map map = new HashMap();
        map.put("token", token);
        map.put("userid", userid);
        map.put("serviceid", "" + serviceid);
        map.put("lat", latitude);
        map.put("lon", longitude);
        // 日志中不输出token
        Map logMap = new HashMap(map);
        logMap.remove("token");
        System.out.println(logMap);
        LogUtil.e(TAG, "" + logMap);

        OkHttpUtils
                .post()
                .url("https://api.skills.example/api/getSkillServiesDetail.action")
                .params(map)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                mHandler.sendEmptyMessage(GET_SKILL_SERVICE_DETAIL_FAL);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("response", response);
                Gson gson = new Gson();
                //解析Json
                ResultBean result = gson.fromJson(response, ResultBean.class);

                if (null != result) {
                    if (result.isSucceed()) {
                        // Second parse with a TypeToken turns data into a SkillDetailInfoBean. The
                        // field is assigned before the handler message is posted, so the UI reads
                        // the new bean.
                        Type objectType = new TypeToken<ResultBean<SkillDetailInfoBean>>() {
                        }.getType();
                        ResultBean<SkillDetailInfoBean> resultBean = gson.fromJson(response, objectType);
                        //技能详情
                        skillDetailsInfoBean = resultBean.getData();
                        longitude1 = resultBean.getData().getLon();
                        latitude1 = resultBean.getData().getLat();
                        // distanceBetween writes metres into results[0]. A stored coordinate that
                        // is not numeric, or is null, makes parseDouble throw, which gives -1;
                        // setServiceHead shows that as unavailable.
                        float[] results = new float[1];
                        try {
                            Location.distanceBetween(Double.parseDouble(latitude), Double.parseDouble(longitude), latitude1, longitude1, results);
                            ddistance = results[0];
                        } catch (Exception e) {
                            ddistance = -1;
                        }
                        // Posted only after both the bean and the distance are set, because the
                        // handler reads both.
                        mHandler.sendEmptyMessage(GET_SKILL_SERVICE_DETAIL_SUC);

                    } else {
                        if (result.getErrCode() == 403) {
                            mHandler.sendEmptyMessage(LOGIN_OUT);//登陆过期
                        } else {
                            mHandler.sendEmptyMessage(GET_SKILL_SERVICE_DETAIL_FAL);
                        }
                    }
                }
            }
        });

    }

    private void initData() {
        // The extras must be present: userid gives the listing owner, and serviceid is read as an
        // int (0 when absent). isSslf compares the owner with the stored viewer id.
        Bundle bundle = getIntent().getExtras();
        chatUserid = bundle.getString("userid");
        userid = SpUtils.getString(getApplicationContext(), "userid");
        token = SpUtils.getString(getApplicationContext(), "tokens");
        isSslf = chatUserid.equals(userid);
        serviceid = "" + bundle.getInt("serviceid");
        // Both fields still hold their initial literals at this point, and identical string
        // literals are the same interned object, so the stored location from preferences always
        // replaces them here.
        if (latitude == "10000" || longitude == "10000" || latitude == "10000l" || longitude == "10000l") {
            latitude = SpUtils.getString(getApplicationContext(), "LOCATION_LAT");
            longitude = SpUtils.getString(getApplicationContext(), "LOCATION_LON");
        }
    }

    private void setServiceTags() {
        serviceTagInfos.clear();
        serviceTagInfos = skillDetailsInfoBean.getServicetags();
        // Fills up to eight fixed tag rows in order: entry i goes to row i+1, and entries after
        // the eighth are ignored.
        for (int i = 0; i < serviceTagInfos.size(); i++) {
            switch (i + 1) {
                case 1:
                    // A row is shown only when its tag list prints as something other than "[]".
                    // Its text is that print with the brackets cut off, so [A, B] becomes "A, B".
                    if (!serviceTagInfos.get(i).getTags().toString().equals("[]")) {
                        ll_tag1.setVisibility(View.VISIBLE);
                        view_tag1.setVisibility(View.VISIBLE);
                        tv_title_tag1.setText(serviceTagInfos.get(i).getSubcataname() + ":");
                        tv_tag1.setText(serviceTagInfos.get(i).getTags().toString().substring(1, serviceTagInfos.get(i).getTags().toString().length() - 1));
                    }
                    break;
                case 2:
                    if (!serviceTagInfos.get(i).getTags().toString().equals("[]")) {
                        ll_tag2.setVisibility(View.VISIBLE);
                        view_tag2.setVisibility(View.VISIBLE);
                        tv_title_tag2.setText(serviceTagInfos.get(i).getSubcataname() + ":");
                        tv_tag2.setText(serviceTagInfos.get(i).getTags().toString().substring(1, serviceTagInfos.get(i).getTags().toString().length() - 1));
                    }
                    break;
                case 3:
                    if (!serviceTagInfos.get(i).getTags().toString().equals("[]")) {
                        ll_tag3.setVisibility(View.VISIBLE);
                        view_tag3.setVisibility(View.VISIBLE);
                        tv_title_tag3.setText(serviceTagInfos.get(i).getSubcataname() + ":");
                        tv_tag3.setText(serviceTagInfos.get(i).getTags().toString().substring(1, serviceTagInfos.get(i).getTags().toString().length() - 1));
                    }
                    break;
                case 4:
                    if (!serviceTagInfos.get(i).getTags().toString().equals("[]")) {
                        ll_tag4.setVisibility(View.VISIBLE);
                        view_tag4.setVisibility(View.VISIBLE);
                        tv_title_tag4.setText(serviceTagInfos.get(i).getSubcataname() + ":");
                        tv_tag4.setText(serviceTagInfos.get(i).getTags().toString().substring(1, serviceTagInfos.get(i).getTags().toString().length() - 1));
                    }
                    break;
                case 5:
                    if (!serviceTagInfos.get(i).getTags().toString().equals("[]")) {
                        ll_tag5.setVisibility(View.VISIBLE);
                        view_tag5.setVisibility(View.VISIBLE);
                        tv_title_tag5.setText(serviceTagInfos.get(i).getSubcataname() + ":");
                        tv_tag5.setText(serviceTagInfos.get(i).getTags().toString().substring(1, serviceTagInfos.get(i).getTags().toString().length() - 1));
                    }
                    break;
                case 6:
                    if (!serviceTagInfos.get(i).getTags().toString().equals("[]")) {
                        ll_tag6.setVisibility(View.VISIBLE);
                        view_tag6.setVisibility(View.VISIBLE);
                        tv_title_tag6.setText(serviceTagInfos.get(i).getSubcataname() + ":");
                        tv_tag6.setText(serviceTagInfos.get(i).getTags().toString().substring(1, serviceTagInfos.get(i).getTags().toString().length() - 1));
                    }
                    break;
                case 7:
                    if (!serviceTagInfos.get(i).getTags().toString().equals("[]")) {
                        ll_tag7.setVisibility(View.VISIBLE);
                        view_tag7.setVisibility(View.VISIBLE);
                        tv_title_tag7.setText(serviceTagInfos.get(i).getSubcataname() + ":");
                        tv_tag7.setText(serviceTagInfos.get(i).getTags().toString().substring(1, serviceTagInfos.get(i).getTags().toString().length() - 1));
                    }
                    break;
                case 8:
                    if (!serviceTagInfos.get(i).getTags().toString().equals("[]")) {
                        ll_tag8.setVisibility(View.VISIBLE);
                        view_tag8.setVisibility(View.VISIBLE);
                        tv_title_tag8.setText(serviceTagInfos.get(i).getSubcataname() + ":");
                        tv_tag8.setText(serviceTagInfos.get(i).getTags().toString().substring(1, serviceTagInfos.get(i).getTags().toString().length() - 1));
                    }
                    break;

            }
        }
    }

    private void setServiceHead() {
        // Enables the owner profile tap, then fills identity, distance, certifications, service
        // mode, stock, price, description, favour state and the banner from the bean.
        ll_head.setOnClickListener(this);
        System.out.println("setBigViewMarker  getServiceheadimg" + skillDetailsInfoBean.getServiceheadimg());
        // Any exception from the avatar load is ignored, and filling the rest of the header
        // continues.
        try {
            Glide.with(this)
                    .load(skillDetailsInfoBean.getServiceheadimg())
                    .error(R.mipmap.avatar_moren)
                    .placeholder(R.mipmap.avatar_moren)
                    .into(iv_user);
        } catch (Exception e) {
        }

        try {
            // The avatar is loaded into iv_sex too, but the gender icon below targets the same
            // view later in this method.
            Glide.with(this)
                    .load(skillDetailsInfoBean.getServiceheadimg())
                    .error(R.drawable.boy_color)
                    .placeholder(R.drawable.boy_color)
                    .into(iv_sex);
        } catch (Exception e) {
        }

        tv_username.setText("" + skillDetailsInfoBean.getServieusername());
        // An age of 0 or less shows "保密" instead of a number.
        if (skillDetailsInfoBean.getAge() > 0) {
            tv_userage.setText(skillDetailsInfoBean.getAge() + "岁");
        } else {
            tv_userage.setText("保密");
        }
        // Formatting truncates to one decimal without rounding: 2345.6 m becomes 2.3456 and then
        // "2.3公里", and 523.78 m becomes "523.7米". A negative value or one above 10,000,000 m shows
        // "暂无".
        String distance1 = Double.toString(ddistance);
        if (ddistance < 0 || ddistance > 10000000) {
            tv_distance.setText("暂无");
        } else if (ddistance > 1000) {
            ddistance = ddistance / 1000;
            distance1 = Double.toString(ddistance);
            distance1 = distance1.substring(0, distance1.indexOf(".") + 2);
            tv_distance.setText(distance1 + "公里");
        } else {
            distance1 = Double.toString(ddistance);
            distance1 = distance1.substring(0, distance1.indexOf(".") + 2);
            tv_distance.setText(distance1 + "米");
        }
        // Any sex value other than "男" gets the girl icon.
        if (skillDetailsInfoBean.getSex().equals("男")) {
            Glide.with(this).load(R.drawable.boy_color).placeholder(R.drawable.boy_color).into(iv_sex);
        } else {
            Glide.with(this).load(R.drawable.gril_color).placeholder(R.drawable.gril_color).into(iv_sex);
        }
        // Each true certification flag turns its label red and adds a left icon sized to the
        // drawable's minimum width and height. A false flag leaves the layout's default text.
        if (skillDetailsInfoBean.getBcertweibo()) {
            tv_cert_weibo.setText("微博已认证");
            tv_cert_weibo.setTextColor(getResources().getColor(R.color.red_light));
            Drawable imgV = getResources().getDrawable(R.drawable.icon_weibo_authentic);
            imgV.setBounds(0, 0, imgV.getMinimumWidth(), imgV.getMinimumHeight());
            tv_cert_weibo.setCompoundDrawables(imgV, null, null, null);
        }
        if (skillDetailsInfoBean.getBcertzhima()) {
            tv_cert_zhima.setText("芝麻信用已认证");
            tv_cert_zhima.setTextColor(getResources().getColor(R.color.red_light));
            Drawable imgV = getResources().getDrawable(R.drawable.icon_zhima_authentic);
            imgV.setBounds(0, 0, imgV.getMinimumWidth(), imgV.getMinimumHeight());
            tv_cert_zhima.setCompoundDrawables(imgV, null, null, null);
        }
        if (skillDetailsInfoBean.getBcertid()) {
            tv_cert_realname.setText("实名已认证");
            tv_cert_realname.setTextColor(getResources().getColor(R.color.red_light));
            Drawable imgV = getResources().getDrawable(R.drawable.icon_identify_authentic);
            imgV.setBounds(0, 0, imgV.getMinimumWidth(), imgV.getMinimumHeight());
            tv_cert_realname.setCompoundDrawables(imgV, null, null, null);
        }
        if (skillDetailsInfoBean.getBcertskill()) {
            tv_cert_skill.setText("技能已认证");
            tv_cert_skill.setTextColor(getResources().getColor(R.color.red_light));
            Drawable imgV = getResources().getDrawable(R.drawable.icon_skill_authentic);
            imgV.setBounds(0, 0, imgV.getMinimumWidth(), imgV.getMinimumHeight());
            tv_cert_skill.setCompoundDrawables(imgV, null, null, null);
        }
        // Types 1 and 2 both show offline service; any other value leaves the text as it was.
        switch (skillDetailsInfoBean.getType()) {
            case 1:
            case 2://线下服务
                tv_service_mode.setText("线下服务");
                break;
            case 3://线上服务
                tv_service_mode.setText("线上服务");
                break;
            case 4://邮寄
                tv_service_mode.setText("邮寄");
                break;
        }
        tv_storage_count.setText("库存" + skillDetailsInfoBean.getInventory());
        tv_skills_title.setText(skillDetailsInfoBean.getSkillname());
        tv_price_dw.setText(skillDetailsInfoBean.getPrice() + "元/" + skillDetailsInfoBean.getDw());
        tv_skill_desc.setText(skillDetailsInfoBean.getDesc());

        // Only a true flag is copied into bFavor. When the server returns false, the local state
        // and the icon keep their previous values.
        if (skillDetailsInfoBean.getBfavor()) {
            bFavor = skillDetailsInfoBean.getBfavor();
            iv_shoucang.setImageResource(R.drawable.icon_zan_yes);
        }
        imageList.clear();
        // Collects img1 to img9 in order, skipping any that are null or empty, so imageList holds
        // between zero and nine URLs.
        if (null != skillDetailsInfoBean.getImg1() && !skillDetailsInfoBean.getImg1().equals("")) {
            imageList.add(skillDetailsInfoBean.getImg1());
        }
        if (null != skillDetailsInfoBean.getImg2() && !skillDetailsInfoBean.getImg2().equals("")) {
            imageList.add(skillDetailsInfoBean.getImg2());
        }
        if (null != skillDetailsInfoBean.getImg3() && !skillDetailsInfoBean.getImg3().equals("")) {
            imageList.add(skillDetailsInfoBean.getImg3());
        }
        if (null != skillDetailsInfoBean.getImg4() && !skillDetailsInfoBean.getImg4().equals("")) {
            imageList.add(skillDetailsInfoBean.getImg4());
        }
        if (null != skillDetailsInfoBean.getImg5() && !skillDetailsInfoBean.getImg5().equals("")) {
            imageList.add(skillDetailsInfoBean.getImg5());
        }
        if (null != skillDetailsInfoBean.getImg6() && !skillDetailsInfoBean.getImg6().equals("")) {
            imageList.add(skillDetailsInfoBean.getImg6());
        }
        if (null != skillDetailsInfoBean.getImg7() && !skillDetailsInfoBean.getImg7().equals("")) {
            imageList.add(skillDetailsInfoBean.getImg7());
        }
        if (null != skillDetailsInfoBean.getImg8() && !skillDetailsInfoBean.getImg8().equals("")) {
            imageList.add(skillDetailsInfoBean.getImg8());
        }
        if (null != skillDetailsInfoBean.getImg9() && !skillDetailsInfoBean.getImg9().equals("")) {
            imageList.add(skillDetailsInfoBean.getImg9());
        }
        // With no images the pager is hidden and a fixed background drawable is shown in its
        // place.
        if (imageList.size() > 0) {
            notifyBannerImage();
            viewpager_banner.addOnPageChangeListener(new PageChangeListener());
        } else {
            viewpager_banner.setVisibility(View.GONE);
            rl_skill_pic.setBackgroundResource(R.drawable.jineng_bg);
        }
    }


    /**
     * 设置技能图片轮播
     */
    private void notifyBannerImage() {
        // One image gives a single fixed page with no dots or rotation. Two or more restore
        // currentPosition, draw the dots and start rotation, and startADRotate creates its thread
        // only once.
        if (imageList.size() > 0) {
            if (imageList.size() == 1) {
                is_stauts = true;
                viewpager_banner.setAdapter(new SkillPicAdapter(this, imageList));
            } else {
                is_stauts = false;
                viewpager_banner.setAdapter(new SkillPicAdapter(this, imageList));
                viewpager_banner.setCurrentItem(currentPosition);
                addRoundView();
                startADRotate();
            }
        }
    }

    /**
     * Viewpage添加轮播View
     */
    private void addRoundView() {
        // Rebuilds one 16x16 px dot per image with 8 px margins, each tagged with its index so
        // onPageSelected can find it. Dot 0 gets recommend_paginate, the drawable onPageSelected
        // uses for the selected page, and currentPosition is reset to 0.
        lin_round.removeAllViews();
        for (int i = 0; i < imageList.size(); i++) {
            View view = new View(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(16, 16);
            layoutParams.setMargins(8, 8, 8, 8);
            view.setLayoutParams(layoutParams);
            view.setTag(i);
            if (i == 0) {
                currentPosition = i;
                view.setBackgroundResource(R.drawable.recommend_paginate);
            } else {
                view.setBackgroundResource(R.drawable.recommend_paginate_current);
            }
            lin_round.addView(view);
        }
    }

    /**
     * 开启线程切换Viewpage
     */
    private void startADRotate() {
        // At most one thread per activity: mThread is never reset, so later calls do nothing. The
        // loop sleeps 5000 ms before each tick, so the first advance comes five seconds after
        // start, and the loop ends after its current sleep once isStopThread is set.
        if (imageList != null && imageList.size() > 1) {
            if (mThread == null) {
                mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (!isStopThread) {
                            SystemClock.sleep(AD_SCROLL_TIME);
                            mHandler.sendEmptyMessage(AD_SCROLL_TIME);
                        }
                    }
                });
                mThread.start();
            }
        }
    }

    /**
     * 停止自动滚动
     */
    public void stopADRotate() {
        // Called from onDestroy. It sets the loop flag and drops any tick already queued on the
        // handler.
        isStopThread = true;
        if (mHandler != null && mHandler.hasMessages(AD_SCROLL_TIME)) {
            mHandler.removeMessages(AD_SCROLL_TIME);
        }
    }

    /**
     * Handler-based rotation. It removes any pending runnable so only one is queued, then after
     * 5000 ms pre-increments currentPosition, selects that page and schedules itself again.
     */
    private void startAndScroll() {
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mHandler.postDelayed(mRunnable = new Runnable() {
            @Override
            public void run() {
                viewpager_banner.setCurrentItem(++currentPosition);
                startAndScroll();
            }
        }, AD_SCROLL_TIME);
    }

    /**
     * On finger up it restarts the handler rotation when the banner has several images. It returns
     * is_stauts, so with one image touches are consumed, and with several they pass through.
     */
    class TouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    if (!is_stauts) {
                        startAndScroll();
                    }
                    break;
                default:
                    break;
            }
            return is_stauts;
        }
    }

    /**
     * 设置评价
     */
    private void setEvaluate() {
        // The caller ensures at least one review. Review 0 is always shown; review 1 fills a
        // second row only when two or more exist. The title counts all reviews, so 7 gives
        // "服务评价（7)".
        tv_evaluate_count.setText("服务评价（" + serviceComment.size() + ")");
        ll_evaluate_title.setOnClickListener(this);
        if (serviceComment.size() > 1) {
            ll_comment_item2.setVisibility(View.VISIBLE);

            imageLoader.displayImage(serviceComment.get(0).getBuyerheadimg(), iv_user_head1, circleOptions, animateFirstListener);
            tv_user_name1.setText(serviceComment.get(0).getBuyerusername());
            tv_service_name1.setText(skillDetailsInfoBean.getSkillname());
            tv_evaluate_content1.setText(serviceComment.get(0).getBuyercomment());
            ratingBar1.setRating(serviceComment.get(0).getBuyervoterate());
            tv_evaluate_time1.setText(TimeDateUtils.longToDateStr(serviceComment.get(0).getBuyercommenttime()));
            imageLoader.displayImage(serviceComment.get(1).getBuyerheadimg(), iv_user_head2, circleOptions, animateFirstListener);
            tv_user_name2.setText(serviceComment.get(1).getBuyerusername());
            tv_service_name2.setText(skillDetailsInfoBean.getSkillname());
            tv_evaluate_content2.setText(serviceComment.get(1).getBuyercomment());
            ratingBar2.setRating(serviceComment.get(1).getBuyervoterate());
            tv_evaluate_time2.setText(TimeDateUtils.longToDateStr(serviceComment.get(1).getBuyercommenttime()));
            // Profile listeners are attached only to rows that hold data, which keeps the index
            // lookups in onClick within the list.
            iv_user_head1.setOnClickListener(this);
            tv_user_name1.setOnClickListener(this);
            tv_service_name1.setOnClickListener(this);
            iv_user_head2.setOnClickListener(this);
            tv_user_name2.setOnClickListener(this);
            tv_service_name2.setOnClickListener(this);
        } else {

            imageLoader.displayImage(serviceComment.get(0).getBuyerheadimg(), iv_user_head1, circleOptions, animateFirstListener);
            tv_user_name1.setText(serviceComment.get(0).getBuyerusername());
            tv_service_name1.setText(skillDetailsInfoBean.getSkillname());
            tv_evaluate_content1.setText(serviceComment.get(0).getBuyercomment());
            ratingBar1.setRating(serviceComment.get(0).getBuyervoterate());
            tv_evaluate_time1.setText(TimeDateUtils.longToDateStr(serviceComment.get(0).getBuyercommenttime()));
            iv_user_head1.setOnClickListener(this);
            tv_user_name1.setOnClickListener(this);
            tv_service_name1.setOnClickListener(this);
        }

    }

    /**
     * 设置留言列表
     */
    protected void setCertification() {
        // Builds the message-list adapter. It reads the serviceMessage field on every call, so
        // replacing the field and calling notifyDataSetChanged refreshes the list.
        listview.setAdapter(mBaseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return serviceMessage.size();
            }

            @Override
            public Object getItem(int position) {
                return serviceMessage.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Each row is inflated once and its views are cached in a ViewHolder through the
                // tag. The profile click listener is bound at inflation with the position the row
                // had at that time.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.list_leave_meesage_item, null);
                    holder.ll_head = (LinearLayout) convertView.findViewById(R.id.ll_head);
                    holder.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
                    holder.tv_message_time = (TextView) convertView.findViewById(R.id.tv_message_time);
                    holder.tv_leave_message = (TextView) convertView.findViewById(R.id.tv_leave_message);
                    holder.iv_user_head = (CircleImageView) convertView.findViewById(R.id.iv_user_head);
                    //主人回复
                    holder.ll_host_message = (LinearLayout) convertView.findViewById(R.id.ll_host_message);
                    holder.tv_host_name = (TextView) convertView.findViewById(R.id.tv_host_name);
                    holder.tv_host_desc = (TextView) convertView.findViewById(R.id.tv_host_desc);
                    holder.iv_host_head = (CircleImageView) convertView.findViewById(R.id.iv_host_head);
                    holder.ll_head.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent userHomePageIntent = new Intent(SkillDetailsActivity.this, PersonHomePageAct.class);
                            userHomePageIntent.putExtra("userid", serviceMessage.get(position).getUserid());
                            startActivity(userHomePageIntent);
                        }
                    });
                    convertView.setTag(holder);

                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.tv_user_name.setText(serviceMessage.get(position).getUsername());

                // Shows only the date part: the text before the first space of the message's date
                // string.
                holder.tv_message_time.setText(serviceMessage.get(position).getDate().substring(0, serviceMessage.get(position).getDate().indexOf(" ")));

                holder.tv_leave_message.setText(serviceMessage.get(position).getDesc());

                // An avatar is loaded only when its URL is non-empty and is not the literal text
                // "null".
                if (!TextUtils.isEmpty(serviceMessage.get(position).getHeadimg()) && !serviceMessage.get(position).getHeadimg().equals("null")) {
                    imageLoader.displayImage(serviceMessage.get(position).getHeadimg(), holder.iv_user_head, circleOptions, animateFirstListener);
                }
                // A submessage is shown in the host reply block. Rows without one hide that block,
                // which also clears it on recycled rows.
                if (null != serviceMessage.get(position).getSubmessage()) {
                    holder.ll_host_message.setVisibility(View.VISIBLE);
                    holder.tv_host_name.setText(serviceMessage.get(position).getSubmessage().getUsername());
                    holder.tv_host_desc.setText(serviceMessage.get(position).getSubmessage().getDesc());
                    if (!TextUtils.isEmpty(serviceMessage.get(position).getSubmessage().getHeadimg()) && !serviceMessage.get(position).getSubmessage().getHeadimg().equals("null")) {
                        imageLoader.displayImage(serviceMessage.get(position).getSubmessage().getHeadimg(), holder.iv_host_head, circleOptions, animateFirstListener);
                    }
                } else {
                    holder.ll_host_message.setVisibility(View.GONE);
                }


                return convertView;
            }

            class ViewHolder {
                private LinearLayout ll_head;
                private LinearLayout ll_host_message;
                CircleImageView iv_user_head;
                TextView tv_user_name;
                TextView tv_message_time;
                TextView tv_leave_message;
                TextView tv_host_desc;
                CircleImageView iv_host_head;
                TextView tv_host_name;
            }
        });
    }


    private void getPopupWindow(View v) {
        // The popup is built on the first tap and reused on later taps, so the report option's
        // visibility is fixed when it is first built.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(v);
            return;
        } else {
            initPopuptWindow(v);
        }
    }

    protected void initPopuptWindow(View v) {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.activity_popupwindow_left, null, false);
        // measure(0,0) passes UNSPECIFIED specs, so getMeasuredWidth gives the content's natural
        // width.
        popupWindow_view.measure(0,0);
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.icon_more);
        int iWidth = b.getWidth();
        // Width is the content width plus half the more-icon bitmap width, plus 20 dp minus 14 dp
        // in pixels; for example, content 200 px, icon 48 px and conversions 40 and 28 give
        // 200+24+40-28 = 236 px. Height fills the parent, and the popup takes focus.
        popupWindow = new PopupWindow(popupWindow_view, popupWindow_view.getMeasuredWidth() + iWidth/2+ DensityUtil.dip2px(this, 20) - DensityUtil.dip2px(this, 14), ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background together with outside-touchable lets a tap outside the popup close
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(v);

        TextView reportView = (TextView) popupWindow_view.findViewById(R.id.tv_jubao);

        // The report option is hidden for the owner, and its click is also guarded by isSslf.
        if (isSslf) {
            reportView.setVisibility(View.GONE);
        }
        reportView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //我自己的技能不能举报
                if (!isSslf) {
                    popupWindow.dismiss();
                    Intent intent = new Intent(SkillDetailsActivity.this, ReportActivity.class);
                    // The report screen receives type "0" and the service id as targetid.
                    intent.putExtra("type", "0");
                    intent.putExtra("targetid", "" + skillDetailsInfoBean.getServiceid());
                    startActivity(intent);
                }
            }
        });
        popupWindow_view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Share only closes the popup.
                popupWindow.dismiss();
            }
        });
        popupWindow_view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(SkillDetailsActivity.this, MainActivity.class);
                // With CLEAR_TOP, if the main screen is already in the task, the activities above
                // it, including this one, are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        popupWindow_view.findViewById(R.id.tv_message).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(SkillDetailsActivity.this, MessageActivity.class);
                startActivity(intent);
            }
        });
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only for an EditText when the touch lies strictly outside its rectangle in
        // window coordinates; a touch inside or on an edge, or any other view, returns false. For
        // example, with a field at left 0, top 800, 400 wide and 100 high, a touch at y=950 gives
        // true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // Acts only when a window token exists and the input method is active. It then hides the
        // keyboard and swaps the comment row back for the bottom bar.
        if (token != null) {
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                linear_bottom.setVisibility(View.VISIBLE);
                rl_comment.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // On the Done action it hides the keyboard from the focused view's window and restores the
        // bottom bar. It returns true for every action, so the default editor handling never runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            inputMethodManager.hideSoftInputFromWindow(SkillDetailsActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            linear_bottom.setVisibility(View.VISIBLE);
            rl_comment.setVisibility(View.GONE);
        }
        return true;
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int postion) {
            Log.v("PageChangepostion", String.valueOf(postion));

            // Picks the dot by position modulo image count: with 3 images, position 7 highlights
            // dot 1 and stores 1 in currentPosition. With one image nothing changes.
            if (imageList.size() > 1) {
                for (int i = 0; i < imageList.size(); i++) {
                    currentPosition = postion % imageList.size();
                    if (i == (postion % imageList.size())) {

                        lin_round.findViewWithTag(i % imageList.size()).setBackgroundResource(R.drawable.recommend_paginate);
                    } else {
                        lin_round.findViewWithTag(i % imageList.size()).setBackgroundResource(R.drawable.recommend_paginate_current);
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the rotation thread and any queued tick, then runs the input method cleanup.
        stopADRotate();
        fixInputMethodManager();
    }

    private void fixInputMethodManager() {
        // Calls the input method manager's windowDismissed with the decor window token, and then
        // its startGettingWindowFocus with a null View. Both are called by name through
        // TypedObject, and each argument is paired with its declared parameter type.
        Object imm = getSystemService(Context.INPUT_METHOD_SERVICE);
        TypedObject windowToken = new TypedObject(getWindow().getDecorView().getWindowToken(), IBinder.class);
        TypedObject.invokeMethodExceptionSafe(imm,
                "windowDismissed", windowToken);
        TypedObject view = new TypedObject(null, View.class);
        TypedObject.invokeMethodExceptionSafe(imm,
                "startGettingWindowFocus", view);

    }
}
