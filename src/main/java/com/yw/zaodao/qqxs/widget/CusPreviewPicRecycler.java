/*
 * Grid of photo thumbnails backed by an internal list of CommonBean items, where str1 holds the
 * image path and intId1 == 1 marks a local image. In edit mode, the default, one extra cell after
 * the photos shows an add button; general mode shows only the photos. Clicks go to an
 * ItemClickPhotoListener. Callers change the data through setPhotoSource, or by editing the list
 * from getPhotoList and then calling notifyDataSetChanged.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.wxapi.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CusPreviewPicRecycler extends RecyclerView {

    private static final String TAG = "CusPreviewPicRecycler";
//     MODE_GENERAL 通用模式  仅用于显示照片,  MODE_EDIT 编辑模式 末尾带添加按钮
    public static final  int MODE_GENERAL = 1;
    public static final  int MODE_EDIT = 2;
    /**
     * Starts as MODE_EDIT. Any value other than the two modes makes the grid show no cells.
     */
    int mode = 2;

    List<CommonBean> photoSources;
    CusPreviewAdapter cusPreviewAdapter;
    ItemClickPhotoListener itemClickPhotoListener;

    public CusPreviewPicRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBase();
    }

    public void setPhotoMode(int m){
        if(this.mode != m){
            this.mode = m;
            cusPreviewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Setting the listener does not redraw, so cells bound earlier keep the click handlers from
     * their last bind.
     */
    public void setItemClickPhotoListener(ItemClickPhotoListener itemClickPhotoListener){
        this.itemClickPhotoListener = itemClickPhotoListener;
    }

    /**
     * 基础的初始化
     */
    private void initBase(){
        setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        // Spacing is 2 dp, converted to pixels through DeviceUtils.dipToPX with the application
        // instance.
        addItemDecoration(new SpaceItemDecoration(DeviceUtils.dipToPX(App.getInstance(), 2)));
        photoSources = new ArrayList<>();
        cusPreviewAdapter = new CusPreviewAdapter();
        setAdapter(cusPreviewAdapter);
    }

    /**
     *  photos 列表
     * @return
     */
    public List<CommonBean> getPhotoList(){
        // Returns the live backing list, not a copy, so edits need notifyDataSetChanged to appear.
        return photoSources;
    }

    /**
     * 返回相册中图片路径的String 列表
     * @return
     */
    public ArrayList<String> getPhotoStringList(){
        ArrayList<String> photolist = new ArrayList<>();
        for(CommonBean cm : photoSources){
            photolist.add(cm.getStr1());
        }
        return photolist;
    }

    /**
     * 替换相册数据源
     * @param photoSource
     */
    public void setPhotoSource(List<CommonBean> photoSource){
        // Copies the given items into the internal list rather than keeping the caller's list.
        // Null simply empties the grid.
        photoSources.clear();
        if(photoSource != null ){
            photoSources.addAll(photoSource);
        }
        cusPreviewAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged(){
        cusPreviewAdapter.notifyDataSetChanged();
    }


    /**
     * 获取待上传图片, 过滤网络图片
     * @return
     */
    public List<CommonBean> getWaitUploadImagePath(){

        //intId1 == 1 表示本地图片
        List<CommonBean> waitUploadPath = new ArrayList<>();
        for(CommonBean commonBean : photoSources){
            // Together with getWaitUpLoadOldImages, this splits every photo into exactly one of
            // two lists by whether intId1 is 1.
            if( commonBean.intId1 == 1 ) waitUploadPath.add(commonBean);
        }
        return waitUploadPath;
    }

    /**
     * 获取已经上传了的网络图片
     * @return
     */
    public List<CommonBean> getWaitUpLoadOldImages(){
        List<CommonBean> waitUploadPath = new ArrayList<>();
        for(CommonBean commonBean : photoSources){
            if( commonBean.intId1 != 1) waitUploadPath.add(commonBean);
        }
        return waitUploadPath;
    }

    class CusPreviewAdapter extends Adapter{

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoPreHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_item_photo_preview, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            if(holder instanceof  PhotoPreHolder ){
                // In edit mode with three photos, getItemCount returns 4 and position 3 is the add
                // button.
                if(photoSources.size() ==  position && mode == MODE_EDIT ){  //编辑模式末尾加上添加按钮
                    Glide.with(getContext()).load(R.mipmap.icon_add).into(((PhotoPreHolder) holder).imageView);
                    // When a listener exists, the add cell's click reports the current photo
                    // count, which equals the add button's position.
                    if(itemClickPhotoListener != null)
                    holder.itemView.setOnClickListener(new OnClickListener(){ @Override public void onClick(View v) { itemClickPhotoListener.clickAddImageCallback(photoSources.size());  } });
                }else{
                    // Local images load from str1 as is, while an empty remote path falls back to
                    // the icon_define resource.
                    if(photoSources.get(position).intId1 ==1){
                        Glide.with(getContext()).load(photoSources.get(position).getStr1()).placeholder(R.mipmap.icon_define).error(R.mipmap.icon_define).into(((PhotoPreHolder) holder).imageView);
                    }else{
                        Glide.with(getContext()).load(StringUtil.isEmpty(photoSources.get(position).getStr1()) ? R.mipmap.icon_define :photoSources.get(position).getStr1()).placeholder(R.mipmap.icon_define).error(R.mipmap.icon_define).into(((PhotoPreHolder) holder).imageView);
                    }
                    // Passes the live list and the position captured at bind time.
                    if(itemClickPhotoListener != null){ holder.itemView.setOnClickListener(new OnClickListener() { @Override public void onClick(View v) { itemClickPhotoListener.clickGeneralImageCallback(photoSources, position); } } );}
                }
            }
        }

        @Override
        public int getItemCount() {
            // MODE_GENERAL gives one cell per photo and MODE_EDIT gives one more for the add
            // button; any other mode gives none.
            return mode == 1 ? photoSources.size() : mode == 2? photoSources.size() + 1 : 0;
        }
    }

    class PhotoPreHolder extends ViewHolder{

        ImageView imageView;

        public PhotoPreHolder(View itemView) {
            super(itemView);
           imageView = (ImageView) itemView.findViewById(R.id.persoal_photo_img);
        }
    }

    public interface ItemClickPhotoListener{
        void clickAddImageCallback(int position);
        void clickGeneralImageCallback(List<CommonBean> photolists,  int position);
    }
}
