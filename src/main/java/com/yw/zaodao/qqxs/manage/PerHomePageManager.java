/*
 * Fills a personal home page's bound views from a MyUserInfo and reports the user's pending edits
 * back through PerHomePageMangerListener. The constructor binds the annotated view fields and
 * click handlers to the activity's layout. userType defaults to 0 and is treated as the own page,
 * so setUserType must run before setDataFromView. setDataFromView then sets the toolbar, header,
 * card, about, dynamic, photo and live sections; each of these reads userType to choose listeners,
 * hints and modes. The header background and the avatar each store their server value in a Bundle
 * held as a view tag, and initiativeWaitUploadInfo and initiativeWaitUploadBackground read those
 * Bundles together with the photo recycler and the about section. unBind releases the bindings.
 */
package com.yw.zaodao.qqxs.manage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.StringUtils;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.LiveVideoInfo;
import com.yw.zaodao.qqxs.models.bean.MyUserInfo;
import com.yw.zaodao.qqxs.util.BizTagMeanUtil;
import com.yw.zaodao.qqxs.util.LiveUtil;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CusPersoalAbout;
import com.yw.zaodao.qqxs.widget.CusPersonCard;
import com.yw.zaodao.qqxs.widget.CusPersonHomeGZ;
import com.yw.zaodao.qqxs.widget.CusPersonalDynamic;
import com.yw.zaodao.qqxs.widget.CusPersonalPhoto;
import com.yw.zaodao.qqxs.widget.CusPreviewPicRecycler;
import com.yw.zaodao.qqxs.widget.CustomOptionsView;
import com.yw.zaodao.qqxs.widget.PrCodeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 简介：专门管理个人主页页面的功能,包括右上角弹窗显示
 */

public class PerHomePageManager {
    //    属性区域
    Activity activity;
    /**
     * Receives the upload, live-room, report and blacklist callbacks. It is set only by
     * setDataFromView when that call gets a non-null user.
     */
    PerHomePageMangerListener waituploadInfo;
    /**
     * The last non-null user passed to setDataFromView. The click handlers and the QR dialog read
     * it, so it stays null until a user has been set.
     */
    public MyUserInfo myUserInfo;
    /**
     * Only 0 and 1 get their own branches in setDataFromView and clickGoRight. Any other value
     * skips those branches, but the section setters treat it like 1 because they only test for 0.
     */
    int userType;//0为自己，1为他人
    /**
     * Holds the binding returned by ButterKnife. unBind releases it.
     */
    Unbinder unbinder;


    //      公有配置区域
    public interface PerHomePageMangerListener {
        /**
         * Called once per initiativeWaitUploadInfo. The six about strings arrive in the order of
         * getContentInfo's array, indexes 0 to 5. The background and avatar pairs come from the
         * tag Bundles, under the NEW_ and OLD_ keys.
         */
        void printWaitUploadInfo(
                List<String> list,//等待上传的图片
                List<String> oldImages,//已存在的图片

                String aboutSign,
                String aboutAddress,
                String aboutJob,
                String aboutHeight,
                String aboutWeight,
                String aboutConstellation,

                String background,
                String oldBackground,

                String cardImg,
                String oldCardImg,
                String nickName
        );

        /**
         * Gets myUserInfo's live room id when zhengzaizhibo is clicked. That view is shown only
         * for another user whose id is non-null.
         */
        void intoStudio(Integer liveRoomId);

        /**
         * Gets whatever string is stored under NEW_BG in personHomeCard's tag Bundle, or null if
         * none was stored.
         */
        void printWaitUploadBackground(String backgroundUrl);

        /**
         * Gets the viewed user's id from option 1 of the drop-down that clickGoRight builds.
         */
        void reportUserCallback(String userId);

        void blacklistCallback(String userId);
    }

