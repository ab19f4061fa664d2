/*
 * Shop application form with three photo slots and a grid of service kinds. Tapping a slot stores
 * it in iv and opens a bottom dialog whose buttons launch GalleryFinal's gallery or camera. The
 * shared callback loads the first picked image with Glide into iv and keeps the file path as that
 * view's tag. Submit needs all three tags, uploads the paths through ImageUpUtil, and on either
 * outcome stops the button animation on the main thread. ServiceAdapter fills the grid with one
 * check box per entry of services.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.interfaces.UploadPhotosInterface;
import com.yw.zaodao.qqxs.util.ImageUpUtil;
import com.yw.zaodao.qqxs.widget.ProgressButton;
import com.yw.zaodao.qqxs.widget.UpImgView;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体店铺
 */

public class CommunityShopActivity extends BaseActivity {
    private static final String TAG = "CommunityShopActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pb_commit)
    ProgressButton pbCommit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.iv_photo4)
    UpImgView ivPositive;
    @BindView(R.id.iv_innerphoto)
    UpImgView ivBack;
    @BindView(R.id.iv_outerphoto)
    UpImgView ivHold;
    @BindView(R.id.gv_service)
    GridView gvService;
    /**
     * Request codes handed to GalleryFinal; the shared callback receives them but treats every
     * code alike.
     */
    private static final int PICK_PHOTO = 100;
    private static final int TAKE_CAMERA = 200;
    private static final int CROP_PHOTO = 300;
    @Override
    protected int rootView() {
        return R.layout.activity_physical_store;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("实体店铺");
        pbCommit.setBgColor(getResources().getColor(R.color.yellow));
        pbCommit.setTextColor(R.color.login_txt);
        pbCommit.setButtonText("提交申请");
    }

    @Override
    protected void setUpView() {
        ServiceAdapter serviceAdapter = new ServiceAdapter();
        gvService.setAdapter(serviceAdapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Views whose id matches none of the switch cases do nothing.
     */
    @OnClick({2131755391, 2131755461, 2131755392, 2131755723, 2131755523, 2131755724, 2131755420})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pb_commit:
                // A slot's tag is set only after an image has loaded into it, so a null tag means
                // that slot was never filled; a toast then takes the place of submission.
                if (ivPositive.getTag() == null || ivBack.getTag() == null || ivHold.getTag() == null) {
                    showToast("请选择添加照片");
                    break;
                }
                pbCommit.startAnim();
                // Paths are listed in a fixed order: the iv_photo4 slot, then iv_innerphoto, then
                // iv_outerphoto.
                ArrayList<String> list=new ArrayList<String>();
                list.add(ivPositive.getTag().toString());
                list.add(ivBack.getTag().toString());
                list.add(ivHold.getTag().toString());
                ImageUpUtil.uploadPhotos(list, new UploadPhotosInterface<ArrayList<String>>() {
                    @Override
                    public void uploadsuccess(ArrayList<String> strings) {
                        // Stopping the animation is posted with runOnUiThread so the view is
                        // touched on the main thread, whichever thread ImageUpUtil calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pbCommit.stopAnim(new ProgressButton.OnStopAnim() {
                                    @Override
                                    public void Stop() {

                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void fail(String msg) {
                        // Failure ends exactly like success: the animation stops and the empty
                        // Stop callback does nothing further.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pbCommit.stopAnim(new ProgressButton.OnStopAnim() {
                                    @Override
                                    public void Stop() {

                                    }
                                });
                            }
                        });
                    }
                });
                break;

            case R.id.iv_innerphoto:
                showSelectDialog(ivBack);
                break;
            case R.id.iv_photo4:
                showSelectDialog(ivPositive);
                break;
            case R.id.iv_outerphoto:
                showSelectDialog(ivHold);
                break;

        }
    }
    /**
     * Slot that the next picked image will fill. Each showSelectDialog call overwrites it, and the
     * Glide target reads it only when the bitmap is ready, so the slot chosen last gets the image.
     */
    private UpImgView iv;

    /**
     * 选择照片或者拍照
     */
    private void showSelectDialog(UpImgView iv) {
        // Kept in a field because the GalleryFinal callback has no other way to know which slot
        // was tapped.
        this.iv=iv;
        View view = getLayoutInflater().inflate(R.layout.dialog_photo_choose, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The buttons are looked up after show(), through the dialog window that now holds the
        // inflated view.
        Button btn_picture = (Button) window.findViewById(R.id.btn_picture);
        Button btn_photo = (Button) window.findViewById(R.id.btn_photo);
        Button btn_cancle = (Button) window.findViewById(R.id.btn_cancle);
        btn_picture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed right after launching the picker, so it is gone whether
                // the user picks an image or backs out.
                GalleryFinal.openGallerySingle(PICK_PHOTO, mOnHanlderResultCallback);
                dialog.dismiss();
            }
        });

        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryFinal.openCamera(TAKE_CAMERA, mOnHanlderResultCallback);
                dialog.dismiss();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消退出
                dialog.dismiss();
            }
        });
    }

    /**
     * GalleryFinal的回调方法
     */
    GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
            Log.d(TAG, "onHanlderSuccess: " + resultList);
            // Only the first result is used; a null or empty list leaves the slot unchanged.
            if (resultList != null && resultList.size() > 0) {

                PhotoInfo photoInfo = resultList.get(0);
                String cropPath = photoInfo.getPhotoPath();
                Log.d(TAG, "onEvent: " + cropPath);
                // The image is requested as a Bitmap resized to 200 by 200 pixels, so the slot
                // shows a small thumbnail.
                Glide.with(mContext)
                        .load(cropPath)
                        .asBitmap()
                        .override(200, 200)
                        .placeholder(R.mipmap.icon_define)
                        .error(R.mipmap.icon_define)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                        GlideAnimation<? super Bitmap> glideAnimation) {
                                iv.setImageBitmap(resource);
                                // The tag holds the picked file's path rather than the resized
                                // bitmap, and that path is what submit passes to the upload.
                                iv.setTag(resultList.get(0).getPhotoPath());
                            }
                        });
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };


    /**
     * gridview的adapter
     */
    private static final String[] services = new String[]{
            "餐厅", "酒店", "超市", "KTV", "酒吧", "美甲美瞳", "美发", "美体SPA", "网咖", "桌球", "健身",
            "洗衣店", "洗车店", "洗浴足疗", "学习培训", "其他"};

    /**
     * Backs gvService with one check box per entry of services; each item's id is its position.
     */
    class ServiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return services.length;
        }

        @Override
        public String getItem(int position) {
            return services[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when there is no view to reuse. The ViewHolder kept in its
            // tag saves repeated findViewById calls, and only the label is set again for each
            // position.
            if (convertView == null) {
                ViewHolder viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(CommunityShopActivity.this).inflate(R.layout.item_store_service, null);
                viewHolder.cb_service = (CheckBox) convertView.findViewById(R.id.cb_service);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.cb_service.setText(getItem(position));
            return convertView;
        }

        class ViewHolder {
            private CheckBox cb_service;
        }
    }
}
