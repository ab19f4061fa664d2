/*
 * Shows queued chat-room gift messages as short banner animations in two slots, downView first and
 * then upView, and, for gifts whose AppGift type is non-zero, also as a full-screen animation on
 * rl_live_bg. showGiftAnimation enqueues a message, and checkAndStart drops messages whose gift id
 * is absent from GiftConstant.giftMap, then picks a slot for the head message. Each slot's
 * AnimatorSet slides in, stays, then fades out, and its end listener frees the slot and calls
 * checkAndStart again, so the queue drains one message per finished banner. A repeat of the same
 * sender and gift id restarts the banner already showing it instead of taking a new slot.
 */
package com.yw.zaodao.live.entertainment.giftanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jrummyapps.android.animations.Technique;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.activity.LivePlayerBaseActivity;
import com.yw.zaodao.live.entertainment.constant.GiftConstant;
import com.yw.zaodao.live.entertainment.helper.ChatInfoCacheHelp;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.AppGift;
import com.yw.zaodao.live.entertainment.module.GiftAttachment;
import com.yw.zaodao.live.im.ui.widget.CircleImageView;
import com.yw.zaodao.live.utils.DownLoadGiftZip;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class GiftAnimation {

    private static final String TAG = "GiftAnimation";
    /**
     * The slide-in and the fade-out each last 500 ms; with the 500 ms stay below, one banner cycle
     * takes 1500 ms.
     */
    private final int SHOW_HIDE_ANIMATOR_DURATION = 500;
    private final int ANIMATION_STAY_DURATION = 500;
    private ViewGroup upView, downView;
    /**
     * A slot is free from construction until onAnimationStart claims it, and free again after its
     * set ends without replaying.
     */
    private boolean upFree = true, downFree = true;
    /**
     * Set while a running set is cancelled for a restart, so the end listener fired by the cancel
     * neither frees the slot nor pulls the next message.
     */
    private boolean replaying = false;
    private AnimatorSet upAnimatorSet, downAnimatorSet;
    private Queue<ChatRoomMessage> cache = new LinkedList<>();
    /**
     * Maps sender nick plus gift id (nick "abc" with gift 5 gives "abc5") to the slot currently
     * showing that pair; updateView fills it and onAnimationCompleted clears it.
     */
    Map<String, ViewGroup> animatorMap = new HashMap<String, ViewGroup>();

    private ImageView ivRocket, ivMotuoche;

    private RelativeLayout rlLive_bg;
    private LinearLayout llHintView;
    private TextView tvHint;
    private CircleImageView senderHead;

    LivePlayerBaseActivity mLivePlayerBaseActivity;

    public GiftAnimation(ViewGroup downView, ViewGroup upView, View midView, LivePlayerBaseActivity livePlayerBaseActivity) {
        mLivePlayerBaseActivity = livePlayerBaseActivity;
        this.upView = upView;
        this.downView = downView;

        // Each slot's AnimatorSet is stored as its plain view tag, and checkAndStart reads it back
        // from there when it replays a matched slot.
        upAnimatorSet = buildAnimationSet(upView);
        downAnimatorSet = buildAnimationSet(downView);
        upView.setTag(upAnimatorSet);
        downView.setTag(downAnimatorSet);

        extraGiftView();

    }

    /**
     * Looks up the full-screen animation views by id in the activity, so the activity's layout
     * must already contain them at construction.
     */
    private void extraGiftView() {
        ivRocket = (ImageView) mLivePlayerBaseActivity.findViewById(R.id.iv_rocket);
        ivMotuoche = (ImageView) mLivePlayerBaseActivity.findViewById(R.id.iv_motuoche);

        rlLive_bg = (RelativeLayout) mLivePlayerBaseActivity.findViewById(R.id.rl_live_bg);
        llHintView = (LinearLayout) mLivePlayerBaseActivity.findViewById(R.id.ll_hintView);
        senderHead = (CircleImageView) mLivePlayerBaseActivity.findViewById(R.id.sender_head);

        tvHint = (TextView) mLivePlayerBaseActivity.findViewById(R.id.tv_hint);
    }

    /**
     * 队列放新的动画数据，同时如果上下可用，进行属性更新并执行动画
     */
    public void showGiftAnimation(ChatRoomMessage message) {
        cache.add(message);
        checkAndStart();
    }

    /**
     * Runs after each enqueue, after each banner ends and after a successful full-screen
     * animation. It takes at most one message per call, and only when a matched or free slot
     * exists; otherwise the message stays queued.
     */
    private void checkAndStart() {
        ChatRoomMessage message = cache.peek();
        // Later lookups in giftMap would return null for unknown ids, so such messages are
        // discarded first.
        while (message != null && GiftConstant.giftMap.get(getGiftId(message)) == null) {
            cache.poll();
            message = cache.peek();
        }
        if (message != null) {
            String viewKey = getNickName(message) + getGiftId(message);
            // 处理特殊礼物，正在播放大动画时等待
            int type = getGiftAnimalType(message);
            if (type != 0) {
                if (bigAnimator) {
                    return;
                } else if (animatorMap.containsKey(viewKey) || upFree || downFree) {
                    startBigAnimal(message);
                }
            }

            // When the sender and gift match a visible banner, that slot's set is cancelled and
            // restarted, which refreshes the count instead of queueing a second banner.
            if (animatorMap.containsKey(viewKey)) {
                ViewGroup view = animatorMap.get(viewKey);
                view.setTag(R.id.key_tag, viewKey);
                AnimatorSet set = (AnimatorSet) view.getTag();
                if (set != null) {
                    replaying = true;
                    // replaying wraps the cancel because cancel also triggers onAnimationEnd,
                    // which would otherwise free the slot and recurse into checkAndStart.
                    set.pause();
                    set.cancel();
                    replaying = false;
                }
                startAnimation(view, set);
            } else if (upFree || downFree) {
                if (downFree) {
                    startAnimation(downView, downAnimatorSet);
                } else {
                    startAnimation(upView, upAnimatorSet);
                }
            }
        }
    }

    /**
     * 判断礼物的类型 和是否下载了
     */
    private boolean checkGiftId(ChatRoomMessage message) {
        int type = getGiftId(message);
        if (type > 14) {
            boolean isexist = GiftConstant.giftMap.containsKey(type);
            if (isexist) {
                String url = GiftConstant.giftMap.get(type).getDynamicURL();
                if (!TextUtils.isEmpty(url)) {
                    boolean isload = DownLoadGiftZip.isCreateFolder(type);
                    if (!isload) {
                        Toast.makeText(mLivePlayerBaseActivity, "请先下载礼物附件", Toast.LENGTH_SHORT).show();
                        DownLoadGiftZip.downLoad(url, type);
                        return true;
                    }
                }
            } else {
                Toast.makeText(mLivePlayerBaseActivity, "请先下载礼物附件", Toast.LENGTH_SHORT).show();
                checkGift();
            }
        }
        return false;
    }

    // 获取礼物列表并下载缺少的礼物附件
    private void checkGift() {
        ChatRoomHttpClient.getInstance().getGiftList(new CallBack<List<AppGift>>() {

            @Override
            public void success(List<AppGift> data) {
                Log.d(TAG, "success:" + data.size());

                for (int i = 0; i < data.size(); i++) {
                    AppGift gift = data.get(i);
                    Integer giftId = gift.getId();
                    String url = gift.getDynamicURL();
                    if (!TextUtils.isEmpty(url)) {
                        boolean isload = DownLoadGiftZip.isCreateFolder(giftId);
                        if (!isload) {
                            DownLoadGiftZip.downLoad(url, giftId);
                        }
                    }
                }
                GiftConstant.setGiftList(data);
            }

            @Override
            public void fail(int code, String message) {

            }
        });
    }

    /**
     * @return 动画类型
     */
    private int getGiftAnimalType(ChatRoomMessage message) {
        int type = getGiftId(message);
        Log.d(TAG, "礼物id: " + type);
        AppGift appGift = GiftConstant.giftMap.get(type);
        Integer giftType = appGift.getType();
        return giftType;
    }

    /**
     * Takes the message peeked by checkAndStart off the queue. Alpha is reset to 1 because the
     * previous cycle ended with the fade at 0.
     */
    private void startAnimation(ViewGroup inFrom, AnimatorSet set) {
        ChatRoomMessage message = cache.poll();
        if (message != null) {
            onAnimationStart(inFrom);
            updateView(message, inFrom);
            inFrom.setAlpha(1.0f);
            inFrom.setVisibility(View.VISIBLE);
            set.start();
        }
    }

    /**
     * True from the start of a full-screen animation until mCallBack reports success or failure;
     * meanwhile checkAndStart holds back other gifts with a non-zero type.
     */
    boolean bigAnimator = false;

    /**
     * Shared completion callback for the full-screen animators: it clears the flag, hides the hint
     * bar and resets the background. Only success resumes the queue; after a failure, the next
     * enqueue or banner end does so.
     */
    CallBack mCallBack = new CallBack<String>() {
        @Override
        public void success(String data) {
            bigAnimator = false;
            llHintView.setVisibility(View.INVISIBLE);
            rlLive_bg.setBackgroundColor(mLivePlayerBaseActivity.getResources().getColor(R.color.transparent));
            checkAndStart();
        }

        @Override
        public void fail(int code, String message) {
            bigAnimator = false;
            llHintView.setVisibility(View.INVISIBLE);
            rlLive_bg.setBackgroundColor(mLivePlayerBaseActivity.getResources().getColor(R.color.transparent));
        }
    };

    /**
     * 播放大动画
     */
    private void startBigAnimal(ChatRoomMessage message) {
        // Ids 8 and 10 to 14 have fixed animators, and any other id dispatches on its AppGift
        // type. The hint bar is filled and shown before the switch.
        Runtime.getRuntime().gc();
        int type = getGiftId(message);
        boolean canStart = checkGiftId(message);
        if (!canStart) {
            bigAnimator = true;
            setextraGiftData(message);

            switch (type) {
                case 8://戒指
                    new AnimatorJiezhi(mLivePlayerBaseActivity).startAnima(rlLive_bg, 8, mCallBack);
                    break;
                case 10:
                    new AnimatorXiaoxiong(mLivePlayerBaseActivity).startAnima(rlLive_bg, 10, mCallBack);
                    break;
                case 11:
                    rlLive_bg.setBackgroundResource(R.drawable.icon_prxd_bg);
                    new AnimatorPRXD(mLivePlayerBaseActivity).startAnima1(ivMotuoche, mCallBack);
                    break;
                case 12://摩托车
                    new AnimatorMoTuoChe(mLivePlayerBaseActivity).startAnima1(rlLive_bg, mCallBack);
                    break;
                case 13://跑车
                    new AnimatorPaoChe(mLivePlayerBaseActivity).startAnima(rlLive_bg, 13, mCallBack);
                    break;
                case 14://火箭
                    rlLive_bg.setBackgroundResource(R.drawable.rocket_bg);
                    new AnimatorRocket(mLivePlayerBaseActivity).startAnima1(ivRocket, mCallBack);
                    break;

                default:
                    int animaltype = getGiftAnimalType(message);
                    if (animaltype == 1) {//放大
                        AnimatorScale.getInstance(mLivePlayerBaseActivity).startAnima(rlLive_bg, getGiftId(message), mCallBack);

                    } else if (animaltype == 2) {//纵向平移
                        AnimatorTranslationY.getInstance(mLivePlayerBaseActivity).startAnima(rlLive_bg, getGiftId(message), mCallBack);

                    } else if (animaltype == 3) {//横向平移
                        AnimatorTranslationX.getInstance(mLivePlayerBaseActivity).startAnima(rlLive_bg, getGiftId(message), mCallBack);

                    }
                    break;
            }
        }
    }

    private void setextraGiftData(ChatRoomMessage message) {

        llHintView.setVisibility(View.VISIBLE);
        // The Technique entry is chosen by its position in the enum.
        Technique technique = Technique.values()[15];
        technique.playOn(llHintView);

        // 礼物数量
        GiftAttachment attachment = (GiftAttachment) message.getAttachment();
        // Produces the nick, then "送出了", the count, "个" and the gift name; a count of 3 reads
        // nick送出了3个name.
        tvHint.setText(getNickName(message) + "送出了" + attachment.getCount() + "个" + GiftConstant.giftMap.get(getGiftId(message)).getName());
        String avatar;
        // The avatar comes from the message extension when present, otherwise from
        // ChatInfoCacheHelp by sender account; Glide shows the app logo if loading fails.
        if (message.getChatRoomMessageExtension() != null) {
            avatar = message.getChatRoomMessageExtension().getSenderAvatar();
        } else {
            avatar = ChatInfoCacheHelp.getAvatarFromAccount(message.getFromAccount());
        }
        Log.d(TAG, "setextraGiftData: " + avatar);
        Glide.with(mLivePlayerBaseActivity).load(avatar).error(R.drawable.qqxs_logo).into(senderHead);
    }

    /**
     * Slots are compared by identity, so a view that is neither slot changes no flag.
     */
    private void onAnimationStart(ViewGroup viewGroup) {
        if (viewGroup == upView) {
            upFree = false;
        } else if (viewGroup == downView) {
            downFree = false;
        }
    }

    private void onAnimationCompleted(ViewGroup viewGroup) {
        if (viewGroup == upView) {
            upFree = true;
        } else if (viewGroup == downView) {
            downFree = true;
        }
        // Removes the key saved in key_tag so a later gift from the same sender starts a fresh
        // banner, then tries the next queued message.
        animatorMap.remove(viewGroup.getTag(R.id.key_tag));
        checkAndStart();
    }

    /**
     * Plays the show animator, then the hide animator after a 500 ms delay, on the target slot.
     */
    private AnimatorSet buildAnimationSet(final ViewGroup target) {
        ObjectAnimator showAnimator = buildShowAnimator(target, SHOW_HIDE_ANIMATOR_DURATION);
        ObjectAnimator hideAnimator = buildHideAnimator(target, SHOW_HIDE_ANIMATOR_DURATION);
        hideAnimator.setStartDelay(ANIMATION_STAY_DURATION);
        AnimatorSet set = new AnimatorSet();
        set.setTarget(target);
        set.playSequentially(showAnimator, hideAnimator);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after cancel, hence the replaying check.
                if (!replaying) {
                    onAnimationCompleted(target);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return set;
    }

    // 进入效果
    private ObjectAnimator buildShowAnimator(View target, long duration) {
        // Slides the slot in from 300 px left of its layout position; the overshoot interpolator
        // carries it briefly past 0 before it settles.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", -300, 0).setDuration(duration);
        animator.setInterpolator(new OvershootInterpolator());
        return animator;
    }

    // 退出效果
    private ObjectAnimator buildHideAnimator(View target, long duration) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, 1.0f, 0.0f).setDuration(duration);
    }

    /**
     * Fills the slot's name, gift name, image and count, then registers the slot in animatorMap so
     * a repeat of the same sender and gift reuses it.
     */
    private void updateView(ChatRoomMessage message, ViewGroup root) {
        TextView audienceNameText = (TextView) root.findViewById(R.id.audience_name);
        String nick = getNickName(message);
        audienceNameText.setText(nick);

        TextView likeText = (TextView) root.findViewById(R.id.gift_name);
        GiftAttachment attachment = (GiftAttachment) message.getAttachment();
        int type = getGiftId(message);
        Log.d(TAG, "updateView: " + type + "==" + attachment.getGiftType());
        AppGift appGift = GiftConstant.giftMap.get(type);
        likeText.setText(appGift.getName());

        ImageView likeImage = (ImageView) root.findViewById(R.id.gift_image);
        // Ids above 14 use a downloaded icon: the first file in <external
        // storage>/qqxs/gift/<id>/icon if one is listed, otherwise the path itself, with Glide
        // falling back to the logo.
        if (type > 14) {
            String words = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qqxs/gift/" + appGift.getId() + "/icon";
            File file = new File(words);
            if (file.exists()) {
                File wordFolder = file;
                File[] icons = wordFolder.listFiles();
                if (icons != null && icons.length > 0) {
                    words = icons[0].getAbsolutePath();
                }
            }
            Glide.with(mLivePlayerBaseActivity).load(words).error(R.drawable.qqxs_logo).into(likeImage);
        } else if (type >= 1 && type <= GiftConstant.images.length) {
            likeImage.setImageResource(GiftConstant.images[type - 1]);
        } else {
            likeImage.setImageResource(R.drawable.qqxs_logo);
        }

        TextView countText = (TextView) root.findViewById(R.id.gift_count);
        countText.setText(attachment.getCount() + "");

        root.setTag(R.id.key_tag, nick + type);
        animatorMap.put(nick + type, root); //type 即礼物id
    }

    /**
     * The attachment's gift type field holds the gift id used as the giftMap key.
     */
    private int getGiftId(ChatRoomMessage message) {
        GiftAttachment attachment = (GiftAttachment) message.getAttachment();
        int postion = attachment.getGiftType();
        return postion;
    }

    /**
     * Uses the extension's sender nick. Without an extension it uses the name from DemoCache's
     * user info, or DemoCache's account when no user info exists.
     */
    private String getNickName(ChatRoomMessage message) {
        return message.getChatRoomMessageExtension() != null ?
                message.getChatRoomMessageExtension().getSenderNick() :
                (DemoCache.getUserInfo() == null ? DemoCache.getAccount() :
                        DemoCache.getUserInfo().getName());
    }

}