    //    构造区域
    public PerHomePageManager(Activity activity) {
        // The activity is kept as the context for the PrCodeDialog and CustomOptionsView that
        // clickGoRight opens.
        this.activity = activity;
        // Finds every @BindView field in the activity's view hierarchy and wires the @OnClick
        // methods. The activity's layout must already hold these views, or the binding throws.
        unbinder = ButterKnife.bind(this, activity);
        unbinder = ButterKnife.bind(this, activity);
    }


    //    配置区域
    public void setUserType(int Type) {
        // Changing the type later does not redraw anything. Call setDataFromView again so that
        // every section reads the new value.
        this.userType = Type;
    }

    //    注销
    public void unBind() {
        // This guard only covers a missing binding. A second call still reaches the binding's
        // unbind, which throws once its target is cleared.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Bundle keys shared by the tag Bundles. This class writes the OLD_ values from server data
     * and only reads the NEW_ values back when it reports edits.
     */
    public static final String NEW_AVATIR = "new_avatir";
    public static final String OLD_AVATIR = "old_avatir";
    public static final String NEW_BG = "new_bg";
    public static final String OLD_BG = "old_bg";

    /**
     * 方法名字：设置数据源
     * 方法功能：本次给予的设置是带空的，当为空的时候请对应修改
     */
    @SuppressWarnings("all")//注解取消编译警告的
    public void setDataFromView(
            MyUserInfo myUserInfo,
            CusPreviewPicRecycler.ItemClickPhotoListener itemClickPhotoListener,
            View.OnClickListener headerListener,
            PerHomePageMangerListener waituploadInfo) {
        // A null user only shows a toast. The stored user, the listener and every view keep their
        // earlier state.
        if (myUserInfo == null) {
            Toast.makeText(App.getInstance(), "myUserInfo为空", Toast.LENGTH_SHORT).show();
        } else {
            this.myUserInfo = myUserInfo;
            this.waituploadInfo = waituploadInfo;
            // On the own page (0), the toolbar shows icon_per_code and both zhengzaizhibo and the
            // Gz view are hidden. For another user (1), the toolbar shows icon_more, the Gz view
            // is shown, and zhengzaizhibo appears only when getLiveRoomId is non-null.
            if (userType == 0) {
                //            自己
                toolbarGoRight.setImageResource(R.mipmap.icon_per_code);
                zhengzaizhibo.setVisibility(View.GONE);
                cusPersonHomeGZ.setVisibility(View.GONE);
            } else if (userType == 1) {
                //            他人
                toolbarGoRight.setImageResource(R.drawable.icon_more);

                if (myUserInfo.getLiveRoomId() == null) {
                    //                没在直播
                    zhengzaizhibo.setVisibility(View.GONE);
                } else {
//                正在直播
                    zhengzaizhibo.setVisibility(View.VISIBLE);
                }
                cusPersonHomeGZ.setVisibility(View.VISIBLE);

            }
//              t头部关注按钮
            setPersonHomeGz(headerListener, myUserInfo.isAttention(), myUserInfo.getUserId());
//        a头部背景图片
            setPersonBackgroundImg(myUserInfo.getBackgroundimg());
//            c头部信息卡片
            setPersonHomeCard(
                    myUserInfo.getBcertification(),
                    myUserInfo.getNickname(),
                    myUserInfo.getHeadimg(),
                    myUserInfo.getSex(),
                    myUserInfo.getAge(),
                    myUserInfo.getUsertype(),
                    myUserInfo.getFansAnomut(),
                    myUserInfo.getVisitorAnomut(),
                    myUserInfo.getAppointmentAnomut(),
                    myUserInfo.getCommunityname(),
                    headerListener);

//                       c4更多轻晓社助手
            setPersonHomeAbout(
                    myUserInfo.getQQXSId(),
                    myUserInfo.getSignature(),
                    myUserInfo.getOftenAddress(),
                    myUserInfo.getZodiac(),
                    myUserInfo.getProfessional(),
                    myUserInfo.getHeight(),
                    myUserInfo.getWeight(),
                    myUserInfo.getPercentage(),
                    headerListener
            );

//             c5我的动态
            setPersonHomeDynamic(
                    myUserInfo.getAppUserDynamics(),
                    headerListener
            );
//            c6照片预览
            setPersonHomePreviewPhoto(
                    myUserInfo.getAppUserAlbums(),
                    itemClickPhotoListener
            );
//            c8直播
            setPersonHomeLive(
                    myUserInfo.getLiveVideoInfos(),
                    headerListener);
        }

    }

    /**
     * This listener is separate from the View.OnClickListener that setPersonHomeGz hands to the
     * same view.
     */
    public void setPersonHomeGzListener(CusPersonHomeGZ.PersonHomeGzListener listener) {
        cusPersonHomeGZ.setPersonHomeGzListener(listener);
    }


    //    c0个人主页关注按钮
    private void setPersonHomeGz(View.OnClickListener listener, boolean gz, String userId) {
        cusPersonHomeGZ.setListener(listener);
        // Passes the attention flag together with the user id.
        cusPersonHomeGZ.setGz(gz, userId);
    }


    //    c1个人主页名片
    public void setPersonHomeCard(Short bcertification, String
            nickname, String headimg, Short sex, Integer age, Short usertype, Integer fansAnomut, Integer visitorAnomut,
                                  Integer appointmentAnomut, String Courtier, View.OnClickListener listener) {
        // The avatar URL is stored under OLD_AVATIR in a new Bundle that replaces the name view's
        // tag, which drops any NEW_AVATIR placed there earlier. An empty headimg is stored as "".
        personHomeCard.setPersonCardAvatar(headimg);
        Bundle bundle = new Bundle();
        bundle.putString(OLD_AVATIR, StringUtil.isEmpty(headimg) ? "" : headimg);
        personHomeCard.personCardName.setTag(bundle);
        // Only the own page routes card clicks to the listener.
        if (userType == 0) {
            personHomeCard.setPersonCardListener(listener);
        }
        // Counts become text by string concatenation; for example, fansAnomut 12 is shown as "12".
        personHomeCard.setPersonCardFansNum(fansAnomut + "");
        personHomeCard.setPersonCardName(nickname);
        personHomeCard.setPersonCardVisitors(visitorAnomut + "");
        personHomeCard.setPersonCardOrderNum(appointmentAnomut + "");
        personHomeCard.setPersonCardSexImg(sex);
        // The card shows the label BizTagMeanUtil maps from usertype, not the raw code.
        personHomeCard.setPersonCardRole(BizTagMeanUtil.getUserRole(usertype));
        personHomeCard.setPersonCardAgeTv(age + "");
        personHomeCard.setPersonCardGaren(Courtier);
        // The second argument tells the card whether this is the viewer's own page.
        personHomeCard.setAuthentication(bcertification, userType == 0);
    }


    //        正在直播的点击
    @OnClick(R.id.person_zhengzaizhibo)
    public void clickZhengzaizhibo() {
        // Without a listener the click does nothing.
        if (waituploadInfo != null) {
            waituploadInfo.intoStudio(myUserInfo.getLiveRoomId());
        }
    }

    //    点击名片
    @OnClick(R.id.person_home_card)
    public void clickHomeCard(View v) {
    }

    //    点击右上角弹窗
    @OnClick(R.id.toolbar_goRight)
    void clickGoRight(View v) {
        // The own page opens PrCodeDialog for myUserInfo. Another user gets a drop-down with a
        // single entry, "举报", which carries index 1.
        if (userType == 0) {
//            [点击二维码]，打开二维码页面
            PrCodeDialog prCodeDialog = new PrCodeDialog(activity, myUserInfo);
            prCodeDialog.show();

        } else if (userType == 1) {
//            更多选择拉取
            List<CommonBean> strings = new ArrayList<>();
            strings.add(new CommonBean("举报", 1));

            CustomOptionsView customOptionsView = new CustomOptionsView(activity, strings);
            customOptionsView.setOptionsListener(new CustomOptionsView.OptionsListener() {
                @Override
                public void OptionsCallback(int index) {
                    // index is the number given to the chosen CommonBean, so picking "举报" arrives
                    // here as 1.
                    switch (index) {
//                                1.举报
                        case 1:
                            if (waituploadInfo != null) {
                                waituploadInfo.reportUserCallback(myUserInfo.getUserId());
                            }
                            break;
//                                2.拉黑
                        case 2:
                            if (waituploadInfo != null) {
                                waituploadInfo.blacklistCallback(myUserInfo.getUserId());
                            }
                            break;
                    }
                    // The popup is dismissed after any callback, whether or not the index matched
                    // a case.
                    customOptionsView.dismiss();
                }
            });
            // The drop-down is anchored under the same toolbar icon that was clicked.
            customOptionsView.showAsDropDown(toolbarGoRight);
        }

    }

    //    a头部背景图片
    public void setPersonBackgroundImg(String backgroundimg) {
        // The Bundle keeps the unmodified value under OLD_BG. Only the displayed copy gets
        // "&maxSize=800" appended, and only when the value contains "http".
        String realBack = backgroundimg;
        Bundle bundle = new Bundle();
        bundle.putString(OLD_BG, backgroundimg);
        // A new Bundle replaces personHomeCard's tag, so any NEW_BG stored before this call is
        // lost.
        personHomeCard.setTag(bundle);
        if (!StringUtils.isEmpty(backgroundimg)) {
            if (backgroundimg.contains("http") || backgroundimg.contains("https")) {
                realBack += "&maxSize=800";
            }
        }
        // An empty value loads icon_home_define directly, and a failed load falls back to the same
        // image. The request uses the application context rather than the activity.
        Glide.with(App.getInstance()).load(StringUtil.isEmpty(realBack) ? R.mipmap.icon_home_define : realBack).
                error(R.mipmap.icon_home_define)
                .into(personBackgroundImg);

    }


    //    c6照片预览
    public void setPersonHomePreviewPhoto(List<MyUserInfo.AppUserAlbums> appUserAlbuList, CusPreviewPicRecycler.ItemClickPhotoListener
            itemClickPhotoListener) {
        // The own page uses photo mode 2; every other type uses mode 1.
        if (userType == 0) {
            personHomePreviewPhoto.personPhotoRecycler.setPhotoMode(2);
        } else {
            personHomePreviewPhoto.personPhotoRecycler.setPhotoMode(1);
        }
        personHomePreviewPhoto.personPhotoHint.setVisibility(View.GONE);
        // For a null or empty list, the count is "0", a null list is passed, and the hint depends
        // on whose page it is.
        if (appUserAlbuList == null || appUserAlbuList.size() < 1) {
            personHomePreviewPhoto.setPersonPhotoNum("0");
            personHomePreviewPhoto.setPhotosList(null, itemClickPhotoListener);
            if (userType == 0) {
                personHomePreviewPhoto.setHint("快去上传照片记录最美时刻吧");
            } else {
                personHomePreviewPhoto.setHint("暂无照片~");
            }
        } else {
            personHomePreviewPhoto.setPersonPhotoNum(appUserAlbuList.size() + "");
            List<CommonBean> phs = new ArrayList<>();
            // Each server album becomes a one-argument CommonBean holding its image URL.
            // addPersonHomePhotoList instead uses the two-argument form with 1.
            for (MyUserInfo.AppUserAlbums appUserAlbum : appUserAlbuList) {
                phs.add(new CommonBean(appUserAlbum.getImageurl()));
            }
            personHomePreviewPhoto.setPhotosList(phs, itemClickPhotoListener);
        }
    }

    /**
     * Appends local photo paths to the existing preview list instead of replacing it. photoList
     * must not be null, because the for-each loop would throw.
     */
    public void addPersonHomePhotoList(List<PhotoInfo> photoList) {
        List<CommonBean> commonBeanList = new ArrayList<>();
        for (PhotoInfo photoInfo : photoList) {
            commonBeanList.add(new CommonBean(photoInfo.getPhotoPath(), 1));
        }
        personHomePreviewPhoto.addPhototList(commonBeanList);
    }


    //    c4更多轻晓社助手
    public void setPersonHomeAbout(Integer qById, String signature, String oftenAddress, Short Zodiac, String Professional, Integer height,
            Double weight, Integer percentage, View.OnClickListener listener) {
        // qById and percentage are shown by concatenation; for example, percentage 80 becomes
        // "80%".
        personHomeAbout.setPersonAboutId(qById + "");
        personHomeAbout.setPersonAboutSign(signature);
        personHomeAbout.setPersonAboutConstellation(BizTagMeanUtil.getConstellation(Zodiac));
        // The raw Zodiac code is kept as the tag, while the label is the text BizTagMeanUtil maps
        // it to.
        personHomeAbout.personAboutConstellation.setTag(Zodiac);
        personHomeAbout.setPersonAboutAddress(oftenAddress);
        personHomeAbout.setPersonAboutJob(Professional);
        personHomeAbout.setPersonAboutHeight(height);
        personHomeAbout.setPersonAboutWeight(weight);
        personHomeAbout.setPersonAboutNum(percentage + "%");

        // Only the own page makes the about section clickable.
        if (userType == 0) {
            personHomeAbout.setPersonAboutListener(listener);
        }

    }


    //    c5我的动态
    public void setPersonHomeDynamic(List<MyUserInfo.AppUserDynamic> appUserDynaicList,
                                     View.OnClickListener listener) {
        // Unlike the card and about sections, this section gets the listener whatever the
        // userType.
        personHomeDynamic.setOnClickListener(listener);

        List<String> dynamics = new ArrayList<>();
        if (appUserDynaicList == null || appUserDynaicList.size() < 1) {
            personHomeDynamic.setPersonalDynamicNum("0");
            personHomeDynamic.setPersonalDynamicImgs(null);

            if (userType == 0) {
                personHomeDynamic.setHint("快去分享你的精彩动态吧");
            } else {
                personHomeDynamic.setHint("暂无动态~");
            }
        } else {
            // Each dynamic adds one entry from getPhoto1, so the shown count always equals the
            // list size.
            for (MyUserInfo.AppUserDynamic appUserDynamic : appUserDynaicList) {
                dynamics.add(appUserDynamic.getPhoto1());
            }
            // The hint is cleared when dynamics exist, replacing any empty-list hint from an
            // earlier call.
            personHomeDynamic.setHint("");

            personHomeDynamic.setPersonalDynamicNum(dynamics.size() + "");
            personHomeDynamic.setPersonalDynamicImgs(dynamics);
        }
    }

    @BindView(R.id.person_background_img)
    public ImageView personBackgroundImg;
    @BindView(R.id.person_home_preview_photo)
    public CusPersonalPhoto personHomePreviewPhoto;
    @BindView(R.id.person_home_about)
    public CusPersoalAbout personHomeAbout;
    @BindView(R.id.person_home_dynamic)
    public CusPersonalDynamic personHomeDynamic;
    @BindView(R.id.person_home_card_scrollview)
    public NestedScrollView personHomeCardScrollview;
    @BindView(R.id.person_home_card)
    public CusPersonCard personHomeCard;
    @BindView(R.id.background_view)
    public View backgroundView;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar_goRight)
    public ImageView toolbarGoRight;
    @BindView(R.id.person_zhengzaizhibo)
    ImageView zhengzaizhibo;
    @BindView(R.id.person_home_gz)
    CusPersonHomeGZ cusPersonHomeGZ;

