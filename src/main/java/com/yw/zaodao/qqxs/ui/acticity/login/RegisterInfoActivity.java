/*
 * Collects a new user's profile (nickname, gender, birth decade, avatar, location) and submits it
 * either as a fresh registration or as a binding of a third-party login, depending on whether a
 * uid arrived in the launching intent. The avatar is picked or shot, cropped square, rounded,
 * written to a file and uploaded; the upload's response string is kept in cropPath, and submission
 * stays blocked while that field is null. A location fix fills the province, city, district and
 * coordinate fields and starts a nearby POI search whose first result id is saved to shared
 * preferences for the registration request. On server success the returned credentials are stored,
 * an IM login is started, and only that login's success opens MainActivity.
 */
package com.yw.zaodao.qqxs.ui.acticity.login;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserInfo;
import com.yw.zaodao.qqxs.models.bean.UserRegistInfo;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.util.AMapLocationWeakUtils;
import com.yw.zaodao.qqxs.util.FileUtils;
import com.yw.zaodao.qqxs.util.ImageUpUtil;
import com.yw.zaodao.qqxs.util.ProductFlavorsUtil;
import com.yw.zaodao.qqxs.util.SocialUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.util.nim.NimUtil;
import com.yw.zaodao.qqxs.widget.CircleImageView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class RegisterInfoActivity extends PermissionActivity implements PoiSearch.OnPoiSearchListener {


    private static final String TAG = "RegisterInfoActivity";
    private final int BASIC_PERMISSION_REQUEST_CODE = 101;
    @BindView(R.id.toolbar_goBack)
    ImageView toolbarGoBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(R.id.toolbar_actionIb)
    ImageButton toolbarActionIb;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;
    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_age_60)
    RadioButton rbAge60;
    @BindView(R.id.rb_age_70)
    RadioButton rbAge70;
    @BindView(R.id.rb_age_80)
    RadioButton rbAge80;
    @BindView(R.id.rb_age_90)
    RadioButton rbAge90;
    @BindView(R.id.rb_age_00)
    RadioButton rbAge00;
    @BindView(R.id.tv_login)
    Button tvLogin;
    /**
     * Verification code passed in from the previous screen; sent unchanged in both the register
     * and bind requests.
     */
    private String verifycode;
    PoiSearch poiSearch;
    PoiSearch.Query query;

    private static final int PICK_PHOTO = 100;//跳转到相册的请求码
    private static final int TAKE_CAMERA = 200;//跳转到相机的请求码
    private static final int CROP_PHOTO = 300;
    static int REQUEST_CODE_GALLERY_AVATAR = 44;

    /**
     * Holds the avatar value sent as "headimg": null until an upload succeeds, the local photo
     * path briefly after a pick, then the upload response; doLogin refuses to submit while it is
     * null.
     */
    private String cropPath;

    /**
     * 注册接口
     */
    private String age;
    private String mNickname;
    private String sex;
    /**
     * Filled only by the location callback; both request builders send an empty string while still
     * null.
     */
    private String city;
    private String phone;
    private String district;
    private String province;
    /**
     * Stays 0 until a location fix arrives; a value of exactly 0 is sent as the string "10000"
     * instead of a coordinate.
     */
    private double longitude;
    private double latitude;
    private String loginType;
    /**
     * Non-empty uid selects bindUser over newRegister, both for normal submit and for the skip
     * dialog.
     */
    private String uid;

    @Override
    protected int rootView() {
        return R.layout.activity_register_info;
    }

    @Override
    protected void initView() {
        toolbarTitle.setVisibility(View.INVISIBLE);
        toolbarLine.setVisibility(View.GONE);
    }

    @Override
    protected void setUpView() {
        // Each edit that leaves the field non-empty fires one nickname check request, so typing
        // "abc" sends three requests, one per keystroke.
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s);
                if (!empty) {
                    checkNickName();
                }
            }
        });
    }

    @Override
    protected void initData() {

        // All four extras may be absent; an empty or null uid means the user is registering rather
        // than binding a third-party account.
        phone = getIntent().getStringExtra("phone");
        verifycode = getIntent().getStringExtra("verifycode");
        uid = getIntent().getStringExtra("uid");
        loginType = getIntent().getStringExtra("loginType");
        Log.d(TAG, "initData: " + phone + verifycode);
        // The location fix is requested only once location permission is granted; if it is denied
        // the location fields keep their defaults (null and 0).
        checkPermission(new CheckPermListener() {

            @Override

            public void superPermission() {

                getLocation();

            }

        }, R.string.location, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // The storage permission callback is empty; the request is made here so that the later
        // avatar save and upload have access.
        checkPermission(new CheckPermListener() {

            @Override

            public void superPermission() {
            }

        }, R.string.read_write_file, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Default birth decade used when no age button is tapped before submitting.
        age = "1990";
    }

    private void checkNickName() {
        String nickName = etNickname.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("nickName", nickName);
        // Asks the server whether the trimmed nickname is free; only a succeeded response whose
        // data is false marks the field with an error, and a failed call just shows a toast
        // without blocking submit.
        HttpUtil.getInstance().postAny(map, "https://api.backend.example/QQXS/api/checkNickName.action", new CallBack() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                Type type = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> resultBean = gson.fromJson(data, type);
                boolean succeed = resultBean.isSucceed();
                if (succeed) {
                    Boolean result = resultBean.getData();
                    if (!result) {
                        etNickname.setError("昵称已经被别人抢走啦，再换一个吧~");
                    }
                } else {
                    ToastUtil.showShort(mContext, resultBean.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                ToastUtil.showShort(mContext, errMsg);
            }
        });
    }


    @OnClick({R.id.toolbar_goBack, R.id.iv_headImg, R.id.et_nickname, R.id.rb_age_60, R.id.rb_age_70, R.id.rb_age_80, R.id.rb_age_90, R.id.rb_age_00, R.id.tv_login, R.id.toolbar_actionIb})
    public void onViewClicked(View view) {

        // Only the age buttons are RadioButtons in this click list, so all of them are cleared
        // first and the switch then checks the tapped one, giving a single selected decade.
        if (view instanceof RadioButton) {
            clearAllRB();
        }
        // Any click here drops focus from the nickname field; only the nickname case below makes
        // it focusable again, so tapping elsewhere closes editing.
        etNickname.setFocusable(false);
        switch (view.getId()) {
            case R.id.toolbar_goBack:
                finish();
                break;
            case R.id.iv_headImg://修改头像
                showSelectDialog();
                break;
            case R.id.et_nickname://修改昵称
                Log.d(TAG, "onViewClicked: ");
                etNickname.setFocusable(true);
                etNickname.setFocusableInTouchMode(true);
                etNickname.requestFocus();
                etNickname.findFocus();
                break;
            case R.id.rb_age_60:
                age = "1960";
                rbAge60.setChecked(true);
                break;
            case R.id.rb_age_70:
                age = "1970";
                rbAge70.setChecked(true);
                break;
            case R.id.rb_age_80:
                age = "1980";
                rbAge80.setChecked(true);
                break;
            case R.id.rb_age_90:
                age = "1990";
                rbAge90.setChecked(true);
                break;
            case R.id.rb_age_00:
                age = "2000";
                rbAge00.setChecked(true);
                break;
            case R.id.tv_login:
                // doLogin runs first and has side effects: it stores the trimmed nickname and the
                // chosen sex even when the button is not clickable.
                if (doLogin() && tvLogin.isClickable()) {
                    Login();
                }
                break;
            // The toolbar action lets the user skip the profile form after confirming.
            case R.id.toolbar_actionIb:
                showRegisterDialog();
                break;
        }
    }

    private void showRegisterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("跳过后您填写的内容将消失，确定要跳过吗?");
        builder.setCancelable(true);
        // The confirming "确定" label sits on the negative button; tapping it submits with skip = 1,
        // which blanks every profile field before sending.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                if (TextUtils.isEmpty(uid)) {
                    newRegister(1);
                } else {
                    bindUser(1);
                }
            }
        });
        // The neutral button has no listener and only closes the dialog, leaving the form
        // untouched.
        builder.setNeutralButton("取消", null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Called only after doLogin has passed; skip = 0 keeps the entered profile and is also sent as
     * the "code" parameter.
     */
    private void Login() {
        if (TextUtils.isEmpty(uid)) {
            newRegister(0);
        } else {
            bindUser(0);
        }
    }

    private void bindUser(int skip) {
        // For skip = 1 the profile fields are overwritten with empty strings, so a later normal
        // submit would need them entered again; skip = 0 leaves them as collected.
        switch (skip) {
            case 1:
                mNickname = "";
                sex = "";
                cropPath = "";
                age = "";
                break;
        }
        String sPhone = phone;
        String sVerifycode = verifycode;
        String sCity = city == null ? "" : city;
        String sDistrict = district == null ? "" : district;
        String sProvince = province == null ? "" : province;
        // Example: longitude 113.26 is sent as "113.26", while an unset 0.0 becomes "10000";
        // latitude follows the same rule.
        String sLon = longitude == 0 ? "10000" : longitude + "";
        String sLat = latitude == 0 ? "10000" : latitude + "";
        String sNickName = mNickname;
        String sHeaderIcon = cropPath;
        String sAge = age;
        String sSex = sex;
        // The skip flag goes to the server as "code", "0" for a normal submit and "1" for a
        // skipped profile.
        String sHeadBit = skip + "";
        Map<String, String> map = new HashMap<>();
        map.put("phone", sPhone);
        map.put("verifycode", sVerifycode);
        map.put("city", sCity);
        map.put("district", sDistrict);
        map.put("province", sProvince);
        map.put("lon", sLon);
        map.put("lat", sLat);
        map.put("nickname", sNickName);
        map.put("headimg", sHeaderIcon);
        map.put("birth", sAge);
        map.put("sex", sSex);
        map.put("code", sHeadBit);
        map.put("dxtype", "1");
        // Identifies the third-party login kind and account; both come unchanged from the
        // launching intent.
        map.put("type", loginType);
        map.put("uid", uid);

        HttpUtil.getInstance().postAny(map, "https://api.backend.example/QQXS/api/LoginBindThird.action", new CallBack() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                Type type = new TypeToken<ResultBean<UserInfo>>() {
                }.getType();
                ResultBean<UserInfo> resultBean = gson.fromJson(data, type);
                boolean succeed = resultBean.isSucceed();
                if (succeed) {
                    UserInfo result = resultBean.getData();
                    if (result != null) {
                        // Only a response marking the user as registered proceeds; a null or false
                        // flag shows the server message, and null data does nothing at all.
                        Boolean isUser = result.getRegisterUser();
                        if (isUser != null && isUser) {
                            String userid = result.getUserid();
                            String tokens = result.getTokens();
                            // This local phone shadows the field, so the IM token here is built
                            // from the phone in the response, whereas newRegister uses the phone
                            // from the intent.
                            String phone = result.getPhone();
                            String yxparameter = result.getYxparameter();
                            // The IM token is the phone, the literal "qqxs" and the server
                            // parameter joined together, e.g. phone P and parameter X give
                            // "PqqxsX"; the same string is stored as yxToken and passed to
                            // NimUtil.login.
                            String token = phone + "qqxs" + yxparameter;
                            SpUtils.putString(mContext, "userid", userid);
                            SpUtils.putString(mContext, "tokens", tokens);
                            SpUtils.putString(mContext, "yxToken", token);
                            SpUtils.putString(mContext.getApplicationContext(), "user_phone_number", result.getPhone());
                            // Navigation happens only in yxCallBack, so a failed IM login leaves
                            // the user on this screen even though credentials are already saved.
                            NimUtil.login(userid, token, mContext, yxCallBack);
                            // Sent right after starting the IM login without waiting for its
                            // result.
                            postSticsAmount();
                        } else {
                            ToastUtil.showShort(mContext, resultBean.getErrMsg());
                        }
                    }
                } else {
                    ToastUtil.showShort(mContext, resultBean.getErrMsg());
                }

            }

            @Override
            public void fail(int errCode, String errMsg) {
                ToastUtil.showShort(mContext, errMsg);
            }
        });
    }

    private void getLocation() {
        // The listener runs when a fix arrives and overwrites the address and coordinate fields;
        // the POI search starts from inside it, so it never runs without a fix.
        AMapLocationWeakUtils.getWeakInstance(this).setListener(new AMapLocationWeakUtils.LocationListener() {
            @Override
            public void locationBallback(AMapLocation aMapLocation) {
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                district = aMapLocation.getDistrict();
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                searchPoi("", "", "", aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        }).location();
    }

    private void searchPoi(String keyWord, String searchCode, String searchCityCode, double latitude, double longitude) {
        // Searches four place categories joined with "|" in a single query; keyword and city code
        // are passed through, and getLocation passes empty strings for both.
        query = new PoiSearch.Query(keyWord, "住宅区" + "|" + "学校" + "|" + "产业园区" + "|" + "综合医院", searchCityCode);
        // Only the first page of up to 20 results is requested; onPoiSearched uses just the first
        // item.
        query.setPageSize(20);
        query.setPageNum(0);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Limits results to a 1000-metre radius around the given point; the call is asynchronous
        // and results arrive in onPoiSearched.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.searchPOIAsyn();


    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Results with any other code, a null result or an empty list leave the stored poi_id as
        // it was.
        if (rCode == 1000) {
            if (poiResult != null) {
                List<PoiItem> poiItems = poiResult.getPois();
                poiResult.getSearchSuggestionCitys();
                if (poiItems != null && poiItems.size() > 0) {
                    // Stored in app-wide preferences rather than a field, so newRegister reads
                    // whatever value was saved last, which may come from an earlier session if
                    // this search has not finished.
                    SpUtils.putString(App.getInstance(), "poi_id", poiItems.get(0).getPoiId());
                }

            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 新用户进行注册请求
     */
    private void newRegister(int skip) {
        // As in bindUser, skip = 1 blanks nickname, sex, avatar and birth before the request is
        // built.
        switch (skip) {
            case 1:
                mNickname = "";
                sex = "";
                cropPath = "";
                age = "";
                break;
        }
        String sPhone = phone;
        String sNickName = mNickname;
        String sSex = sex;
        String sHeaderIcon = cropPath;
        String sAge = age;
        String sCity = city == null ? "" : city;
        String sDistrict = district == null ? "" : district;
        String sProvince = province == null ? "" : province;
        String sLon = longitude == 0 ? "10000" : longitude + "";
        String sLat = latitude == 0 ? "10000" : latitude + "";
        String sCoder = skip + "";


        Map<String, String> map = new HashMap<>();

        map.put("phone", sPhone);
        map.put("nickname", sNickName);
        map.put("sex", sSex);
        map.put("headimg", sHeaderIcon);
        map.put("birth", sAge);
        map.put("city", sCity);
        map.put("district", sDistrict);
        map.put("province", sProvince);
        map.put("lon", sLon);
        map.put("lat", sLat);
        map.put("code", sCoder);
        map.put("verifycode", verifycode);
        // Reads the POI id saved by onPoiSearched; the request does not wait for that search, so
        // it sends whatever SpUtils.getString returns for the key at this moment.
        map.put("POIId", SpUtils.getString(App.getInstance(), "poi_id"));

        HttpUtil.getInstance().postAny(map, "https://api.backend.example/QQXS/api/Register.action", new CallBack() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                Type type = new TypeToken<ResultBean<UserRegistInfo>>() {
                }.getType();
                ResultBean<UserRegistInfo> resultBean = gson.fromJson(data, type);
                boolean succeed = resultBean.isSucceed();
                if (succeed) {
                    UserRegistInfo result = resultBean.getData();
                    if (result != null) {
                        String userid = result.getUserid();
                        String tokens = result.getTokens();
                        String yxparameter = result.getYxparameter();
                        // Built from the intent's phone field, not from the response; the response
                        // phone is stored separately as user_phone_number.
                        String token = phone + "qqxs" + yxparameter;

                        //保存下userid,tokens,yxToken
                        SpUtils.putString(mContext, "userid", userid);
                        SpUtils.putString(mContext, "tokens", tokens);
                        SpUtils.putString(mContext, "yxToken", token);
                        SpUtils.putString(mContext.getApplicationContext(), "user_phone_number", result.getPhone());

                        //发起网易云信登陆
                        NimUtil.login(userid, token, mContext, yxCallBack);
                        // Only the new-registration path sends this after login starts; bindUser
                        // does not call it.
                        SocialUtil.sendUuid(RegisterInfoActivity.this);

                        postSticsAmount();
                    }
                } else {
                    ToastUtil.showShort(mContext, resultBean.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                ToastUtil.showShort(mContext, errMsg);
            }
        });
    }

    /**
     * Reports the build's meta ID to a statistics endpoint; both outcomes are ignored, so a
     * failure never affects registration.
     */
    private void postSticsAmount() {
        Map<String, String> map = new HashMap<>();
        map.put("versionId", ProductFlavorsUtil.getApplicationMetaID(this));
        HttpUtil.getInstance().postAny(map, "https://api.backend.example/QQXS/api/statisticsAmount.action", new CallBack() {
            @Override
            public void success(String data) {

            }

            @Override
            public void fail(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Returns true only when the trimmed nickname has 2 to 12 characters and cropPath is non-null;
     * e.g. "a" fails with a toast, while "abc" passes once an avatar exists.
     */
    private boolean doLogin() {
        mNickname = etNickname.getText().toString().trim();
        boolean canLogin = false;
        if (!TextUtils.isEmpty(mNickname)) {
            if (!(mNickname.length() < 2 || mNickname.length() > 12)) {
                // If neither gender button is checked, sex keeps its previous value, which is null
                // unless set earlier.
                switch (rgSex.getCheckedRadioButtonId()) {
                    case R.id.rb_man:
                        sex = "1";
                        break;
                    case R.id.rb_female:
                        sex = "2";
                        break;
                }

                // cropPath is null before any avatar is chosen and while an upload is in progress,
                // so submitting is refused until the upload callback stores its result.
                if (cropPath == null) {
                    ToastUtil.showShort(mContext, "我的头像好像有问题");
                } else {
                    canLogin = true;
                }
            } else {
                ToastUtil.showShort(mContext, "请输入一个正确的昵称");
            }

        } else {
            ToastUtil.showShort(mContext, "昵称不能为空");
        }
        return canLogin;
    }


    /**
     * 转成圆形图片
     */
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        // The source bitmap must be non-null; its width and height fix the size of the returned
        // bitmap.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int r = 0;
        //取最短边做边长
        if (width < height) {
            r = width;
        } else {
            r = height;
        }
        Bitmap backgroundBm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBm);
        int cl = 0, ct = 0, cr = r, cb = r;

        canvas.drawColor(Color.TRANSPARENT);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(Color.YELLOW);
        Rect toprect = new Rect(cl, ct, cr, cb);
        RectF rect = new RectF(cl, ct, cr, cb);
        // Corner radii of r/2 turn the r×r rounded rectangle into a full circle; the yellow fill
        // only supplies alpha and never appears in the result.
        canvas.drawRoundRect(rect, r / 2, r / 2, p);
        // SRC_IN keeps the bitmap drawn next only where the circle is already opaque, which cuts
        // the picture to the circle.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The top-left r×r area of the source is mapped onto the circle's square, so a non-square
        // source loses its extra width or height rather than being scaled.
        canvas.drawBitmap(bitmap, toprect, rect, p);
        return backgroundBm;
    }

    /**
     * 显示照片选择框
     */
    private void showSelectDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_photo_choose, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Placing the window at the full screen height with match-parent width pins the chooser
        // sheet to the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button btn_picture = (Button) window.findViewById(R.id.btn_picture);
        Button btn_photo = (Button) window.findViewById(R.id.btn_photo);
        Button btn_cancle = (Button) window.findViewById(R.id.btn_cancle);
        btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkPermission(new CheckPermListener() {

                    @Override

                    public void superPermission() {

                        // Both chooser buttons use the same config: the in-gallery camera is off
                        // and a square crop is forced, so the returned photo is already square
                        // before rounding.
                        FunctionConfig functionConfig = new FunctionConfig.Builder()
                                .setEnableCamera(false)
                                .setEnableEdit(true)
                                .setEnableCrop(true)
                                .setForceCrop(true)
                                .setCropSquare(true)
                                .setEnablePreview(false)
                                .setEnableCrop(true)
                                .build();
                        try {
                            // The dialog closes only if the gallery opened without throwing; on an
                            // exception it stays open and the trace is printed.
                            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY_AVATAR, functionConfig, mOnHanlderResultCallback);
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission(new CheckPermListener() {

                    @Override

                    public void superPermission() {
                        FunctionConfig functionConfig = new FunctionConfig.Builder()
                                .setEnableCamera(false)
                                .setEnableEdit(true)
                                .setEnableCrop(true)
                                .setForceCrop(true)
                                .setCropSquare(true)
                                .setEnablePreview(false)
                                .setEnableCrop(true)
                                .build();
                        // Uses a different request code from the gallery, but the shared callback
                        // ignores the request code, so both sources are handled the same way.
                        GalleryFinal.openCamera(TAKE_CAMERA, functionConfig, mOnHanlderResultCallback);
                    }

                }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                // Unlike the gallery button, this closes the chooser right after asking for
                // permission, whether or not the camera actually opens.
                dialog.dismiss();
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            Log.d(TAG, "onHanlderSuccess: " + resultList);
            // Only the first photo is used; an empty or null list leaves the avatar and cropPath
            // unchanged.
            if (null != resultList && resultList.size() > 0) {
                PhotoInfo photoInfo = resultList.get(0);
                cropPath = photoInfo.getPhotoPath();
                Log.d(TAG, "onEvent: " + cropPath);
                // The photo is loaded scaled to 400×400, with the launcher icon shown while
                // loading and on error.
                Glide.with(mContext).load(cropPath).asBitmap().override(400,400).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                Bitmap bitmap = toRoundBitmap(resource);
                                ivHeadImg.setImageBitmap(bitmap);
                                // Set to null before the upload starts so doLogin blocks
                                // submission until callBack stores the new value; until Glide
                                // delivers the bitmap, cropPath still holds the local photo path.
                                cropPath = null;
                                // The rounded bitmap, not the original photo, is the file that
                                // gets written and uploaded.
                                String filePath = FileUtils.write(bitmap, RegisterInfoActivity.this);
                                ImageUpUtil.updataImage(RegisterInfoActivity.this, filePath, callBack);
                            }
                        });

            }
        }

        // Picker failures are ignored, so the previous avatar and cropPath remain.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Receives the avatar upload result: success stores the returned string as the avatar value
     * sent in the request, while failure only toasts and leaves cropPath null, which keeps
     * submission blocked.
     */
    CallBack callBack= new CallBack() {
        @Override
        public void success(String data) {
            cropPath = data;
            Log.d(TAG, "success: "+cropPath);
        }

        @Override
        public void fail(int errCode, String errMsg) {
            ToastUtil.showShort(mContext, errMsg);
        }
    };



    /**
     * 云信登陆回调
     */
    CallBack yxCallBack = new CallBack() {
        @Override
        public void success(String data) {
            // The new-task and clear-task flags drop this screen and every earlier login screen
            // from the back stack before MainActivity opens with newUser set.
            Intent intent = new Intent(RegisterInfoActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("newUser", true);
            startActivity(intent);
            finish();
        }

        @Override
        public void fail(int errCode, String errMsg) {
            // On failure the user stays here with credentials already saved; submitting again
            // repeats the whole server request.
            ToastUtil.showShort(mContext, errMsg);
        }
    };

    /**
     * Clears only the five age buttons; the gender buttons belong to rgSex and are not touched.
     */
    private void clearAllRB() {
        rbAge60.setChecked(false);
        rbAge70.setChecked(false);
        rbAge80.setChecked(false);
        rbAge90.setChecked(false);
        rbAge00.setChecked(false);
    }
}
