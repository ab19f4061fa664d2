/*
 * Full-screen pager for browsing a list of image URLs passed in the launching Intent, with a
 * "position/total" counter and, unless opened view-only, a delete button. Deleting asks for
 * confirmation and sends the remaining URLs as one comma-joined string to the server. Only after a
 * successful reply does it remove the page locally, post an event on the shared bus and rebuild
 * the pager. currentItem is shared by the page listener, the delete dialog and the refresh step,
 * so it must always track the selected page. The activity closes once no image is left.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.MyUserInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.photoview.PhotoView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：多图浏览
 */
public class BrowsePhotoActivity extends BaseActivity {
    public static final int BROWSE = 1999;
    @BindView(R.id.pager)
    ViewPager pager;
    ArrayList<String> imgUrls;
    @BindView(R.id.browse_photo_location)
    TextView locationTextView;
    @BindView(R.id.browse_photo_delete)
    ImageView browsePhotoDelete;
    /**
     * Zero-based index of the page on screen; it starts from the Intent extra and is updated on
     * every page change.
     */
    int currentItem;
    /**
     * When true the screen is view-only and the delete button is hidden.
     */
    boolean isBrowse;

    @Override
    protected int rootView() {
        return R.layout.activity_browse_photo;
    }

    @Override
    protected void initView() {
        // The three extras are read under keys built from the class's full name, simple name and
        // canonical name plus "boolean", so callers must use the same keys. The list is cast
        // unchecked and must be a serializable ArrayList of strings.
        imgUrls = (ArrayList) getIntent().getSerializableExtra(BrowsePhotoActivity.class.getName());
        currentItem = getIntent().getIntExtra(BrowsePhotoActivity.class.getSimpleName(), 0);
        isBrowse = getIntent().getBooleanExtra(BrowsePhotoActivity.class.getCanonicalName() + "boolean", false);
        // The gap between pages is 15 dp in pixels, e.g. 45 px at density 3.0.
        pager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        BrowsePageAdapter browsePageAdapter = new BrowsePageAdapter(imgUrls);

        pager.setAdapter(browsePageAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so index 2 of 5 images shows as "3/5".
                locationTextView.setText(position + 1 + "/" + imgUrls.size());
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // For a start index of 0, setCurrentItem does not report a page change, so the counter is
        // set directly here.
        locationTextView.setText(currentItem + 1 + "/" + imgUrls.size());
        pager.setCurrentItem(currentItem);
        if (isBrowse) {
            browsePhotoDelete.setVisibility(View.GONE);
        } else {
            browsePhotoDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.browse_photo_delete)
    void deleteImage(View view) {
        showBasicNoTitle(null, "确定删除该图片", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The deletion works on a copy, so imgUrls and the pager stay unchanged until the
                // server accepts the new list. A failed request leaves every image in place.
                List<String> tmps=new ArrayList<>();
                for(String s:imgUrls){
                    tmps.add(s);
                }
                // remove(int) drops by index: with 4 URLs and currentItem 1, the copy keeps the
                // old indexes 0, 2 and 3.
                tmps.remove(currentItem);
                updateImages(tmps);
            }
        });

    }

    /**
     * Runs only after a successful server reply. It drops the page now on screen from the shared
     * list and selects the one before it. Example: deleting index 2 of 4 leaves 3 URLs and shows
     * index 1 as "2/3"; deleting index 0 stays at 0.
     */
    private void notifyViewPage() {
        imgUrls.remove(pager.getCurrentItem());
        currentItem = pager.getCurrentItem() - 1;
        if (currentItem < 0) {
            currentItem = 0;
        }
        // A fresh adapter is set instead of notifying the old one, so every page is rebuilt from
        // the shortened list.
        pager.setAdapter(new BrowsePageAdapter(imgUrls));
        pager.setCurrentItem(currentItem);
        locationTextView.setText(currentItem + 1 + "/" + imgUrls.size());
        // When the list becomes empty the screen closes.
        if(imgUrls.size()<1){
            finish();
        }
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

    }


    /**
     * The parameter shadows the field, so the server receives the passed copy: every remaining
     * photo, not just the removed one. Token, user id and stored location fields are read from
     * shared preferences.
     */
    private void updateImages(List<String> imgUrls) {
        showMaterialLoading("正在删除...");
        Map<String, String> map = new ArrayMap<>();
        map.put("token", SpUtils.getString(App.getInstance(), "tokens"));
        map.put("userId", SpUtils.getString(App.getInstance(), "userid"));
        map.put("PhotoURL", getFormUrl(imgUrls));
        map.put("lat", SpUtils.getString(App.getInstance(), "LOCATION_LAT"));
        map.put("lon", SpUtils.getString(App.getInstance(), "LOCATION_LON"));
        map.put("community", SpUtils.getString(App.getInstance(), "current_place"));
        map.put("district", SpUtils.getString(App.getInstance(), "district"));
        map.put("city", SpUtils.getString(App.getInstance(), "city"));
        map.put("province", SpUtils.getString(App.getInstance(), "province"));
        // parse uses a Gson TypeToken so the generic ResultBean<MyUserInfo> type survives erasure.
        // success and fail both close the loading dialog before anything else.
        HttpUtil.getInstance().postCommon(this, map, "https://api.app.example/App/api/updateMyPhoto.action", new CommonHttpCallback<ResultBean<MyUserInfo>>() {
            @Override
            public ResultBean<MyUserInfo> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<MyUserInfo>>() {
                }.getType();
                ResultBean<MyUserInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<MyUserInfo> data) {
                dissmisMaterialLoading();
                if (data.isSucceed()) {
                    Toast.makeText(BrowsePhotoActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // The CommonBean carrying true tells other bus subscribers the photo set
                    // changed. The local refresh follows only on this branch.
                    BusProvider.getInstance().post(new CommonBean<Boolean>(true));
                    notifyViewPage();
                } else {
                    Toast.makeText(BrowsePhotoActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
                Toast.makeText(BrowsePhotoActivity.this, errMsg + "", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Joins the URLs with commas and no trailing separator, e.g. ["a","b","c"] gives "a,b,c"; an
     * empty list gives "".
     */
    private String getFormUrl(List<String> images) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < images.size(); ++i) {
            if (i != 0)
                sb.append(",");
            sb.append(images.get(i));
        }
        return sb.toString();
    }

    /**
     * Builds one zoomable, rotatable PhotoView per URL. It holds the list it was given, which is
     * why notifyViewPage installs a new adapter after changing that list.
     */
    class BrowsePageAdapter extends PagerAdapter {
        private List<String> stringList;

        public BrowsePageAdapter(List<String> stringList) {
            this.stringList = stringList;
        }

        @Override
        public int getCount() {
            return stringList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view itself, so an identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PhotoView view = new PhotoView(BrowsePhotoActivity.this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
            view.enable();
            view.enableRotate();
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = stringList.get(position);
            if (!StringUtil.isEmpty(url)) {
                // Network URLs get an extra query parameter, e.g. "...?id=5" becomes
                // "...?id=5&maxSize=800". Other strings are loaded as they are.
                if (url.contains("http") || url.contains("https")) {
                    url = url + "&maxSize=800";
                }
            }
            // Glide decodes to a Bitmap and the SimpleTarget sets it by hand. The same drawable
            // serves as placeholder and error image.
            Glide.with(BrowsePhotoActivity.this).load(url).asBitmap().placeholder(R.mipmap.icon_define).error(R.mipmap.icon_define).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    view.setImageBitmap(resource);
                }
            });
            // The page view is added to the container before it is returned as its key object.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
