/*
 * Drives the panels of the mine screen for a MineFragment: the header view, nine general entry
 * views, each with a badge count, and an advertisement banner. The constructor stores the
 * fragment, and initView must then receive the views before any other method runs. initLoginStatus
 * picks the logged-in or logged-out wiring from a stored token. setLogin and
 * setMineFragClickListener later rewire the click targets as the login state or page data changes.
 * The setters for counts, header and visitors push data into the views. The banner is filled
 * through LocalImageHolder and stopped with destoryAdvertisementBanner.
 */
package com.yw.zaodao.qqxs.manage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.HomePageInfo;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.ui.acticity.fabu.MimeNeedManagementActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.CommentActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.FriendActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.MineLiveActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.MyAccountActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.acticity.mine.VisitorActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.MessageActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.setting.SettingActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.MimeOrderActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.WebViewActivity;
import com.yw.zaodao.qqxs.ui.fragment.mine.MineFragment;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CusMineGenerView;
import com.yw.zaodao.qqxs.widget.CusMineTopView;
import com.yw.zaodao.qqxs.widget.banner.ConvenientBanner;
import com.yw.zaodao.qqxs.widget.banner.holder.CBViewHolderCreator;
import com.yw.zaodao.qqxs.widget.banner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method except the constructor reads fields that initView assigns, so calling one
 * before initView throws NullPointerException.
 */
public class MineViewManager {

    /**
     * Serves both as the Context source, through getActivity(), and as the launcher for most
     * screens opened from the panels.
     */
    MineFragment mineFragment;

    CusMineTopView mineFragTop;

    /**
     * These nine panel fields are filled only by position from the varargs of initView; the names
     * here fix which index each slot takes.
     */
    CusMineGenerView mineFragVisitor;
    CusMineGenerView mineFragFriend;
    CusMineGenerView mineFragMessage;
    CusMineGenerView mineFragDiscuss;
    CusMineGenerView mineFragAccount;
    CusMineGenerView mineFragLineing;
    CusMineGenerView mineFragSetting;
    CusMineGenerView mineFragOrder;
    CusMineGenerView mineFragHelp;

    ConvenientBanner mineAdvertisementBanner;

