/*
 * Lists withdrawal records using the wallet-detail row holder. Each row shows the record's time, a
 * status text mapped from its statue code, and its amount as an outgoing sum. It reuses
 * AdapterWalletDetail.Holder and the same row layout, so changes to that holder or layout affect
 * both lists.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.withdrawInfo;
import com.yw.zaodao.qqxs.util.BizTagMeanUtil;

import java.util.ArrayList;

/**
 * 提现记录：状态、提现金额、时间
 */
public class CashAdapter extends RecyclerView.Adapter<AdapterWalletDetail.Holder> {
    private ArrayList<withdrawInfo> list;
    private Context context;

    public CashAdapter(ArrayList<withdrawInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public AdapterWalletDetail.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterWalletDetail.Holder(LayoutInflater.from(context).inflate(R.layout.item_withdrawal_record, parent, false));
    }

    @Override
    public void onBindViewHolder(AdapterWalletDetail.Holder holder, int position) {
        withdrawInfo info = list.get(position);
        // The minus sign is always prefixed, e.g. 20 shows as -20; a null amount shows as -null.
        holder.set(info.getCreateTime(), BizTagMeanUtil.getWithdrawalRecord(info.getStatue()), "-" + info.getMoney());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }
}
