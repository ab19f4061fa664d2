/*
 * Shows skill catalogs in a RecyclerView. Each catalog item gets an icon, a name and rows of up to
 * four tappable skill cells, and those rows are rebuilt on every bind. One selection is shared
 * across all items. Tapping a cell stores its tag in clickId, passes that list to the
 * SkillChooseInterFace and calls notifyDataSetChanged, so every row is redrawn and only the
 * matching cell stays highlighted.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.http.interfaces.SkillChooseInterFace;
import com.yw.zaodao.qqxs.models.bean.IdNameCatalog;

import java.util.ArrayList;
import java.util.List;

public class AllSkillTagsAdaper extends RecyclerView.Adapter implements View.OnClickListener {
    private Context mContext;
    private List<IdNameCatalog> dataList;
    private LayoutInflater mInflater;
    /**
     * After any click this holds exactly one tag, in the form "position+1:id-name". It is also the
     * list handed to the listener, so its contents change on the next click.
     */
    private List<String> clickId = new ArrayList<>();
    private SkillChooseInterFace mChooseInterFace;
    /**
     * Eleven icons indexed by catalog id. Ids below 7 use id-1 and ids of 7 or more use id-2. For
     * example, id 7 maps to index 5, and id 14 gives 12, which is past the end, so it falls back
     * to index 0.
     */
    private int[] drewableType = {R.mipmap.relaxation_entainment, R.mipmap.sport_health, R.mipmap.beauty_fashion,
            R.mipmap.intelligent_community, R.mipmap.home_repair, R.mipmap.education_training, R.mipmap.consult_service, R.mipmap.technical_service, R.mipmap.intelligent_university, R.mipmap.car_service, R.mipmap.intelligent_university};
    /**
     * Ten identical entries, indexed by adapter position, which is clamped to 0 from position 10
     * onward.
     */
    private int[] drawableResource = {R.drawable.item_all_skill_normal,
            R.drawable.item_all_skill_normal,
            R.drawable.item_all_skill_normal,
            R.drawable.item_all_skill_normal,
            R.drawable.item_all_skill_normal,
            R.drawable.item_all_skill_normal,
            R.drawable.item_all_skill_normal,
            R.drawable.item_all_skill_normal,
            R.drawable.item_all_skill_normal,
            R.drawable.item_all_skill_normal};
    /**
     * Parallel to drawableResource, so both arrays need the same length for the shared type index.
     */
    private int[] textColor = {R.color.colorGrayText, R.color.colorGrayText, R.color.colorGrayText, R.color.colorGrayText, R.color.colorGrayText, R.color.colorGrayText, R.color.colorGrayText, R.color.colorGrayText, R.color.colorGrayText, R.color.colorGrayText};


    public AllSkillTagsAdaper(Context context, List<IdNameCatalog> data, SkillChooseInterFace chooseInterFace) {
        mContext = context;
        dataList = data;
        mInflater = LayoutInflater.from(context);
        mChooseInterFace = chooseInterFace;
        clickId.clear();
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Builds row number index of the item at itemindex from skills index*4 to index*4+3. Each
     * cell's tag joins x with the skill id and name. For example, position 0 with skill id 5 named
     * Yoga gives the tag "1:5-Yoga", and onClick and the highlight check compare against it.
     */
    private View createItemDataView(int itemindex, int index, List<IdNameCatalog.DataBean> simpleDataList) {
        View dateItemView = mInflater.inflate(R.layout.item_all_id_skills, null);
        int x = itemindex + 1;
        TextView[] textViews = new TextView[]{
                (TextView) dateItemView.findViewById(R.id.tv_skill1),
                (TextView) dateItemView.findViewById(R.id.tv_skill2),
                (TextView) dateItemView.findViewById(R.id.tv_skill3),
                (TextView) dateItemView.findViewById(R.id.tv_skill4)};
        // Since x-1 equals itemindex, this is the position, or 0 once the position reaches 10.
        int type = x - 1 >= drawableResource.length ? 0 : x - 1;
        textViews[0].setBackgroundResource(drawableResource[type]);
        textViews[1].setBackgroundResource(drawableResource[type]);
        textViews[2].setBackgroundResource(drawableResource[type]);
        textViews[3].setBackgroundResource(drawableResource[type]);
        textViews[0].setTextColor(mContext.getResources().getColor(textColor[type]));
        textViews[1].setTextColor(mContext.getResources().getColor(textColor[type]));
        textViews[2].setTextColor(mContext.getResources().getColor(textColor[type]));
        textViews[3].setTextColor(mContext.getResources().getColor(textColor[type]));
        textViews[0].setOnClickListener(this);
        textViews[1].setOnClickListener(this);
        textViews[2].setOnClickListener(this);
        textViews[3].setOnClickListener(this);
        // Cells past the end of the list are made INVISIBLE, which still takes up layout space, so
        // a short last row keeps the same four-column spacing.
        for (int i = 0; i < 4; i++) {
            if (index * 4 + i < simpleDataList.size()) {
                textViews[i].setText(simpleDataList.get(index * 4 + i).getName());
                textViews[i].setTag(x + ":" + simpleDataList.get(index * 4 + i).getId() + "-" + simpleDataList.get(index * 4 + i).getName());
                // This re-highlights the selected cell on each rebuild, because onClick's
                // notifyDataSetChanged discards every styled view.
                if (clickId.contains(textViews[i].getTag())) {
                    textViews[i].setBackgroundResource(R.drawable.item_all_skill_pressed);
                    textViews[i].setTextColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                if (i == 0)
                    textViews[0].setVisibility(View.INVISIBLE);
                else if (i == 1)
                    textViews[1].setVisibility(View.INVISIBLE);
                else if (i == 2)
                    textViews[2].setVisibility(View.INVISIBLE);
                else
                    textViews[3].setVisibility(View.INVISIBLE);
            }
        }
        return dateItemView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IdNameCatalog data = dataList.get(position);
        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        // Picks the icon from drewableType using the id mapping described on that array.
        if (data.getId() >= 7) {
            if (data.getId() - 2 < drewableType.length)
                dateViewHolder.iv_skill_type.setImageResource(drewableType[data.getId() - 2]);
            else
                dateViewHolder.iv_skill_type.setImageResource(drewableType[0]);
        } else {
            // For ids below 7 the image is cleared and the icon is applied as the background
            // instead of the image.
            dateViewHolder.iv_skill_type.setImageDrawable(null);
            dateViewHolder.iv_skill_type.setBackgroundResource(drewableType[data.getId() - 1]);
        }
        dateViewHolder.tv_skill_type_name.setText(data.getName());
        // Recycled holders still hold the previous item's rows, so without this rows would pile
        // up.
        dateViewHolder.lin_content.removeAllViews();
        dateViewHolder.lin_content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // one row per group of four skills
        for (int i = 0; i < data.getData().size() / 4 + (data.getData().size() % 4 > 0 ? 1 : 0); i++) {
            dateViewHolder.lin_content.addView(createItemDataView(position, i, data.getData()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so width and height are set explicitly on the next lines.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_skill_details_choose, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new DateViewHolder(view);
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_skill_type;
        public TextView tv_skill_type_name;
        public LinearLayout lin_content;

        public DateViewHolder(View itemView) {
            super(itemView);
            iv_skill_type = (ImageView) itemView.findViewById(R.id.iv_skill_type);
            tv_skill_type_name = (TextView) itemView.findViewById(R.id.tv_skill_type_name);
            lin_content = (LinearLayout) itemView.findViewById(R.id.lin_content);
        }
    }


    /**
     * Only the four skill cells are handled. The immediate restyle is then overwritten when
     * notifyDataSetChanged rebuilds every row from clickId.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skill1:
            case R.id.tv_skill2:
            case R.id.tv_skill3:
            case R.id.tv_skill4:
                if (clickId != null) {
                    clickId.clear();
                    clickId.add((String) v.getTag());
                    v.setBackgroundResource(R.drawable.item_all_skill_pressed);
                    ((TextView) v).setTextColor(mContext.getResources().getColor(R.color.white));
                    mChooseInterFace.onChoose(clickId);
                    notifyDataSetChanged();
                }
                break;
        }
    }

}