    //    直播显示
    @BindView(R.id.person_home_live)
    CusPersonalDynamic cusPersonHomeLive;

    /**
     * Visibility depends only on LiveUtil.canOpenLive, not on the list or userType. The section is
     * still filled while it is hidden.
     */
    private void setPersonHomeLive(List<LiveVideoInfo> liveVideoInfoList, View.OnClickListener listener) {
        /**
         * 直播是否显示
         */
        if (LiveUtil.canOpenLive()) {
            cusPersonHomeLive.setVisibility(View.VISIBLE);
        } else {
            cusPersonHomeLive.setVisibility(View.GONE);
        }
        cusPersonHomeLive.setOnClickListener(listener);
        // Reuses the dynamic widget with its own title. The images are each LiveVideoInfo's
        // getBackgroundimg.
        cusPersonHomeLive.setTitle("我的直播");

        List<String> dynamics = new ArrayList<>();
        if (liveVideoInfoList == null || liveVideoInfoList.size() < 1) {
            cusPersonHomeLive.setPersonalDynamicNum("0");
            cusPersonHomeLive.setPersonalDynamicImgs(null);

            if (userType == 0) {
                cusPersonHomeLive.setHint("快去开启直播分享精彩时刻吧");
            } else {
                cusPersonHomeLive.setHint("暂无直播~");
            }
        } else {
            for (LiveVideoInfo liveVideoInfo : liveVideoInfoList) {
                dynamics.add(liveVideoInfo.getBackgroundimg());
            }
            cusPersonHomeLive.setHint("");
            cusPersonHomeLive.setPersonalDynamicNum(dynamics.size() + "");

            cusPersonHomeLive.setPersonalDynamicImgs(dynamics);
        }
    }

