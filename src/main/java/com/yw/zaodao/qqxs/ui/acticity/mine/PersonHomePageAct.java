/*
 * Shows a user's home page and, when the page is the viewer's own, lets them edit it. initView
 * compares the "userid" extra with the stored user id to choose USER_TYPE_ME or USER_TYPE_OTHER,
 * then asks PersonHomePresenter for the page data. The presenter answers through the
 * IPersonHomeView callbacks, and requestMyUserInfo hands the user data to PerHomePageManager,
 * which holds the page's views. Picked photos and edited fields come back through onHanlderSuccess
 * and onActivityResult and are written into the manager's views or view tags, after which the
 * manager's initiativeWaitUpload methods are called. printWaitUploadInfo and
 * printWaitUploadBackground receive the pending changes and pass them to the presenter.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nim.uikit.NimUIKit;
import com.squareup.otto.Subscribe;
import com.yw.zaodao.live.entertainment.activity.AudienceActivity;
import com.yw.zaodao.live.entertainment.model.ChatRoomInfo;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.manage.PerHomePageManager;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.MyUserInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.biz.JoinDBRoomCheckModel;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.presenter.PersonHomePresenter;
import com.yw.zaodao.qqxs.ui.acticity.others.BrowsePhotoActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.DynamicsListActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.EditInfoActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.EditListInfoActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.ReportActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.view.IPersonHomeView;
import com.yw.zaodao.qqxs.widget.CusPersonHomeGZ;
import com.yw.zaodao.qqxs.widget.CusPreviewPicRecycler;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the photo strip's click listener, the gallery result callback,
 * the click listener for the editable fields, and the listener for the manager and CusPersonHomeGZ
 * actions (chat, blacklist, report, room entry).
 */
