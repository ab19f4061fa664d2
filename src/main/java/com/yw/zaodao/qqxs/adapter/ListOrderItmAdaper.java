/*
 * Shows a list of orders in a RecyclerView and picks a row layout from each entry's ordertype.
 * Binding is handed to one of three helper objects, and this adapter is passed into two of them.
 * The adapter and the helpers each have a dataList field, and changeDataList points all four at
 * one new list. Each bound row keeps its position in its view tag, which onClick reads to report
 * item clicks. The helpers call back to refresh the whole list or to remove one entry.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.holder.ItemHolder_OtherOrder;
import com.yw.zaodao.qqxs.adapter.holder.ItemHolder_WillShopOrder;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.biz.BuyerBusinessItemOrderBiz;
import com.yw.zaodao.qqxs.models.biz.BuyerOtherItemOrderBiz;
import com.yw.zaodao.qqxs.models.biz.BuyerWillShopOrderBiz;
import com.yw.zaodao.qqxs.models.biz.ItemHolder_BizOrder;

import java.util.List;

public class ListOrderItmAdaper extends RecyclerView.Adapter implements View.OnClickListener {
    //购买技能
    private final int ITEM_SKILL_ORDER = 1;
    //随意购
    private final int ITEM_SUIYIGOU_ORDER = 2;
    //助购
    private final int ITEM_HELP_BUY = 3;
    //商户
    private final int ITEM_BIZ_ORDER = 4;


    private List<OrderInfoDetail> dataList;
    private Context mContext;
    private int buyorsell;
    private int orderstatue;
    private String token;
    private String userid;
    //技能及助购
    private final BuyerOtherItemOrderBiz mBuyerOtherItemOrderBiz;
    //随意购
    private final BuyerWillShopOrderBiz mBuyerWillShopOrderBiz;
    //商户
    private final BuyerBusinessItemOrderBiz mBuyerBusinessItemOrderBiz;


    private static final String TAG = "ListOrderItmAdaper";

    //替换数据列表
    public ChangeDataList changeDataList = new ChangeDataList() {
        @Override
        public void Data(List<OrderInfoDetail> datalist) {
            // The chained assignment runs right to left, so all four fields end up holding the
            // same list object. Nothing here calls notifyDataSetChanged, so the caller must
            // refresh the rows after swapping the list.
            dataList = mBuyerOtherItemOrderBiz.dataList = mBuyerWillShopOrderBiz.dataList = mBuyerBusinessItemOrderBiz.dataList = datalist;
        }
    };


    /**
     * buyorsell and orderstatue are kept here and also passed unchanged to every helper, so all
     * order types share one mode and one status filter.
     */
    public ListOrderItmAdaper(String userid, String token, Context context, List<OrderInfoDetail> list, int buyorsell, int orderstatue) {
        this.userid = userid;
        this.token = token;
        this.mContext = context;
        this.dataList = list;
        this.buyorsell = buyorsell;
        this.orderstatue = orderstatue;
        // All three helpers get the constructor's list (changeDataList replaces it in all four) and
        // the same buyorsell and orderstatue values. They bind by the position this adapter passes in.
        mBuyerOtherItemOrderBiz = new BuyerOtherItemOrderBiz(context, list, buyorsell, orderstatue);
        mBuyerWillShopOrderBiz = new BuyerWillShopOrderBiz(context, list, buyorsell, orderstatue);
        mBuyerBusinessItemOrderBiz=new BuyerBusinessItemOrderBiz(context, list, buyorsell, orderstatue);

    }

    //item点击事件
    private OnItemClickListener mOnItemClickListener;
    //长按事件
    private OnItemLongClickListener mOnItemLongClickListener;

    //长按回调
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
    //点击回调
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The listener is read only when a click happens, so it may be set before or after rows are
     * created.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    //button
    public interface ButtonInterface {
        public void OnClickListener(View view, int position);
    }

    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    //更新List
    public interface ChangeDataList {
        void Data(List<OrderInfoDetail> datalist);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return (dataList == null) ? 0 : dataList.size();
    }

    //用于区分布局类型
    @Override
    public int getItemViewType(int position) {
        // Only the values 1, 2 and 3 get their own type. Any other ordertype, for example 0 or 7,
        // is treated as a merchant order and returns ITEM_BIZ_ORDER (4).
        OrderInfoDetail orderInfoDetail = dataList.get(position);
        int ordertype = orderInfoDetail.getOrdertype();
        if (ordertype == 1) {
            //技能
            return ITEM_SKILL_ORDER;
        } else if (ordertype == 2) {
            //随意购
            return ITEM_SUIYIGOU_ORDER;
        } else if (ordertype == 3) {
            //助购
            return ITEM_HELP_BUY;
        } else {
            //商户
            return ITEM_BIZ_ORDER;
        }
    }

    //加载布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only types 1 and 4 have their own branch. Types 2 and 3 both fall to the else branch, so
        // a help-buy row (3) gets the suiyigou layout and ItemHolder_WillShopOrder, and is bound
        // by mBuyerWillShopOrderBiz.
        if (viewType == ITEM_SKILL_ORDER) {//我购买的技能
            // Inflating with a null parent drops the layout params declared on the XML root. The
            // next two lines set full width and content height again.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_order_buy, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT, android.app.ActionBar.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
//            item点击事件
            view.setOnClickListener(this);
            Log.d(TAG, "创建需求条目 ");
            holder = new ItemHolder_OtherOrder(view);
        }
        else if (viewType == ITEM_BIZ_ORDER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_order_biz, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT, android.app.ActionBar.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
//            item点击事件
            view.setOnClickListener(this);
            Log.d(TAG, "创建商户条目 ");
            holder = new ItemHolder_BizOrder(view);
        }else{
            //随意购的样式
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_order_buy_suiyigou, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT, android.app.ActionBar.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            Log.d(TAG, "创建随意购需求条目 ");
            view.setOnClickListener(this);
            holder = new ItemHolder_WillShopOrder(view);
        }
        return holder;
    }

    //    item点击事件
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer that onBindViewHolder stored after binding, so clicks report
            // the position from the most recent bind. Clicks are ignored while no item listener is
            // set.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }

    }

    //绑定数据，这里调用的是getViewType处有值的地方
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        //随意购订单
        if (viewHolder instanceof ItemHolder_WillShopOrder) {
            // A new callback object is made on every bind. Its only effect is a full refresh of
            // the list.
            mBuyerWillShopOrderBiz.bindWillShopBiz((ItemHolder_WillShopOrder) viewHolder, position);
            if (mBuyerWillShopOrderBiz != null) {
                mBuyerWillShopOrderBiz.setOnDataChangeListener(new BuyerWillShopOrderBiz.OnDataChangeListener() {
                    @Override
                    public void OnDataChangeListener() {
                        Log.d(TAG, "OnDataChangeListener: 刷新数据");
                    notifyDataSetChanged();
                    }
                });
            }
        } else if (viewHolder instanceof ItemHolder_OtherOrder) {
            //技能 及助购订单
            mBuyerOtherItemOrderBiz.bindOtherBiz((ItemHolder_OtherOrder) viewHolder, position, this);
            if (mBuyerOtherItemOrderBiz != null) {
                // The remove callback gets a position from the helper and removes that entry from
                // this adapter's dataList directly.
                mBuyerOtherItemOrderBiz.setOnDataChangeListener(new BuyerOtherItemOrderBiz.OnDataChangeListener() {
                    @Override
                    public void OnDataChangeListener() {
                        Log.d(TAG, "OnDataChangeListener: 刷新数据");
                        notifyDataSetChanged();
                    }

                    @Override
                    public void OnDataRemoveListener(int position) {
                        // After changeDataList this is the same list object the helpers hold, so
                        // the removal is visible to them too. notifyItemRemoved animates the row
                        // away, and notifyDataSetChanged then rebinds every row so the position
                        // tags shift. For example, after removing position 2 of 5 entries, the row
                        // that was at 3 is rebound with tag 2.
                        dataList.remove(position);
                        notifyItemRemoved(position);
                    notifyDataSetChanged();
                    }
                });
            }
        } else if (viewHolder instanceof ItemHolder_BizOrder) {
            if(mBuyerBusinessItemOrderBiz!=null){
                //商户订单
                mBuyerBusinessItemOrderBiz.bindBusinessOrderBiz((ItemHolder_BizOrder)viewHolder,position,this);
                mBuyerBusinessItemOrderBiz.setOnDataChangeListener(new BuyerBusinessItemOrderBiz.OnDataChangeListener(){

                    @Override
                    public void OnDataChangeListener() {
                        Log.d(TAG, "OnDataChangeListener: 刷新数据");
                    notifyDataSetChanged();
                    }

                    @Override
                    public void OnDataRemoveListener(int position) {
                        dataList.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    }
                });

            }
        }
        //将position保存在itemView的Tag中，以便点击时进行获取
        viewHolder.itemView.setTag(position);
    }

}