    /**
     * Assumes setPersonBackgroundImg has set personHomeCard's tag and that waituploadInfo is set.
     * NEW_BG comes back null when nothing stored it.
     */
    public void initiativeWaitUploadBackground() {
        //        上传背景
        waituploadInfo.printWaitUploadBackground(((Bundle) personHomeCard.getTag()).getString(NEW_BG));
    }

    public void initiativeWaitUploadInfo() {
//                c1上传我的照片
        personHomeAbout.getContentInfo();
        // Nothing is collected or reported when no listener is set.
        if (waituploadInfo != null) {
            List<String> imgs = new ArrayList<>();
            List<String> oldImages = new ArrayList<>();
            // The recycler supplies the images waiting for upload and the old images kept; getStr1
            // gives each bean's path or URL.
            for (CommonBean commonBean : personHomePreviewPhoto.personPhotoRecycler.getWaitUploadImagePath()) {
                imgs.add(commonBean.getStr1());
            }

            for (CommonBean commonBean : personHomePreviewPhoto.personPhotoRecycler.getWaitUpLoadOldImages()) {
                oldImages.add(commonBean.getStr1());
            }

            // Needs at least six entries. Indexes 0 to 5 feed the sign, address, job, height,
            // weight and constellation parameters, in that order.
            String[] constributes = personHomeAbout.getContentInfo();//构架基本信息

            // Both tags must already be Bundles, set by setPersonBackgroundImg and
            // setPersonHomeCard. Their NEW_ keys read null if nothing put them.
            Bundle bundle = (Bundle) personHomeCard.getTag();
            Bundle headerBundle = (Bundle) personHomeCard.personCardName.getTag();
            waituploadInfo.printWaitUploadInfo(
                    imgs,
                    oldImages,
                    constributes[0], constributes[1], constributes[2], constributes[3], constributes[4], constributes[5],
                    bundle.getString(NEW_BG),
                    bundle.getString(OLD_BG),
                    headerBundle.getString(NEW_AVATIR),
                    headerBundle.getString(OLD_AVATIR),
                    personHomeCard.getNickName());
        }
    }

}