    public MineViewManager(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    /**
     * The varargs order is a contract: index 0 visitor, 1 friend, 2 message, 3 discuss, 4 account,
     * 5 Lineing, 6 setting, 7 order, 8 help. Passing eight views fails with
     * ArrayIndexOutOfBoundsException at mineGenerView[8]. Any views past index 8 are ignored.
     */
    public void initView(CusMineTopView mineFragTop, ConvenientBanner mineAdvertisementBanner, CusMineGenerView... mineGenerView) {
        this.mineFragTop = mineFragTop;
        this.mineAdvertisementBanner = mineAdvertisementBanner;
        this.mineFragVisitor = mineGenerView[0];
        this.mineFragFriend = mineGenerView[1];
        this.mineFragMessage = mineGenerView[2];
        this.mineFragDiscuss = mineGenerView[3];
        this.mineFragAccount = mineGenerView[4];
        this.mineFragLineing = mineGenerView[5];
        this.mineFragSetting = mineGenerView[6];
        this.mineFragOrder = mineGenerView[7];
        this.mineFragHelp = mineGenerView[8];

    }

    /**
     * A non-empty "tokens" value in SpUtils counts as logged in. The logged-in branch only
     * attaches listeners and leaves badge counts as they were. The logged-out branch zeroes the
     * counts and detaches listeners, but it does not redirect taps to the login screen the way
     * setLogin(false) does.
     */
    public void initLoginStatus() {
        String token = SpUtils.getString(App.getInstance(), "tokens");
        if (!StringUtil.isEmpty(token)) {
            mineFragTop.setLoginState(true);
            mineFragVisitor.setGeneralModel(true);
            // The "userid" extra is read from SpUtils when the header is tapped, not when the
            // listener is bound, so a stored id that changes later is still picked up.
            mineFragTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mineFragment.getActivity(), PersonHomePageAct.class);
                    intent.putExtra("userid", SpUtils.getString(App.getInstance(), "userid"));
                    mineFragment.startActivity(intent);
                }
            });
            mineFragVisitor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), VisitorActivity.class));
                }
            });
            // The visitor panel's mineGeneralVisitor child gets its own listener with the same
            // target, so a tap on the child also opens VisitorActivity and is not lost to it.
            mineFragVisitor.mineGeneralVisitor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), VisitorActivity.class));
                }
            });
            // Friend and order are started through the hosting activity instead of the fragment.
            // For these plain starts with no result, both routes open the same screen.
            mineFragFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mineFragment.getActivity(), FriendActivity.class);
                    mineFragment.getActivity().startActivity(intent);
                }
            });
            mineFragMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), MessageActivity.class));
                }
            });
            mineFragDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), CommentActivity.class));
                }
            });
            mineFragLineing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), MineLiveActivity.class));
                }
            });
            mineFragOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mineFragment.getActivity(), MimeOrderActivity.class);
                    mineFragment.getActivity().startActivity(intent);
                }
            });
            mineFragSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), SettingActivity.class));
                }
            });
            mineFragHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), MimeNeedManagementActivity.class));
                }
            });
            mineFragAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), MyAccountActivity.class));
                }
            });
        } else {
            // All nine badges are reset to 0 so that no count from a previous session stays
            // visible after logout.
            mineFragVisitor.setMsgNumber(0);
            mineFragFriend.setMsgNumber(0);
            mineFragMessage.setMsgNumber(0);
            mineFragDiscuss.setMsgNumber(0);
            mineFragAccount.setMsgNumber(0);
            mineFragLineing.setMsgNumber(0);
            mineFragSetting.setMsgNumber(0);
            mineFragOrder.setMsgNumber(0);
            mineFragHelp.setMsgNumber(0);

            // Setting is not cleared here, so whatever listener it already had
            // stays.
            mineFragTop.setOnClickListener(null);
            // Clearing with null leaves these panels inert until initLoginStatus, setLogin or
            // setMineFragClickListener attaches new listeners.
            mineFragVisitor.setOnClickListener(null);
            mineFragVisitor.mineGeneralVisitor.setOnClickListener(null);
            mineFragAccount.setOnClickListener(null);
            mineFragFriend.setOnClickListener(null);
            mineFragMessage.setOnClickListener(null);
            mineFragDiscuss.setOnClickListener(null);
            mineFragLineing.setOnClickListener(null);
            mineFragOrder.setOnClickListener(null);
            mineFragHelp.setOnClickListener(null);
        }
    }

    /**
     * Always resets the visitor panel to the general model and zeroes the badges, with one
     * exception. For example, setLogin(true) keeps whatever message count was shown, while
     * setLogin(false) clears it. With b true, this method attaches no listeners, so navigation
     * comes only from a later setMineFragClickListener or initLoginStatus call.
     */
    public void setLogin(boolean b) {
        mineFragTop.setLoginState(b);
        mineFragVisitor.setGeneralModel(true);
        mineFragVisitor.setMsgNumber(0);
        mineFragFriend.setMsgNumber(0);
        if (!b) mineFragMessage.setMsgNumber(0);
        mineFragDiscuss.setMsgNumber(0);
        mineFragAccount.setMsgNumber(0);
        mineFragLineing.setMsgNumber(0);
        mineFragSetting.setMsgNumber(0);
        mineFragOrder.setMsgNumber(0);
        mineFragHelp.setMsgNumber(0);
        // When logged out, every panel, the header and the visitor child view get a listener. All
        // of them except Setting send the user to LoginActivity.
        if (!b) {
            mineFragTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), LoginActivity.class));
                }
            });
            // An empty string is passed to clear the avatar of the previous user.
            mineFragTop.setMineAvatar("");
            mineFragVisitor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), LoginActivity.class));
                }
            });
            mineFragVisitor.mineGeneralVisitor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), LoginActivity.class));
                }
            });
            mineFragFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), LoginActivity.class));
                }
            });
            mineFragMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), LoginActivity.class));
                }
            });
            mineFragDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), LoginActivity.class));
                }
            });
            mineFragLineing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), LoginActivity.class));
                }
            });
            mineFragOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), LoginActivity.class));
                }
            });
            mineFragHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), LoginActivity.class));
                }
            });
            mineFragAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), LoginActivity.class));
                }
            });
            // Setting stays reachable without a login. Unlike the other panels, it opens
            // SettingActivity directly.
            mineFragSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), SettingActivity.class));
                }
            });

        }
    }

    /**
     * Only nickName is normalised: null or empty becomes "". Avatar, sex, label and age are handed
     * to the header as given, including null Short or Integer values.
     */
    public void setUserTop(String avatar, String nickName, Short sex, String label, Integer age) {
        mineFragTop.setMineAvatar(avatar);
        mineFragTop.setUserName(StringUtil.isEmpty(nickName) ? "" : nickName);
        mineFragTop.setSex(sex);
        mineFragTop.setMineLabels(label);
        mineFragTop.setMineAge(age);
    }

    /**
     * A null list and an empty list both take the same path, back to the general model with a zero
     * count. For example, a list of three visitors is handed to setVisitorAvatars as is.
     */
    public void setMineVisitor(List<HomePageInfo.VisitorInfo> list) {
        if (list == null) {
            mineFragVisitor.setGeneralModel(true);
            mineFragVisitor.setMsgNumber(0);
        } else if (list.size() < 1) {
            mineFragVisitor.setGeneralModel(true);
            mineFragVisitor.setMsgNumber(0);
        } else {
            mineFragVisitor.setVisitorAvatars(list);
        }
    }

    /**
     * Maps counts by position: friend, message, discuss (dCommentum), Lineing (broadcastNum),
     * order, help (loveNum). The visitor, account and setting badges are left untouched.
     */
    public void setMineFragMsgNum(int friendNum, int messageNum, int dCommentum, int broadcastNum, int orderNum, int loveNum) {
        mineFragFriend.setMsgNumber(friendNum);
        mineFragMessage.setMsgNumber(messageNum);
        mineFragDiscuss.setMsgNumber(dCommentum);
        mineFragLineing.setMsgNumber(broadcastNum);
        mineFragOrder.setMsgNumber(orderNum);
        mineFragHelp.setMsgNumber(loveNum);
    }

    /**
     * Changes only the message badge, leaving the other counts as they are.
     */
    public void setMineMessageNum(int num) {
        mineFragMessage.setMsgNumber(num);
    }

    /**
     * With null data, only the header is rewired, to LoginActivity, and every other panel keeps
     * the listener it already had. With data, the wiring matches the logged-in branch of
     * initLoginStatus, except that Friend and Order also receive homePageInfo as an intent extra.
     * The parameter is final because the anonymous listeners capture it.
     */
    public void setMineFragClickListener(final HomePageInfo homePageInfo) {
        if (homePageInfo == null) {
            mineFragTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), LoginActivity.class));
                }
            });
        } else {
            mineFragTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mineFragment.getActivity(), PersonHomePageAct.class);
                    intent.putExtra("userid", SpUtils.getString(App.getInstance(), "userid"));
                    mineFragment.startActivity(intent);
                }
            });
            mineFragVisitor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), VisitorActivity.class));
                }
            });
            mineFragVisitor.mineGeneralVisitor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), VisitorActivity.class));
                }
            });
            mineFragFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mineFragment.getActivity(), FriendActivity.class);
                    // The extra key is the fully qualified class name of HomePageInfo.
                    // FriendActivity must read it back with that exact key.
                    intent.putExtra(HomePageInfo.class.getName(), homePageInfo);
                    mineFragment.getActivity().startActivity(intent);
                }
            });
            mineFragMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), MessageActivity.class));
                }
            });
            mineFragDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), CommentActivity.class));
                }
            });
            mineFragLineing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), MineLiveActivity.class));
                }
            });
            mineFragOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mineFragment.getActivity(), MimeOrderActivity.class);
                    // This is the same key convention as the Friend panel, so MimeOrderActivity
                    // reads the data under HomePageInfo's class name.
                    intent.putExtra(HomePageInfo.class.getName(), homePageInfo);
                    mineFragment.getActivity().startActivity(intent);
                }
            });
            mineFragSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), SettingActivity.class));
                }
            });
            mineFragHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), MimeNeedManagementActivity.class));
                }
            });
            mineFragAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mineFragment.startActivity(new Intent(mineFragment.getActivity(), MyAccountActivity.class));
                }
            });
            if (homePageInfo.getBannerimageInfo() == null) {

            } else if (homePageInfo.getBannerimageInfo().size() < 1) {

            }
        }
    }


    /**
     * 广告轮播
     *
     * @param list
     */
    public void setMineAdvertisementBanner(List<HotPageInfo.BannerimageInfo> list) {
        // A null or empty list hides the banner with GONE, so it takes no layout space. Any
        // non-empty list makes it visible again.
        if (list == null) {
            mineAdvertisementBanner.setVisibility(View.GONE);
        } else if (list.size() < 1) {
            mineAdvertisementBanner.setVisibility(View.GONE);
        } else {
            mineAdvertisementBanner.setVisibility(View.VISIBLE);
            // The pages get their own ArrayList, so adding or removing items in the caller's list
            // afterwards does not change the list handed to the banner.
            List<HotPageInfo.BannerimageInfo> liBannerList = new ArrayList<>();
            liBannerList.addAll(list);
            // The banner calls this creator whenever it needs a holder, and each call returns a
            // fresh LocalImageHolder.
            mineAdvertisementBanner.setPages(
                    new CBViewHolderCreator<LocalImageHolder>() {
                        @Override
                        public LocalImageHolder createHolder() {
                            return new LocalImageHolder();
                        }
                    }, liBannerList);
        }
    }

    /**
     * Only stops the automatic page turning, and nothing in this class restarts it. Calling it
     * before initView throws NullPointerException.
     */
    public void destoryAdvertisementBanner() {
        mineAdvertisementBanner.stopTurning();
    }

    /**
     * 内部类 本地图片加载
     */
    class LocalImageHolder implements Holder<HotPageInfo.BannerimageInfo> {

        /**
         * Set in createView and used by UpdateUI. Each holder therefore serves a single page view,
         * and createView must run before UpdateUI on the same holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // FIT_XY stretches the image to the view bounds without keeping its aspect ratio.
            // icon_define shows until Glide delivers the real image.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.icon_define);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, int position, final HotPageInfo.BannerimageInfo data) {
            // A null or empty image URL falls back to the avatar_moren resource, so Glide always
            // gets something to load. The click listener is replaced on every update, so a
            // recycled view always opens the targetUrl of the page it currently shows.
            Glide.with(context).load(StringUtil.isEmpty(data.getImageurl()) ? R.mipmap.avatar_moren : data.getImageurl()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("targetUrl", data.getTargetUrl()));
                }
            });
        }
    }
}