public class PersonHomePageAct extends PermissionActivity implements IPersonHomeView,
        CusPreviewPicRecycler.ItemClickPhotoListener, GalleryFinal.OnHanlderResultCallback, View.OnClickListener,
        PerHomePageManager.PerHomePageMangerListener, CusPersonHomeGZ.PersonHomeGzListener {

    /**
     * Created in initView and released through Destory in onDestroy; loading, editing, background
     * upload and blacklist requests all go through it.
     */
    PersonHomePresenter mPresenter;
    /**
     * Id of the user whose page is shown, read from the "userid" extra in initView and sent again
     * by onRestart to reload the page.
     */
    String id = "";
    CommonBean refreshCommonBean;
    /**
     * Page types given to setType: 0 for the logged-in user's own page, 1 for anyone else's. The
     * type decides whether the header can be changed and which flag the photo viewer gets.
     */
    public static final int USER_TYPE_ME = 0;
    public static final int USER_TYPE_OTHER = 1;

    /**
     * Holds the page's views (personHomeCard, personHomeAbout), the loaded myUserInfo and the
     * pending edits; created in initView and given the same page type as the activity.
     */
    PerHomePageManager mPerHomePageManager;


    @Override
    protected int rootView() {
        return R.layout.activity_person_home_page;
    }


    @Override
    protected void initView() {
        // Transparent status bar with light icons, so the header image shows behind it.
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarAlpha(0.0f).init();
        id = getIntent().getStringExtra("userid");
        String myid = SpUtils.getString(App.getInstance(), "userid");
        // If the extra is missing, id is null and equals returns false, so the page is treated as
        // another user's.
        setType(myid.equals(id) ? USER_TYPE_ME : USER_TYPE_OTHER);

        mPresenter = new PersonHomePresenter(this);
        mPerHomePageManager = new PerHomePageManager(this);
        // The type is set before the first load, so the manager already has it when
        // requestMyUserInfo hands it data.
        mPerHomePageManager.setUserType(getType());
        mPresenter.getPersonHomeData(id);
    }

    /**
     * Reloads the page each time the activity comes back to the front, so changes made on the
     * editor screens it opens are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //强制每次刷新
        mPresenter.getPersonHomeData(id);
        refreshCommonBean = null;

    }

    /**
     * Receives CommonBean events from the Otto bus; the activity registers for them in onCreate.
     */
    @Subscribe
    public void refreshData(CommonBean common) {
        if (common != null && common.aBoolean1) {
        }
    }


    @Override
    protected void initData() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Does nothing once the activity is finishing, so views are not touched after the user has
     * left. Otherwise it closes the loading dialog and gives the user data to the manager, passing
     * this activity as the context and as both listeners, and registers it for the manager's
     * CusPersonHomeGZ callbacks.
     */
    @Override
    public void requestMyUserInfo(final ResultBean<MyUserInfo> myUserInfo) {
        if (!isFinishing()) {
            dissmisMaterialLoading();
            this.mPerHomePageManager.setDataFromView(myUserInfo.getData(), PersonHomePageAct.this, this, this);
            this.mPerHomePageManager.setPersonHomeGzListener(this);
        }
    }


    @Override
    public void requestPersonGz(Boolean resultBoolean, String errmsg) {
        // True shows a fixed success message; false shows the error text passed in.
        showToast(resultBoolean ? "操作成功" : errmsg);
    }

    @Override
    public void requestFail(final int errcode, final String errMsg) {
        if (!isFinishing()) {
            // runOnUiThread lets this callback arrive on any thread, since the dialog and the
            // toast must be handled on the main thread.
            PersonHomePageAct.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dissmisMaterialLoading();

                    // Code -2 gets a fixed message about a failed image upload; any other code
                    // shows the message passed in.
                    if (errcode == -2) {
                        showToast("上传图片失败！请检查网络，重新上传");
                    } else {
                        showToast(errMsg);
                    }
                }
            });

        }
    }


    @Override
    protected void setUpView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        BusProvider.getInstance().unregister(this);
        this.mPresenter.Destory();
    }


    /**
     * The photo strip holds at most 16 images. At 16 a toast refuses the request. Otherwise the
     * multi-select gallery allows only the free slots; for example, with 10 images the user may
     * pick 16 - 10 = 6. The picks come back to onHanlderSuccess under REQUEST_CODE_GALLERY_ADD.
     */
    @Override
    public void clickAddImageCallback(int imageSize) {
        if (imageSize == 16) {
            Toast.makeText(mContext, "添加图片已达上限", Toast.LENGTH_SHORT).show();
        } else {
            // The gallery is opened from the callback handed to checkPermission together with the
            // camera and storage permissions and the rationale text.
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    FunctionConfig functionConfig = new FunctionConfig.Builder()
                            .setEnableCamera(true)
                            .setEnableEdit(false)
                            .setEnablePreview(true)
                            .setMutiSelectMaxSize(16 - imageSize)
                            .build();
                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY_ADD, functionConfig, PersonHomePageAct.this);
                }
            }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }


    //设置背景框
    static int REQUEST_CODE_GALLERY_ADD = 11, REQUEST_CODE_GALLERY_BG = 22, REQUEST_CODE_GALLERY_BG_CAMERA = 33,
            REQUEST_CODE_GALLERY_AVATAR = 44, REQUEST_CODE_GALLERY_AVATAR_CAMERA = 55;


    /**
     * Called for taps on the header image through PersonHomePageAct_ViewBinding. On another user's
     * page the tap is ignored. In the dialog, position 0 opens the gallery for one picture and
     * position 1 opens the camera. Both crop the picture to 500 by 144, and the results return
     * under REQUEST_CODE_GALLERY_BG or REQUEST_CODE_GALLERY_BG_CAMERA.
     */
    @OnClick(R.id.person_background_img)
    void clickBg(View view) {

        if (getType() == USER_TYPE_OTHER) {
            return;
        }

        new MaterialDialog.Builder(this).items(R.array.camera_photo).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                switch (position) {
                    case 0:
                        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                FunctionConfig functionConfig = new FunctionConfig.Builder()
                                        .setEnableCrop(true)
                                        .setCropWidth(500)
                                        .setCropHeight(144)
                                        .setEnableCamera(false)
                                        .setEnableEdit(true)
                                        .setEnablePreview(false)
                                        .setMutiSelectMaxSize(1)
                                        .build();
                                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY_BG, functionConfig, PersonHomePageAct.this);
                            }
                        }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    case 1:
                        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                FunctionConfig functionConfig = new FunctionConfig.Builder()
                                        .setEnableCrop(true)
                                        .setCropWidth(500)
                                        .setCropHeight(144)
                                        .setEnableCamera(false)
                                        .setEnableEdit(true)
                                        .setEnablePreview(false)
                                        .build();
                                GalleryFinal.openCamera(REQUEST_CODE_GALLERY_BG_CAMERA, functionConfig, PersonHomePageAct.this);
                            }
                        }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;

                    default:
                        break;
                }
            }
        }).show();

    }

    /**
     * Builds the list from each bean's getStr1 value and opens BrowsePhotoActivity at the tapped
     * position.
     */
    @Override
    public void clickGeneralImageCallback(List<CommonBean> commonBeanList, int position) {
        List<String> list = new ArrayList<>();
        for (CommonBean cm : commonBeanList) {
            list.add(cm.getStr1());
        }
        Intent intent = new Intent(this, BrowsePhotoActivity.class);
        // The three extras are keyed by the viewer class's full, simple and canonical names, the
        // last with "boolean" appended.
        intent.putExtra(BrowsePhotoActivity.class.getName(), (ArrayList) list);
        intent.putExtra(BrowsePhotoActivity.class.getSimpleName(), position);
        // True when the page is not the viewer's own.
        intent.putExtra(BrowsePhotoActivity.class.getCanonicalName() + "boolean", getType() != USER_TYPE_ME);
        startActivity(intent);
    }

    /**
     * Branches on the request code given when the gallery or camera was opened. Multi-select picks
     * are added to the manager's photo list. Each single-pick branch acts only when the result
     * holds at least one entry, and it uses the first path.
     */
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (reqeustCode == REQUEST_CODE_GALLERY_ADD) {
            //大量图片添加
            this.mPerHomePageManager.addPersonHomePhotoList(resultList);
            this.mPerHomePageManager.initiativeWaitUploadInfo();

        } else if (reqeustCode == REQUEST_CODE_GALLERY_BG) {
            //本地设置背景图片
            if (resultList != null && resultList.size() >= 1) {
                // The new background is shown at once. Its path is stored under "new_bg" in the
                // Bundle kept as personHomeCard's tag, and then the background upload starts.
                this.mPerHomePageManager.setPersonBackgroundImg(resultList.get(0).getPhotoPath());
                Bundle bundle = (Bundle) this.mPerHomePageManager.personHomeCard.getTag();
                bundle.putString("new_bg", resultList.get(0).getPhotoPath());
                this.mPerHomePageManager.personHomeCard.setTag(bundle);
                this.mPerHomePageManager.initiativeWaitUploadBackground();
            }

        } else if (reqeustCode == REQUEST_CODE_GALLERY_BG_CAMERA) {
            //照相设置背景图片
            if (resultList != null && resultList.size() >= 1) {
                this.mPerHomePageManager.setPersonBackgroundImg(resultList.get(0).getPhotoPath());
                Bundle bundle = (Bundle) this.mPerHomePageManager.personHomeCard.getTag();
                bundle.putString("new_bg", resultList.get(0).getPhotoPath());
                this.mPerHomePageManager.personHomeCard.setTag(bundle);
                this.mPerHomePageManager.initiativeWaitUploadBackground();
            }
        } else if (reqeustCode == REQUEST_CODE_GALLERY_AVATAR) {//选择头像
            if (resultList != null && resultList.size() >= 1) {
                // The avatar is shown at once. Its path is stored under "new_avatir" in the Bundle
                // tag of personCardName before the info upload starts.
                this.mPerHomePageManager.personHomeCard.setPersonCardAvatar(resultList.get(0).getPhotoPath());
                // A new Bundle replaces whatever tag personCardName had before.
                Bundle bundle = new Bundle();
                bundle.putString("new_avatir", resultList.get(0).getPhotoPath());
                this.mPerHomePageManager.personHomeCard.personCardName.setTag(bundle);
                this.mPerHomePageManager.initiativeWaitUploadInfo();
            }

        } else if (reqeustCode == REQUEST_CODE_GALLERY_AVATAR_CAMERA) { //照相选择头像
            if (resultList != null && resultList.size() >= 1) {
                this.mPerHomePageManager.personHomeCard.setPersonCardAvatar(resultList.get(0).getPhotoPath());
                Bundle bundle = (Bundle) this.mPerHomePageManager.personHomeCard.getTag();
                bundle.putString("new_avatir", resultList.get(0).getPhotoPath());
                this.mPerHomePageManager.personHomeCard.personCardName.setTag(bundle);
                this.mPerHomePageManager.initiativeWaitUploadInfo();
            }
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
    }


    /**
     * Each text field opens an editor with an int extra that also serves as the request code, so
     * onActivityResult can tell the results apart: name 7, sign 3, address 5, job 6, height 2 and
     * weight 1 use EditInfoActivity. The constellation uses code 4 with EditListInfoActivity. The
     * avatar opens the picture dialog, and the dynamics and live entries open screens for
     * myUserInfo's user.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, EditInfoActivity.class);
        switch (v.getId()) {
            case R.id.person_card_name:
                intent.putExtra(EditInfoActivity.class.getName(), 7);
                startActivityForResult(intent, 7);
                break;


            case R.id.person_about_sign://个签
                intent.putExtra(EditInfoActivity.class.getName(), 3);
                startActivityForResult(intent, 3);
                break;


            case R.id.person_about_constellation:    //星座
                // The EditInfoActivity intent built above is replaced, and the extra key becomes
                // the list screen's class name.
                intent = new Intent(this, EditListInfoActivity.class);
                intent.putExtra(EditListInfoActivity.class.getName(), 4);
                startActivityForResult(intent, 4);
                break;

            case R.id.person_about_address:  //地址
                intent.putExtra(EditInfoActivity.class.getName(), 5);
                startActivityForResult(intent, 5);

                break;

            case R.id.person_about_job: //职业
                intent.putExtra(EditInfoActivity.class.getName(), 6);
                startActivityForResult(intent, 6);
                break;

            case R.id.person_about_height:    //身高
                intent.putExtra(EditInfoActivity.class.getName(), 2);
                startActivityForResult(intent, 2);
                break;

            case R.id.person_about_weight: //体重
                intent.putExtra(EditInfoActivity.class.getName(), 1);
                startActivityForResult(intent, 1);

                break;


            case R.id.person_card_avatar://更换头像

                showRepairHeadimage();
                break;
            case R.id.person_home_dynamic: //点击动态

                    // Both values come from myUserInfo, which is set once requestMyUserInfo has
                    // handed the data to the manager.
                    startActivity(new Intent(this, DynamicsListActivity.class)
                            .putExtra("userid", mPerHomePageManager.myUserInfo.getUserId())
                            .putExtra("user_name", mPerHomePageManager.myUserInfo.getNickname()));

                break;
            case R.id.person_home_live: //点击直播
                startActivity(new Intent(this, MineLiveActivity.class)
                        .putExtra("userid", mPerHomePageManager.myUserInfo.getUserId())
                );
                break;


        }
    }


    /**
     * Each case writes the returned value into its view and then calls initiativeWaitUploadInfo to
     * send the pending edits. Height and weight come back as strings and are parsed as doubles;
     * for example, "172.5" becomes 172.5.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits are ignored. Every text result is read under the key
        // PersonHomePageAct.class.getName().
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7: //名字
                    this.mPerHomePageManager.personHomeCard.setNickName(data.getStringExtra(PersonHomePageAct.class.getName()));
                    this.mPerHomePageManager.initiativeWaitUploadInfo();
                    break;
                case 3://个签

                    this.mPerHomePageManager.personHomeAbout.setPersonAboutSign(data.getStringExtra(PersonHomePageAct.class.getName()));
                    this.mPerHomePageManager.initiativeWaitUploadInfo();
                    break;

                case 4:    //星座
                    this.mPerHomePageManager.personHomeAbout.setPersonAboutConstellation(data.getStringExtra(PersonHomePageAct.class.getName()));
                    // The constellation view's tag keeps the chosen index, which comes under the
                    // list screen's own key, or -1 when the result carries no int extra.
                    this.mPerHomePageManager.personHomeAbout.personAboutConstellation.setTag(data.getIntExtra(EditListInfoActivity.class.getName(), -1));
                    this.mPerHomePageManager.initiativeWaitUploadInfo();

                    break;

                case 5:  //地址
                    this.mPerHomePageManager.personHomeAbout.setPersonAboutAddress(data.getStringExtra(PersonHomePageAct.class.getName()));
                    this.mPerHomePageManager.initiativeWaitUploadInfo();

                    break;

                case 6: //职业
                    this.mPerHomePageManager.personHomeAbout.setPersonAboutJob(data.getStringExtra(PersonHomePageAct.class.getName()));
                    this.mPerHomePageManager.initiativeWaitUploadInfo();
                    break;
                case 2:    //身高
                    this.mPerHomePageManager.personHomeAbout.setPersonAboutHeight(Double.parseDouble(data.getStringExtra(PersonHomePageAct.class.getName())));
                    this.mPerHomePageManager.initiativeWaitUploadInfo();
                    break;
                case 1: //体重

                    this.mPerHomePageManager.personHomeAbout.setPersonAboutWeight(Double.parseDouble(data.getStringExtra(PersonHomePageAct.class.getName())));
                    this.mPerHomePageManager.initiativeWaitUploadInfo();
                    break;

            }

        }

    }


    /**
     * Receives the pending edits, each new value next to the old one. It shows a loading dialog,
     * which requestMyUserInfo or requestFail closes, and passes every value to the presenter
     * unchanged.
     */
    @Override
    public void printWaitUploadInfo(List<String> images, List<String> oldImages, final String sign, final String xingzuo, final String address, final String job, final String height, final String weight, String newBg, String oldBg, String newheadImg, String oldHeadImage, String nickName) {
        showMaterialLoading("正在修改...");
        mPresenter.updatePersonHomeData(images, oldImages, sign, xingzuo, address, job, height, weight, newBg, oldBg, newheadImg, oldHeadImage, nickName);
    }

    @Override
    public void printWaitUploadBackground(String backgroundPath) {
        // Same loading dialog as for the info upload; only the new background path is sent.
        showMaterialLoading("正在修改...");
        mPresenter.updatePersonBackground(backgroundPath);

    }

    /**
     * 修改头像
     */
    private void showRepairHeadimage() {
        // Works like clickBg: position 0 picks one picture from the gallery and position 1 uses
        // the camera. Both force a square crop, and the results return under the two avatar
        // request codes.
        new MaterialDialog.Builder(this).items(R.array.camera_photo).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                switch (position) {
                    case 0:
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
                                        .setEnableCrop(true).build();
                                // An exception while opening the gallery is only printed, so no
                                // picker appears.
                                try {
                                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY_AVATAR, functionConfig, PersonHomePageAct.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    case 1:
                        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                FunctionConfig functionConfig = new FunctionConfig.Builder()
                                        .setEnableCamera(false)
                                        .setEnableEdit(true)
                                        .setCropSquare(true)
                                        .setForceCrop(true)
                                        .setEnablePreview(false)
                                        .setEnableCrop(true).build();
                                GalleryFinal.openCamera(REQUEST_CODE_GALLERY_AVATAR_CAMERA, functionConfig, PersonHomePageAct.this);
                            }
                        }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens before the base class's onCreate runs; onDestroy unregisters.
        BusProvider.getInstance().register(this);//注册总线
        super.onCreate(savedInstanceState);
    }

    @Override
    public void personHomeGzCallback(boolean gz) {
        // Sends the page owner's id from myUserInfo and the flag from CusPersonHomeGZ to the
        // presenter.
        mPresenter.personHomeGz(mPerHomePageManager.myUserInfo.getUserId(), gz);

    }

    @Override
    public void personHomeLtCallback(String userId) {
        // Opens a one-to-one chat session with the given user through NimUIKit.
        NimUIKit.startP2PSession(this, userId);

    }

    @Override
    public void blacklistCallback(final String userid) {


        // Asks for confirmation first; the dialog's button callback passes the id to the
        // presenter.
        this.showBasicNoTitle("提示", "确定拉黑该用户?", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.blacklist(userid);
            }
        });

    }

    @Override
    public void reportUserCallback(String userid) {
        // Opens the report screen with the user as "targetid" and the type "3".
        startActivity(new Intent(this, ReportActivity.class).putExtra("targetid", userid).putExtra("type", "3"));

    }

    /**
     * Asks the server whether the room can be entered, sending the stored token, the viewer's id
     * and the room id as a string; for example, 1024 is sent as "1024". A loading dialog stays
     * open until either callback runs.
     */
    @Override
    public void intoStudio(Integer DBRoomId) {
        showMaterialLoading("正在进入房间");

        JoinDBRoomCheckModel liveModel = new JoinDBRoomCheckModel();

        liveModel.joinDbRoomCheck(PersonHomePageAct.this, new OnGetDataFromServerListener<ChatRoomInfo>() {

            @Override
            public void success(ChatRoomInfo chatRoomInfo) {
                dissmisMaterialLoading();
                // A success callback without room info is handled as a failed entry.
                if (chatRoomInfo == null) {
                    Toast.makeText(PersonHomePageAct.this, "进入房间失败,请重试", Toast.LENGTH_SHORT).show();
                    return;
                }

                String roomurl = chatRoomInfo.getLiveChannelInfo().getRtmppullurl();
                // The pull url comes from the room's channel info. getRoomid is passed as
                // compereId and getLiveRoomId as roomid, in start2's argument order.
                String roomid = chatRoomInfo.getLiveRoomId() + "";
                String compereId = chatRoomInfo.getRoomid() + "";

                AudienceActivity.start2(PersonHomePageAct.this, compereId, roomurl, roomid);


            }

            @Override
            public void failed(int errCode, String errMsg) {
                dissmisMaterialLoading();
                // Code 500 gets a message that the host is away, and every other code gets a
                // network-problem message.
                if (errCode == 500) {

                    showToast("主播暂时不在家,你可以刷新列表或者看看其他直播");

                } else {
                    showToast("网络好像出问题了");
                }


            }
        }, SpUtils.getString(App.getInstance(), "tokens"), SpUtils.getString(App.getInstance(), "userid"), DBRoomId + "");

    }
}
