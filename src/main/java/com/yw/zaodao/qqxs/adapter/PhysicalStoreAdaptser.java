/*
 * Shows shop tags as a list of check boxes and lets the user hold at most one selected tag.
 * getView builds a new row for each position and checks it if its tag id is in statueList. Each
 * row also gets a click listener that edits statueList and then hands the whole list to the
 * callback set by setSelectCallBack. The selection lives in the adapter, not in the data, so it is
 * kept across setData and rebinding.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Toast;

import com.yw.zaodao.live.entertainment.helper.SimpleCallback;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.ShopTagsInfo;

import java.util.ArrayList;
import java.util.List;

public class PhysicalStoreAdaptser extends BaseAdapter {

    List<ShopTagsInfo> mData = new ArrayList<>();
    Context mContext;
    private static final String TAG = "PhysicalStoreAdaptser";

    public PhysicalStoreAdaptser(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list reference and redraws. statueList is not cleared, so ids selected earlier
     * still show as checked if they appear in the new data.
     */
    public void setData(List<ShopTagsInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ShopTagsInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 用来保存添加的标签id
     */
    ArrayList<String> statueList = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_physicalstore, null);
        final CheckBox tvTitle = (CheckBox) itemView.findViewById(R.id.cb_shop_tag);
        final ShopTagsInfo entity = getItem(position);
        final String name = entity.getName();
        tvTitle.setText(name);
        // Ids are stored as strings, so the int id is turned into text with "" + id before each
        // lookup. The checked state is read from statueList because every row view is newly
        // inflated.
        tvTitle.setChecked(statueList.contains("" + entity.getShoptagsid()));


        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int shoptagsid = entity.getShoptagsid();
                // Toggle rule: an id already held is removed, and a new id is added only while the
                // list is empty. Example: with "7" held, tapping tag 9 unchecks its box and shows
                // the toast, while tapping tag 7 empties the list.
                if (statueList.contains("" + shoptagsid)) {
                    statueList.remove("" + shoptagsid);
                    tvTitle.setChecked(false);
                    Log.d(TAG, "移除: " + shoptagsid);
                } else {
                    if (statueList.size() >= 1) {
                        // The CheckBox has already toggled itself before its click listener runs,
                        // so it is unchecked again to match the refused selection.
                        tvTitle.setChecked(false);
                        Toast.makeText(mContext, "最多选中一个标签", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d(TAG, "添加: " + shoptagsid);
                        statueList.add("" + shoptagsid);
                    }
                }
                // Runs after every tap, including a refused one, and passes the live statueList.
                if (mCallback != null) {
                    mCallback.onResult(true, statueList);
                }
                Log.d(TAG, "onClick: " + statueList);
            }
        });
        return itemView;
    }

    SimpleCallback<ArrayList<String>> mCallback;

    public void setSelectCallBack(SimpleCallback<ArrayList<String>> callback) {
        this.mCallback = callback;
    }

    class ViewHolder {

        CheckBox tvTitle;

        ViewHolder(View view) {
            tvTitle = (CheckBox) view.findViewById(R.id.cb_shop_tag);

        }


    }
}
