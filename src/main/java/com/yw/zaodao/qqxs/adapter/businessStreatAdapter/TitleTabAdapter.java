/*
 * Shows one row of three radio tabs and passes a tap on any of them to the owning fragment as type
 * 0, 1 or 2. The last created holder is kept so that setSelect can check a tab from code.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.ui.fragment.business.BusinessStreatFragment;

public class TitleTabAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private BusinessStreatFragment context;
    public TitleTabAdapter(BusinessStreatFragment context){
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops any layout_ attributes set on the item layout's root.
        View view = LayoutInflater.from(context.getContext()).inflate(R.layout.item_business_streat_titletab, null);
        // Keeps the newest holder; setSelect acts on this one.
        holder = new Holder(view);
        return holder;
    }

    /**
     * Nothing to bind: the tabs are wired once in the holder constructor, and their checked state
     * is set through setSelect.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private Holder holder;

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private RadioButton rb_near;
        private RadioButton rb_service;
        private RadioButton rb_shop;
        public Holder(View itemView) {
            super(itemView);
            rb_near = (RadioButton) itemView.findViewById(R.id.rb_near);
            rb_near.setOnClickListener(this);
            rb_service = (RadioButton) itemView.findViewById(R.id.rb_service);
            rb_service.setOnClickListener(this);
            rb_shop = (RadioButton) itemView.findViewById(R.id.rb_shop);
            rb_shop.setOnClickListener(this);
        }

        /**
         * Maps each button id to a fragment type: near 0, service 1, shop 2; other ids are
         * ignored.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rb_near:
                    context.setType(0);
                    break;
                case R.id.rb_service:
                    context.setType(1);
                    break;
                case R.id.rb_shop:
                    context.setType(2);
                    break;
            }
        }
    }

    public void setSelect(int pos){
        // Does nothing before the first onCreateViewHolder or for positions outside 0 to 2;
        // setChecked does not fire the OnClickListener, so setType is not called back.
        if (holder != null){
            switch (pos){
                case 0:
                    holder.rb_near.setChecked(true);
                    break;
                case 1:
                    holder.rb_service.setChecked(true);
                    break;
                case 2:
                    holder.rb_shop.setChecked(true);
                    break;
            }
        }
    }
}
