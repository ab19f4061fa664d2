/*
 * Shows wallet income and expense entries in a RecyclerView, one item_withdrawal_record row per
 * ReceiptInfo with its time, description and signed amount. The adapter only reads the list it was
 * given. The nested Holder sets the three row texts and formats the time with one shared pattern.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.ReceiptInfo;
import com.yw.zaodao.qqxs.util.TimeDateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 钱包收支明细：说明、金额（收入带 +）、时间
 */
public class AdapterWalletDetail extends RecyclerView.Adapter<AdapterWalletDetail.Holder> {
    private Context context;
    /**
     * Held by reference, so callers that change the list must notify the adapter themselves.
     */
    private List<ReceiptInfo> list;

    public AdapterWalletDetail(Context context, List<ReceiptInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_withdrawal_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ReceiptInfo info = list.get(position);
        // A positive amount gets a leading plus, e.g. 5.00 shows as +5.00, while -3.00 or 0 shows
        // unchanged. A null amount shows as the text null.
        holder.set(info.getCreateTime(), info.getDetail(),
                (info.getMoney() != null && info.getMoney().signum() > 0 ? "+" : "") + info.getMoney());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * 一行钱包记录（item_withdrawal_record），提现记录 CashAdapter 也用它
     */
    static class Holder extends RecyclerView.ViewHolder {
        /**
         * One formatter is shared by all holders; it is used only from onBindViewHolder, which
         * RecyclerView calls on the main thread.
         */
        private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TextView time, status, money;

        Holder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.item_withdrawal_time);
            status = (TextView) itemView.findViewById(R.id.item_withdrawal_status);
            money = (TextView) itemView.findViewById(R.id.item_withdrawal_money);
        }

        void set(Long createTime, String statusText, String moneyText) {
            // A null time leaves the field blank instead of formatting it.
            time.setText(createTime == null ? "" : TimeDateUtils.longToSimpleFormat(createTime, sdf));
            status.setText(statusText);
            money.setText(moneyText);
        }
    }
}
