/*
 * Album widget that inflates its own layout and binds its name, count, hint and photo grid through
 * Butter Knife. It hands all photo data and clicks to the embedded CusPreviewPicRecycler. Callers
 * set, append to or replace the photo list, and read it back through the recycler's own list.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.CommonBean;

import java.util.List;

/**
 * 个人相册
 */
public class CusPersonalPhoto extends RelativeLayout {

    @BindView(R.id.person_photo_name)
    TextView personPhotoName;

    @BindView(R.id.person_photo_recycler)
    public CusPreviewPicRecycler personPhotoRecycler;

    @BindView(R.id.person_photo_num)
    TextView personPhotoNum;

    @BindView(R.id.person_photo_hint)
    public TextView personPhotoHint;

    public CusPersonalPhoto(Context context) {
        this(context, null);
    }

    public CusPersonalPhoto(Context context,AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CusPersonalPhoto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's views to this widget, so the bind
        // on the next line can find them.
        View rootView = inflater.inflate(R.layout.view_persoal_photo, this);
        ButterKnife.bind(this,rootView);
    }

    /**
     * 设置展示的相册照片及点击回调
     */
    public void setPhotosList(List<CommonBean> photosList, CusPreviewPicRecycler.ItemClickPhotoListener itemClickPhotoListener){

        personPhotoRecycler.setPhotoSource(photosList);
        personPhotoRecycler.setItemClickPhotoListener(itemClickPhotoListener);
    }

    public void setHint(String hint){

        personPhotoHint.setText(hint);
        // The hint stays visible after this, because nothing in this class hides it again.
        personPhotoHint.setVisibility(VISIBLE);
    }

    /**
     * 获取相册列表
     * @return
     */
    public List<CommonBean> getPhototsList(){

        // Returns the recycler's own backing list, not a copy, so edits to it show up only after
        // the recycler is notified.
        return personPhotoRecycler.getPhotoList();
    }

    /**
     * 添加照片
     * @param photosList
     */
    public void addPhototList(List<CommonBean> photosList){

        // Appends to the recycler's backing list in place and then redraws. A null argument makes
        // addAll throw.
        personPhotoRecycler.getPhotoList().addAll(photosList);
        personPhotoRecycler.notifyDataSetChanged();

    }


    /**
     * 更新相册列表
     * @param photosList
     */
    public void updatePhotoList(List<CommonBean> photosList){
        personPhotoRecycler.setPhotoSource(photosList);
    }
    public void setPersonPhotoName(String personPhotoName) {
       this.personPhotoName.setText(personPhotoName);
    }

    public void setPersonPhotoNum(String personPhotoNum) {
        this.personPhotoNum.setText(personPhotoNum);
    }
}
