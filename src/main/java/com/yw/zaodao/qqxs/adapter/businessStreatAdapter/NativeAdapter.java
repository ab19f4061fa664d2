/*
 * Shows a five-column grid of tiles in a vlayout DelegateAdapter section, one tile per CommonBean
 * in source, whose int fields hold resource ids for the label string, the icon drawable and the
 * label colour. onCreateLayoutHelper sets the grid's look, onCreateViewHolder inflates a tile and
 * onBindViewHolder fills it and wires its click. A click first stores the tile's resolved label in
 * shopName and then passes the bean's intId4 and str1 to the registered NativeAdapterListener, so
 * shopName is already current when the callback runs.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.util.DeviceUtils;

import java.util.List;

public class NativeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Read by position both while binding and when a tile is clicked; setSource swaps the list
     * without refreshing the view itself.
     */
    List<CommonBean> source;
    /**
     * Only the getter and setter touch this value; nothing in the binding or click code reads or
     * writes it.
     */
    private String shoptagsid="";
    /**
     * Stays empty until the first tile click, then holds the label text of the most recently
     * clicked tile.
     */
    private String shopName="";
    public NativeAdapter(Context context, List<CommonBean> source) {

        this.context=context;
        this.source=source;
    }
    public String getShoptagsid() {
        return shoptagsid;
    }

    public void setShoptagsid(String shoptagsid) {
        this.shoptagsid = shoptagsid;
    }

    public String getShopName() {
        return shopName;
    }

    public List<CommonBean> getSource() {
        return source;
    }

    public void setSource(List<CommonBean> source) {
        this.source = source;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        // Five tiles per row; padding is 7dp on the left, top and right and 5dp at the bottom,
        // converted to pixels through the application instance.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(5);

        layoutHelper.setBgColor(context.getResources().getColor(R.color.white));
        layoutHelper.setPadding(DeviceUtils.dipToPX(App.getInstance(),7),
                DeviceUtils.dipToPX(App.getInstance(),7),
                DeviceUtils.dipToPX(App.getInstance(),7), DeviceUtils.dipToPX(App.getInstance(),5));

        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_business_streat_native,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // intId1 must be a string resource id, intId2 a drawable id and intId3 a colour resource
        // id, since each is passed straight to a resource lookup.
        if (holder instanceof Holder) {
            ((Holder)holder).tv.setText(context.getString(source.get(position).intId1));
            ((Holder)holder).iv.setImageResource(source.get(position).intId2);
            ((Holder) holder).tv.setTextColor(context.getResources().getColor(source.get(position).intId3));
            ((Holder) holder).parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The label is resolved again through the application's resources, so shopName
                    // holds the text rather than the resource id.
                    shopName=App.getInstance().getResources().getString(source.get(position).intId1);
                    // With no listener registered, a click only updates shopName.
                    if (nativeAdapterListener!=null){
                        nativeAdapterListener.nativeAdapterCallback(source.get(position).getIntId4(),
                                source.get(position).getStr1());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        return source.size();
    }
    public interface NativeAdapterListener{

        /**
         * index receives the bean's intId4 and shoptagsid its str1.
         */
        void nativeAdapterCallback(int index, String shoptagsid);
    }
    NativeAdapterListener nativeAdapterListener;
    VirtualLayoutManager virtualLayoutManager;
    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public NativeAdapter setNativeAdapterListener(NativeAdapterListener nativeAdapterListener){

        this.nativeAdapterListener=nativeAdapterListener;

        return this;
    }

    /**
     * Looks up the label, the icon and the clickable RelativeLayout root once per inflated tile.
     */
    class Holder extends RecyclerView.ViewHolder{
        private TextView tv;
        private ImageView iv;
        private RelativeLayout parent;

        public Holder(View itemView) {
            super(itemView);
            tv= (TextView) itemView.findViewById(R.id.tv);
            iv= (ImageView) itemView.findViewById(R.id.iv);
            parent= (RelativeLayout) itemView.findViewById(R.id.item_native_parent);
        }
    }
}
