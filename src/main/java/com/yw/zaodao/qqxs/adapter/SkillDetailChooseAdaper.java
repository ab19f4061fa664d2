/*
 * Shows skill categories as a RecyclerView of sections, each with a title and its skills laid out
 * three to a row, and tracks which skills the user has picked. onBindViewHolder rebuilds a
 * section's rows with createItemDataView, which fills up to three TextViews per row and tags each
 * one with its section number and skill id. Taps come to this adapter's onClick, which toggles the
 * tag in clickId, restyles the view and reports the whole list to the SkillChooseInterFace. Names
 * given to reSetTag mark skills to preselect; while binding, a matching skill not yet in clickId
 * receives a synthetic tap through its own touch handling.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.http.interfaces.SkillChooseInterFace;
import com.yw.zaodao.qqxs.models.bean.IdNameCatalog;

import java.util.ArrayList;
import java.util.List;

public class SkillDetailChooseAdaper extends RecyclerView.Adapter implements View.OnClickListener {


    private Context mContext;
    private List<IdNameCatalog> dataList;
    private LayoutInflater mInflater;
    private static final String TAG = "SkillDetailChooseAdaper";

    public SkillDetailChooseAdaper(Context context, List<IdNameCatalog> dataList,SkillChooseInterFace skillChooseInterFace) {
        this.mContext = context;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(context);
        mChooseInterFace =skillChooseInterFace;
        clickId.clear();

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * 用来保存点击的tag
     */
    private List<String> clickId = new ArrayList<>();
    /**
     * Holds skill names, not tags, to preselect; they are matched against button text during
     * binding. Entries accumulate over calls and are not removed here.
     */
    List<String> reSetlist = new ArrayList<>();

    /**
     * Appends the names and redraws so that rows bound afterwards can match them.
     */
    public void reSetTag(List<String> data) {
        reSetlist.addAll(data);
        for (int i = 0; i < reSetlist.size(); i++) {
            Log.d(TAG, "reSetTag: " + reSetlist.get(i));
        }
        notifyDataSetChanged();
    }

    private SkillChooseInterFace mChooseInterFace;

    /**
     * Builds row number index of a section, covering skills index*3 to index*3+2 of
     * simpleDataList. Slots past the end of the list are set INVISIBLE rather than GONE, so they
     * keep their space in the row.
     */
    private View createItemDataView(int itemindex, int index, List<IdNameCatalog.DataBean> simpleDataList) {
        View dateItemView = mInflater.inflate(R.layout.item_id_skills, null);
        // Tags use the section position plus one; for section 0 and skill id 15 the tag is "1:15".
        // The prefix keeps the same id in different sections apart.
        final int i = itemindex + 1;
        TextView tv_skill1 = (TextView) dateItemView.findViewById(R.id.tv_skill1);
        TextView tv_skill2 = (TextView) dateItemView.findViewById(R.id.tv_skill2);
        TextView tv_skill3 = (TextView) dateItemView.findViewById(R.id.tv_skill3);

        // All three buttons share this adapter's onClick, which tells them apart by view id and by
        // tag.
        tv_skill1.setOnClickListener(this);
        tv_skill2.setOnClickListener(this);
        tv_skill3.setOnClickListener(this);

        for (int i1 = 0; i1 < 3; i1++) {
            if (index * 3 + i1 < simpleDataList.size()) {
                switch (i1) {
                    case 0:
                        tv_skill1.setText(simpleDataList.get(index * 3 + i1).getName());
                        tv_skill1.setTag(i + ":" + simpleDataList.get(index * 3 + i1).getId());
                        String s = i + ":" + simpleDataList.get(index * 3 + i1).getId();
                        // A tag already in clickId is only restyled. The name lookup in reSetlist
                        // runs only for skills not yet picked, so a picked skill is never tapped
                        // again here on rebind.
                        if (clickId.contains(s)) {
                            showSelected(tv_skill1);
                        } else if (reSetlist.contains(tv_skill1.getText().toString())) {
                            // The tap lands 20 and 10 in from the view's scroll offsets.
                            setSimulateClick(tv_skill1, tv_skill1.getScrollX() + 20, tv_skill1.getScrollY() + 10);
                        }
                        break;
                    case 1:
                        tv_skill2.setText(simpleDataList.get(index * 3 + i1).getName());
                        tv_skill2.setTag(i + ":" + simpleDataList.get(index * 3 + i1).getId());
                        String s2 = i + ":" + simpleDataList.get(index * 3 + i1).getId();
                        if (clickId.contains(s2)) {
                            showSelected(tv_skill2);
                        } else if (reSetlist.contains(tv_skill2.getText().toString())) {
                            setSimulateClick(tv_skill2, tv_skill2.getScrollX() + 20, tv_skill2.getScrollY() + 10);
                        }
                        break;
                    case 2:
                        tv_skill3.setText(simpleDataList.get(index * 3 + i1).getName());
                        tv_skill3.setTag(i + ":" + simpleDataList.get(index * 3 + i1).getId());
                        String s3 = i + ":" + simpleDataList.get(index * 3 + i1).getId();
                        if (clickId.contains(s3)) {
                            showSelected(tv_skill3);
                        } else if (reSetlist.contains(tv_skill3.getText().toString())) {
                            setSimulateClick(tv_skill3, tv_skill3.getScrollX() + 20, tv_skill3.getScrollY() + 10);
                        }
                        break;
                }
            } else {
                // Example: with 7 skills the third row covers indexes 6 to 8; only index 6 exists,
                // so the second and third buttons are hidden.
                if (i1 == 0) {
                    tv_skill1.setVisibility(View.INVISIBLE);
                } else if (i1 == 1) {
                    tv_skill2.setVisibility(View.INVISIBLE);
                } else {
                    tv_skill3.setVisibility(View.INVISIBLE);
                }
            }
        }
        return dateItemView;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemIndex) {
        IdNameCatalog itemData = dataList.get(itemIndex);
        DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;

        dateViewHolder.tv_title.setText(itemData.getName());
        // The holder may be recycled from another section, so its old rows are removed before new
        // ones are added.
        dateViewHolder.lin_content.removeAllViews();
        dateViewHolder.lin_content.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The row count is the skill count divided by three, rounded up. Seven skills give 7/3 =
        // 2, plus 1 for the remainder, which makes 3 rows; six skills give exactly 2.
        for (int i = 0; i < itemData.getData().size() / 3 + (itemData.getData().size() % 3 > 0 ? 1 : 0); i++) {
            View itemDateView = createItemDataView(itemIndex, i, itemData.getData());
            dateViewHolder.lin_content.addView(itemDateView);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_skill_details_choose, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new DateViewHolder(view);
    }

    /**
     * Records the tag and switches the view to the pressed look with white text; deleteClickId
     * undoes both.
     */
    private void addClickId(View view) {
        String tag = (String) view.getTag();
        clickId.add(tag);
        Log.d(TAG, "点击: " + tag);
        view.setBackgroundResource(R.drawable.item_skill_pressed);
        ((TextView) view).setTextColor(mContext.getResources().getColor(R.color.white));
    }

    /**
     * Changes only the look, without touching clickId, for views whose tag is already recorded.
     */
    private void showSelected(View view) {
        view.setBackgroundResource(R.drawable.item_skill_pressed);
        ((TextView) view).setTextColor(mContext.getResources().getColor(R.color.white));
    }

    private void deleteClickId(View view) {
        String tag = (String) view.getTag();
        clickId.remove(tag);

        view.setBackgroundResource(R.drawable.item_skill_normal);
        ((TextView) view).setTextColor(mContext.getResources().getColor(R.color.text_color));
    }

    class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;
        public LinearLayout lin_content;

        public DateViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            lin_content = (LinearLayout) itemView.findViewById(R.id.lin_content);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skill1:
            case R.id.tv_skill2:
            case R.id.tv_skill3:

                // The state is decided by the tag in clickId rather than by the view's look, so a
                // rebuilt view still toggles correctly.
                if (clickId.contains(v.getTag())) {
                    deleteClickId(v);
                } else {
                    addClickId(v);
                }
                // The live clickId list is passed as is.
                mChooseInterFace.onChoose(clickId);

                break;
        }
    }


    private TextView selectedView;

    /**
     * Builds a down event and an up event 500 ms later at (x, y) and passes both straight to the
     * view's onTouchEvent, the handler a real tap goes through. Both events are then recycled,
     * since obtain takes them from a shared pool.
     */
    private void setSimulateClick(View view, float x, float y) {
        long downTime = SystemClock.uptimeMillis();
        final MotionEvent downEvent = MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_DOWN, x, y, 0);
        downTime += 500;
        final MotionEvent upEvent = MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_UP, x, y, 0);
        view.onTouchEvent(downEvent);
        view.onTouchEvent(upEvent);
        downEvent.recycle();
        upEvent.recycle();
    }

}
