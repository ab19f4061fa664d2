/*
 * Feeds a two-page gift picker from the shared GiftConstant.list. Page 1 covers the first ten
 * gifts and any other page covers the rest. On page 2, getView shifts positions by ten so that
 * both pages index the same list. Gifts with an id under 15 use bundled drawables, and others load
 * an icon from external storage through Glide.
 */
package com.yw.zaodao.live.entertainment.adapter;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.constant.GiftConstant;
import com.yw.zaodao.live.entertainment.model.AppGift;
import com.yw.zaodao.live.entertainment.model.Gift;

import java.io.File;
import java.util.List;

/**
 * @desc 礼物界面GridView适配器
 */
public class GiftAdapter extends BaseAdapter{

    private static final String TAG = "GiftAdapter";
    private LayoutInflater inflater;
    Context mContext;
    /**
     * Page number: 1 selects the first ten gifts in getCount, and any other value selects the
     * remainder of the list.
     */
    int mPage;

    public GiftAdapter(Context context, int page) {
        mPage = page;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public GiftAdapter(List<Gift> gifts, Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // With 18 gifts, page 1 reports 10 rows and page 2 reports 18 - 10 = 8.
        int size ;
        if(mPage == 1){
            size = 10;
        }else{
            size = GiftConstant.list.size() - 10;
            Log.d(TAG, "第二页: " +size);
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return GiftConstant.list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are inflated once and their child lookups are cached in the tag, so recycled rows
        // skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gift_item, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.count = (TextView) convertView.findViewById(R.id.count);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Moves into the second page's slice of the list: on page 2, position 0 reads list entry
        // 10.
        if(mPage == 2){
            position += 10;
        }
        AppGift appGift = GiftConstant.list.get(position);
        Log.d(TAG, "getView: "+position +"=="+appGift.getId());
        viewHolder.title.setText(appGift.getName());
        if (appGift.getId() < 15) {//内置的礼物
            // Bundled images are ordered by id starting at 1, so id 1 maps to images[0] and id 14
            // to images[13].
            viewHolder.image.setImageResource(GiftConstant.images[appGift.getId()-1]);
        } else {
            // For other gifts the icon folder is keyed by gift id. If the folder exists and holds
            // files, the first listed file is used; otherwise the folder path itself goes to
            // Glide, and the error drawable shows if loading fails.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/qqxs/gift/"+appGift.getId()+"/icon";
            File file = new File(path);
            if(file.exists()){
                File[] icons = file.listFiles();
                if(icons != null && icons.length > 0){
                    path = icons[0].getAbsolutePath();
                }
            }
            Glide.with(mContext)
                    .load(path)
                    .error(R.drawable.qqxs_logo)
                    .into(viewHolder.image);
        }
        // The quantity label is always set to 1, whatever gift the row shows.
        viewHolder.count.setText("1");
        viewHolder.tvPrice.setText(appGift.getPrice()+"");
        return convertView;
    }
}
