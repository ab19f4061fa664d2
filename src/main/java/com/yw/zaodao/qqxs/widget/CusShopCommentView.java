/*
 * Shop review item that inflates a layout into itself and has ButterKnife bind its child views.
 * Its setters fill in the reviewer's avatar, name, star rating, time, text, merchant replies,
 * photos and tags. The reply, photo and tag setters rebuild their containers on each call: they
 * remove the old children and add newly built views, sized by converting dp to pixels. Tapping a
 * photo thumbnail opens a photo browser with the displayed URL list and the tapped index. The
 * constructor does the binding, and every setter depends on it.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.ui.acticity.others.BrowsePhotoActivity;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论
 */

public class CusShopCommentView extends RelativeLayout {
    @BindView(R.id.shop_common_avatir)
    ImageView shopCommonAvatir;
    @BindView(R.id.shop_common_name)
    TextView shopCommonName;
    @BindView(R.id.shop_common_ratinbar)
    RatingBar shopCommonRatinbar;
    @BindView(R.id.shop_common_time)
    TextView shopCommonTime;
    @BindView(R.id.shop_common_content)
    TextView shopCommonContent;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.shop_common_scrollview)
    HorizontalScrollView shopCommonScrollview;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.shop_common_flowlayout)
    FlowLayout shopCommonFlowlayout;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.shop_common_reply)
    LinearLayout shopCommonReply;

    public CusShopCommentView(Context context) {
        this(context, null);
    }

    public CusShopCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusShopCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // inflate with this as root attaches the layout and returns this view, so ButterKnife
        // binds the annotated fields against this view's own children.
        ButterKnife.bind(this, mInflater.inflate(R.layout.view_cus_shop_comment, this));
    }

    //头像
    public void setShopCommonAvatir(String avatir) {
        // Glide shows the default icon while the image loads and again if the load fails.
        Glide.with(getContext()).load(avatir).error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into(shopCommonAvatir);
    }

    //名称
    public void setShopCommonName(String name) {
        shopCommonName.setText(name);
    }

    //评分
    public void setShopCommonRatinbar(int ratinbar) {
        shopCommonRatinbar.setStar(ratinbar);
    }

    //时间
    public void setShopCommonTime(String time) {
        shopCommonTime.setText(time);
    }

    //内容
    public void setShopCommonContent(String content) {
        shopCommonContent.setText(content);
    }

    /**
     * Holds the photo list from the last setShopPhoto call, at most six entries; click listeners
     * read this field when tapped, not when they are created.
     */
    List<String> imageList1;

    public void setShopCommonReply(List<String> reply) {
        // Old replies are removed first, so each call replaces rather than adds, and a null list
        // leaves the container empty.
        shopCommonReply.removeAllViews();
        if (reply != null) {
            for (String s : reply) {
                // Null entries are skipped; each remaining entry becomes a full-width TextView
                // prefixed with the merchant-reply label.
                if (s != null) {
                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(linearLayoutParams);
                    textView.setText("商家回复：" + s);
                    textView.setBackground(getResources().getDrawable(R.color.colorScreen));
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGrayText));
                    textView.setPadding(DeviceUtils.dipToPX(getContext(), 10), DeviceUtils.dipToPX(getContext(), 10), 0, DeviceUtils.dipToPX(getContext(), 10));
                    // The size is given in pixels after converting 12 dp, so it does not follow
                    // the user's font scale the way an sp size would.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dipToPX(getContext(), 12));
                    shopCommonReply.addView(textView);
                }
            }
        }
    }

    //商家照片墙
    public void setShopPhoto(List<String> imgList) {
        // The scroll view's first child must be a LinearLayout; it holds the thumbnails and is
        // emptied on every call, even when the list is null.
        LinearLayout linearLayout = (LinearLayout) shopCommonScrollview.getChildAt(0);
        linearLayout.removeAllViews();
        if (imgList != null) {
            // At most six photos are shown: for eight URLs, subList(0, 6) keeps the first six, and
            // that sub-list is a view that still depends on the caller's list.
            if (imgList.size() > 6) {

                imageList1 = imgList.subList(0, 6);
            } else {

                imageList1 = imgList;
            }
            // The strip is hidden when the list is empty or holds a single empty string, and any
            // other list shows it. A null list leaves the visibility as it was.
            if (imgList.size() == 1) {
                if (StringUtil.isEmpty(imgList.get(0))) {
                    shopCommonScrollview.setVisibility(GONE);
                } else {
                    shopCommonScrollview.setVisibility(VISIBLE);
                }
            } else {
                if (imgList.size() == 0) {
                    shopCommonScrollview.setVisibility(GONE);
                } else {
                    shopCommonScrollview.setVisibility(VISIBLE);
                }
            }
            for (int i = 0; i < imageList1.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                Glide.with(getContext()).load(imageList1.get(i)).error(R.mipmap.icon_define).into(imageView);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DeviceUtils.dipToPX(App.getInstance(), 50), DeviceUtils.dipToPX(App.getInstance(), 50));
                lp.setMargins(DeviceUtils.dipToPX(App.getInstance(), 6), DeviceUtils.dipToPX(App.getInstance(), 2), 0, DeviceUtils.dipToPX(App.getInstance(), 2));
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A copy of the loop index is captured because the anonymous listener needs an
                // effectively final value; tapping the third thumbnail passes 2.
                int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The intent carries the shown URLs under the browser class's name, the
                        // tapped index under its simple name, and true under its canonical name
                        // plus "boolean".
                        getContext().startActivity(new Intent(getContext(), BrowsePhotoActivity.class).putStringArrayListExtra(BrowsePhotoActivity.class.getName(), getPhotoList(imageList1)).putExtra(BrowsePhotoActivity.class.getSimpleName(), finalI).putExtra(BrowsePhotoActivity.class.getCanonicalName() + "boolean", true));
                    }
                });
                linearLayout.addView(imageView);
            }
        }
    }

    /**
     * Copies the entries into a new ArrayList, because putStringArrayListExtra takes only an
     * ArrayList; a null input returns null.
     */
    private ArrayList<String> getPhotoList(List<String> infoImgUrls) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (infoImgUrls == null) {
            arrayList = null;
        } else {
            for (String infoImgUrl : infoImgUrls) {
                arrayList.add(infoImgUrl);
            }
        }
        return arrayList;
    }

    //标签
    public void setShopCommonFlowlayout(String[] shopCommonFlowlayout) {
        // A null array changes nothing, not even the old tags; any other array first removes the
        // old tags.
        if (shopCommonFlowlayout != null) {
            this.shopCommonFlowlayout.removeAllViews();
            // Visibility follows the same rule as the photo strip: hidden for an empty array or
            // one holding a single empty string, and shown otherwise.
            if (shopCommonFlowlayout.length == 0) {
                this.shopCommonFlowlayout.setVisibility(GONE);
            } else {
                if (shopCommonFlowlayout.length == 1) {
                    if (StringUtil.isEmpty(shopCommonFlowlayout[0])) {
                        this.shopCommonFlowlayout.setVisibility(GONE);
                    } else {
                        this.shopCommonFlowlayout.setVisibility(VISIBLE);
                    }
                } else {
                    this.shopCommonFlowlayout.setVisibility(VISIBLE);
                }
            }
            for (String skill : shopCommonFlowlayout) {
                // Empty entries are skipped, so visibility depends on the array length checked
                // above and not on how many tags get added.
                if (!StringUtil.isEmpty(skill)) {
                    TextView mTextView = new TextView(getContext());
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayoutParams.setMargins(DeviceUtils.dipToPX(getContext(), 10), DeviceUtils.dipToPX(getContext(), 8), DeviceUtils.dipToPX(getContext(), 0), DeviceUtils.dipToPX(getContext(), 0));
                    mTextView.setLayoutParams(linearLayoutParams);
                    mTextView.setBackgroundResource(R.drawable.item_all_skill_normal);
                    mTextView.setText(skill);
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dipToPX(App.getInstance(), 10));
                    mTextView.setGravity(Gravity.CENTER);
                    mTextView.setPadding(DeviceUtils.dipToPX(getContext(), 4), DeviceUtils.dipToPX(getContext(), 2), DeviceUtils.dipToPX(getContext(), 4), DeviceUtils.dipToPX(getContext(), 2));
                    mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSignText));
                    this.shopCommonFlowlayout.addView(mTextView);
                }
            }
        }
    }
}
