/*
 * Header view made of an auto-turning image banner above up to four entry slots filled from an
 * activity list. The constructor inflates view_head_play_room into this layout and looks up every
 * child view once. setBanner and setHeadRoom then fill those views and can be called again with
 * new data. Entry clicks go to the HeadTopOnClickListener field, which is read at click time.
 * Banner clicks open HelpRoomListActivity directly, using values taken from each image's help
 * target URL.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.JoyActivityInfo;
import com.yw.zaodao.qqxs.ui.acticity.find.HelpRoomListActivity;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.banner.ConvenientBanner;
import com.yw.zaodao.qqxs.widget.banner.holder.CBViewHolderCreator;
import com.yw.zaodao.qqxs.widget.banner.holder.Holder;

import java.util.List;

public class CusPlayRoomHead extends LinearLayout {

    /**
     * Public field; setBanner fills it with one page per banner image item.
     */
    public ConvenientBanner<JoyActivityInfo.AppBannerimage> convenientBanner;
    /**
     * Four parallel slot groups: slot n uses title n, flag n and container n, matching list
     * positions 0 to 3.
     */
    TextView headRoomTitle1, headRoomTitle2, headRoomTitle3, headRoomTitle4;
    TextView headRoomFlag1, headRoomFlag2, headRoomFlag3, headRoomFlag4;
    LinearLayout headRoomLl1, headRoomLl2, headRoomLl3, headRoomLl4;
    /**
     * Divider shown only while the activity list has items.
     */
    View lines;

    /**
     * Holds the list from the last setHeadRoom call, which is the caller's list and not a copy.
     */
    private List<JoyActivityInfo.AppJoyActivity> appJoyActivityList;
    private HeadTopOnClickListener headTopOnClickListener;


    public CusPlayRoomHead(Context context) {
        this(context, null);
    }

    public CusPlayRoomHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusPlayRoomHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(context);
        // Children must be looked up after this inflate, since the layout's views only exist under
        // this view once it runs.
        from.inflate(R.layout.view_head_play_room, this);
        convenientBanner = (ConvenientBanner) findViewById(R.id.advertisement);
        headRoomTitle1 = (TextView) findViewById(R.id.head_room_title_1);
        headRoomTitle2 = (TextView) findViewById(R.id.head_room_title_2);
        headRoomTitle3 = (TextView) findViewById(R.id.head_room_title_3);
        headRoomTitle4 = (TextView) findViewById(R.id.head_room_title_4);

        headRoomFlag1 = (TextView) findViewById(R.id.head_room_flag_1);
        headRoomFlag2 = (TextView) findViewById(R.id.head_room_flag_2);
        headRoomFlag3 = (TextView) findViewById(R.id.head_room_flag_3);
        headRoomFlag4 = (TextView) findViewById(R.id.head_room_flag_4);

        headRoomLl1 = (LinearLayout) findViewById(R.id.head_room_ll1);
        headRoomLl2 = (LinearLayout) findViewById(R.id.head_room_ll2);
        headRoomLl3 = (LinearLayout) findViewById(R.id.head_room_ll3);
        headRoomLl4 = (LinearLayout) findViewById(R.id.head_room_ll4);

        lines = findViewById(R.id.lines);
    }


    /**
     * 设置顶部banner
     *
     * @param appBannerimages
     */
    public void setBanner(final List<JoyActivityInfo.AppBannerimage> appBannerimages) {

        // A null or empty list hides the banner and returns before setPages, leaving any earlier
        // pages in place.
        if (appBannerimages == null || appBannerimages.size() < 1) {
            convenientBanner.setVisibility(GONE);
            return;
        }
        convenientBanner.setVisibility(VISIBLE);
        // Each page gets a new LocalImageHolder, which builds an ImageView and binds one banner
        // item to it.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolder>() {
            @Override
            public LocalImageHolder createHolder() {
                return new LocalImageHolder();
            }
        }, appBannerimages);
        // Starts automatic page turning with 3000 as its argument. This runs again on every call
        // with a non-empty list.
        convenientBanner.startTurning(3000);
    }

    /**
     * 根据传入的活动列表填充顶部入口 并绑定点击事件
     *
     * @param appJoyActivitie
     */
    public void setHeadRoom(List<JoyActivityInfo.AppJoyActivity> appJoyActivitie) {
        appJoyActivityList = appJoyActivitie;
        if (appJoyActivityList == null || appJoyActivityList.size() == 0) {
            headRoomLl1.setVisibility(GONE);
            headRoomLl2.setVisibility(GONE);
            headRoomLl3.setVisibility(GONE);
            headRoomLl4.setVisibility(GONE);
            lines.setVisibility(GONE);
        } else {
            lines.setVisibility(VISIBLE);
            // The loop writes slot i + 1 for indexes 0, 1 and 2, and every later item writes slot
            // four. With six items, the fourth slot ends up showing the sixth item.
            final List<JoyActivityInfo.AppJoyActivity> shown = appJoyActivityList;
            for (int i = 0; i < appJoyActivityList.size(); i++) {
                // finalI is a per-iteration copy, so each click listener keeps its own index.
                final int finalI = i;
                if (i == 0) {
                    // The title is shown between # marks. An empty title, by StringUtil.isEmpty,
                    // gives ##, and a title of Run gives #Run#.
                    headRoomTitle1.setText("#" + (StringUtil.isEmpty(appJoyActivityList.get(i).getTitle()) ?
                            "" : appJoyActivityList.get(i).getTitle()) + "#");
                    // The flag is hidden when the label is empty, and otherwise shown with the
                    // label text.
                    headRoomFlag1.setVisibility(StringUtil.isEmpty(appJoyActivityList.get(i).getLabel()) ? GONE : VISIBLE);
                    headRoomFlag1.setText(StringUtil.isEmpty(appJoyActivityList.get(i).getLabel()) ? "" : appJoyActivityList.get(i).getLabel());
                    headRoomLl1.setVisibility(VISIBLE);
                    // Setting the listener replaces any earlier one on this slot, so repeated
                    // calls leave one listener per slot.
                    headRoomLl1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener set the click does nothing. The field is read at
                            // click time, so a listener set after setHeadRoom still receives
                            // clicks.
                            if (headTopOnClickListener != null) {
                                // The click reads the list given to this call, so an entry
                                // reports the item it was filled from.
                                headTopOnClickListener.headTopOnClickCallback(shown.get(finalI).getId(), shown.get(finalI).getTitle(), shown.get(finalI).getType());
                            }
                        }
                    });
                } else if (i == 1) {
                    headRoomTitle2.setText("#" + (StringUtil.isEmpty(appJoyActivityList.get(i).getTitle()) ?
                            "" : appJoyActivityList.get(i).getTitle()) + "#");
                    headRoomFlag2.setVisibility(StringUtil.isEmpty(appJoyActivityList.get(i).getLabel()) ? GONE : VISIBLE);
                    headRoomFlag2.setText(StringUtil.isEmpty(appJoyActivityList.get(i).getLabel()) ? "" : appJoyActivityList.get(i).getLabel());
                    headRoomLl2.setVisibility(VISIBLE);
                    headRoomLl2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (headTopOnClickListener != null) {
                                headTopOnClickListener.headTopOnClickCallback(shown.get(finalI).getId(), shown.get(finalI).getTitle(), shown.get(finalI).getType());
                            }
                        }
                    });
                } else if (i == 2) {
                    headRoomTitle3.setText("#" + (StringUtil.isEmpty(appJoyActivityList.get(i).getTitle()) ?
                            "" : appJoyActivityList.get(i).getTitle()) + "#");
                    headRoomFlag3.setVisibility(StringUtil.isEmpty(appJoyActivityList.get(i).getLabel()) ? GONE : VISIBLE);
                    headRoomFlag3.setText(StringUtil.isEmpty(appJoyActivityList.get(i).getLabel()) ? "" : appJoyActivityList.get(i).getLabel());
                    headRoomLl3.setVisibility(VISIBLE);
                    headRoomLl3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (headTopOnClickListener != null) {
                                headTopOnClickListener.headTopOnClickCallback(shown.get(finalI).getId(), shown.get(finalI).getTitle(), shown.get(finalI).getType());
                            }
                        }
                    });
                } else {
                    // Reached for index 3 and every index above it.
                    headRoomTitle4.setText("#" + (StringUtil.isEmpty(appJoyActivityList.get(i).getTitle()) ?
                            "" : appJoyActivityList.get(i).getTitle()) + "#");
                    headRoomFlag4.setVisibility(StringUtil.isEmpty(appJoyActivityList.get(i).getLabel()) ? GONE : VISIBLE);
                    headRoomFlag4.setText(StringUtil.isEmpty(appJoyActivityList.get(i).getLabel()) ? "" : appJoyActivityList.get(i).getLabel());
                    headRoomLl4.setVisibility(VISIBLE);
                    headRoomLl4.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (headTopOnClickListener != null) {
                                headTopOnClickListener.headTopOnClickCallback(shown.get(finalI).getId(), shown.get(finalI).getTitle(), shown.get(finalI).getType());
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * 自定义 holder
     */
    class LocalImageHolder implements Holder<JoyActivityInfo.AppBannerimage> {

        /**
         * Set by createView and used by UpdateUI, so createView must have run on this holder
         * before UpdateUI.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);

            // Center-crop fills the page, and icon_define shows until Glide loads the real image.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.mipmap.icon_define);
            return imageView;
        }

        //加载图片并绑定点击事件
        @Override
        public void UpdateUI(final Context context, int position, final JoyActivityInfo.AppBannerimage data) {

            // An empty image address loads the avatar_moren resource instead of a URL. icon_define
            // shows while loading and on failure.
            Glide.with(context)
                    .load(StringUtil.isEmpty(data.getImageaddress()) ? R.mipmap.avatar_moren : data.getImageaddress())
                    .error(R.mipmap.icon_define)
                    .placeholder(R.mipmap.icon_define)
                    .into(imageView);

            // A new listener is set on each UpdateUI, replacing the previous one, so a click
            // always uses the data last bound to this view.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Banner items with an empty help target URL get no action on click.
                    if (!StringUtil.isEmpty(data.getHelpTargetUrl())) {

                        // ids, title and nature are read as named values from the help target URL
                        // string by StringUtil.getValueByName.
                        String id = StringUtil.getValueByName(data.getHelpTargetUrl(), "ids");
                        String title = StringUtil.getValueByName(data.getHelpTargetUrl(), "title");
                        String nature = StringUtil.getValueByName(data.getHelpTargetUrl(), "nature");
                        // nature must be an integer string, or the click does nothing. A null id
                        // becomes the text "null".
                        int type;
                        try {
                            type = Integer.parseInt(nature);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The id goes as the string extra actsId and the parsed nature as the int
                        // extra type. The title goes under the activity's class name as the key.
                        context.startActivity(new Intent(context, HelpRoomListActivity.class)
                                .putExtra("actsId", "" + id).putExtra("type", type).putExtra(HelpRoomListActivity.class.getName(), title));
                    }
                }
            });
        }
    }

    /**
     * May be called before or after setHeadRoom, since entry clicks read this field when they
     * happen. Null turns entry clicks off.
     */
    public void setHeadTopOnClickListener(HeadTopOnClickListener headTopOnClickListener) {
        this.headTopOnClickListener = headTopOnClickListener;
    }

    /**
     * Receives the clicked entry's id, title and type as read from its activity item.
     */
    public interface HeadTopOnClickListener {
        void headTopOnClickCallback(Integer actId, String title, int type);
    }
}
