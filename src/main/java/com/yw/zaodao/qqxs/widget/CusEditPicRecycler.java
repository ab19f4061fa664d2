/*
 * Shows a grid of photos with an extra "add" cell at the end and lets the user delete or tap
 * photos. photoSources is the shared list: addPhotoSource appends to it, the adapter draws it plus
 * one more cell, the delete button removes entries from it, and getPhotoList hands out the same
 * list object. Entries whose intId1 is 1 are local files: they are loaded through a file Uri and
 * returned by getWaitUploadImagePath, while other entries load str1 as given. Taps go to an
 * ItemClickPhotoListener, which needs to be set before rows are bound because it is attached only
 * during binding.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CusEditPicRecycler extends RecyclerView {
    private static final String TAG = "CusPreviewPicRecycler";

    CusPreviewAdapter cusPreviewAdapter;
    List<CommonBean> photoSources;
    ItemClickPhotoListener itemClickPhotoListener;

    public void setItemClickPhotoListener(ItemClickPhotoListener itemClickPhotoListener) {
        this.itemClickPhotoListener = itemClickPhotoListener;
    }

    public CusEditPicRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBase();
    }

    private void initBase() {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(),3);
        setLayoutManager(layoutManager);
        photoSources = new ArrayList<>();
        cusPreviewAdapter = new CusPreviewAdapter();
        setAdapter(cusPreviewAdapter);
    }

    /**
     * 获得图片列表【包含待上传的图片】
     */
    public List<CommonBean> getPhotoList(){
        // Returns the live list rather than a copy, so a caller's edits appear once
        // notifyDataSetChanged is called.
        return photoSources;
    }

    /**
     * 将本地图片的path抽出来
     */
    public ArrayList<String> getPhotoString(){
        // Collects str1 from every entry, local or remote, in list order.
        ArrayList<String> strings = new ArrayList<>();
        for (CommonBean commonBean: getPhotoList()) {
            strings.add(commonBean.getStr1());
        }
        return strings;
    }

    /**
     * A null argument adds nothing but still refreshes the grid.
     */
    public void addPhotoSource(List<CommonBean> photoSource){
        if(photoSource!=null) {
            this.photoSources.addAll(photoSource);
        }
        cusPreviewAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged(){
        cusPreviewAdapter.notifyDataSetChanged();
    }

    class CusPreviewAdapter extends Adapter{
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every cell uses the same layout; whether it is a photo or the add cell is decided
            // only when it is bound.
            return new PhotoPreHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_item_photo_editor, null));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            if(holder instanceof PhotoPreHolder){
                // With n photos the count is n+1 and position n is the add cell; for example, two
                // photos use positions 0 and 1, and position 2 is add.
                if(photoSources.size() == position){
                    // 创建添加图片View
                    Glide.with(getContext()).load(R.mipmap.icon_add).into(((PhotoPreHolder) holder).imageView);
                    // With no listener set, the add cell gets no new click handler during this
                    // bind.
                    if(itemClickPhotoListener!=null){
                        holder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The count is read when the cell is tapped, so it reflects any
                                // deletions made since binding.
                                itemClickPhotoListener.clickAddImageCallback(photoSources.size());
                            }
                        });
                    }
                    ((PhotoPreHolder) holder).ivDelete.setVisibility(View.GONE);
                }else{
                    //删除图片的显示
                    ((PhotoPreHolder) holder).ivDelete.setVisibility(View.VISIBLE);
                    //判断是否是本地图片
                    if (photoSources.get(position).intId1==1){
                        Uri uri = Uri.fromFile(new File(photoSources.get(position).getStr1()));
                        Glide.with(getContext()).load(uri).into(((PhotoPreHolder) holder).imageView);
                    }else {
                        // An empty str1 shows the default icon instead of loading anything.
                        Glide.with(getContext()).load(StringUtil.isEmpty(photoSources.get(position).getStr1())? R.mipmap.icon_define:photoSources.get(position).getStr1()).into(((PhotoPreHolder) holder).imageView);
                    }
                    //删除图片的功能
                    ((PhotoPreHolder) holder).ivDelete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read from the holder at click time. The delayed
                            // full refresh rebinds all rows once the removal animation has had
                            // time to run.
                            int adapterPosition = holder.getAdapterPosition();
                            // NO_POSITION means the holder no longer maps to an adapter item, for
                            // example after it was removed, so the tap is ignored.
                            if (adapterPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            photoSources.remove(adapterPosition);
                            cusPreviewAdapter.notifyItemRemoved(adapterPosition);
                            // The full refresh is needed because the photo click handlers capture
                            // position at bind time; after a removal, later rows would report
                            // stale positions until they are bound again.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cusPreviewAdapter.notifyDataSetChanged();
                                }
                            }, 300);
                        }
                    });

                    //图片的点击逻辑
                    if(itemClickPhotoListener!=null){
                        holder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the live list and the position captured at bind time.
                                itemClickPhotoListener.clickGeneralImageCallback(photoSources, position);
                            }
                        });
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // The extra item is the add cell, so an empty list still shows that one cell.
            return photoSources.size()+1;
        }
    }


    class PhotoPreHolder extends ViewHolder{
        ImageView imageView;
        ImageView ivDelete;
        public PhotoPreHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.editor_img);
            ivDelete = (ImageView) itemView.findViewById(R.id.editor_delete);
        }
    }

    /**
     * 定义关于图片的点击事件
     * 1.添加图片
     */
    public interface ItemClickPhotoListener{
        /**
         * position indexes photos, the same list the view holds.
         */
        void clickGeneralImageCallback(List<CommonBean> photos, int position);
        /**
         * Receives the number of photos currently in the list.
         */
        void clickAddImageCallback(int currentImageCount);
    }

    /**
     * 获取需要上传的图片地址
     */
    public List<CommonBean> getWaitUploadImagePath() {
        // Builds a new list that holds the same CommonBean objects, keeping only local entries, in
        // list order.
        List<CommonBean> waitUploadPath = new ArrayList<>();
        for (CommonBean commonBean: photoSources) {
            if(commonBean.intId1==1){
                waitUploadPath.add(commonBean);
            }
        }
        return waitUploadPath;
    }

}
