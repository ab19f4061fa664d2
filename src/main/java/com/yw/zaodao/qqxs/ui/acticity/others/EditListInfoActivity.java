/*
 * Presents a single-choice list and hands the picked entry back to the caller as an activity
 * result. initView reads the edit type from the launching intent, in an extra keyed by this
 * class's name, and builds the toolbar title from it. setUpView fills the list with the
 * constellation strings from BizTagMeanUtil, whatever the type. A tap on a row packs the chosen
 * string and its array index into a result intent, sets RESULT_OK and finishes.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.util.BizTagMeanUtil;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.widget.DividerItemDecoration;

/**
 * 修改个人信息列表
 * <p>
 */

public class EditListInfoActivity extends BaseActivity {
    /**
     * Edit type codes expected in the launching intent's extra; getToolBarTitle maps each one to a
     * title string.
     */
    public static final int EDIT_WEIGHT = 1;
    public static final int EDIT_HEIGHT = 2;
    public static final int EDIT_SIGN = 3;
    public static final int EDIT_CONSTELLATION = 4;
    public static final int EDIT_ADDRESS = 5;
    public static final int EDIT_JOB = 6;

    @BindView(R.id.edit_info_recycler)
    RecyclerView editInfoRecycler;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int rootView() {
        return R.layout.activity_edit_list_info;
    }

    @Override
    protected void initView() {
        // -1 is the default when the extra is absent, and it is treated below as an invalid
        // request.
        setType(getIntent().getIntExtra(EditListInfoActivity.class.getName(), -1));

        // finish() only schedules the close, so the title line below still runs; with -1 no case
        // in getToolBarTitle matches and the title is just the prefix.
        if (getType() == -1) {
            Toast.makeText(mContext, "编辑有误", Toast.LENGTH_SHORT).show();
            finish();
        }
        toolbarTitle.setText("选择" + getToolBarTitle());
    }

    @Override
    protected void setUpView() {
        editInfoRecycler.setLayoutManager(new LinearLayoutManager(this));
        editInfoRecycler.addItemDecoration(new DividerItemDecoration(this, 1));
        // The array's first entry never appears as a row because EditAdapter starts at index 1.
        editInfoRecycler.setAdapter(new EditAdapter(BizTagMeanUtil.getColstellcationStrings()));
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns an empty string for any type outside 1 to 6, since no case matches.
     */
    private String getToolBarTitle() {
        String title = "";
        switch (getType()) {
            case EDIT_WEIGHT:
                title = App.getInstance().getString(R.string.people_weight);
                break;
            case EDIT_HEIGHT:
                title = App.getInstance().getString(R.string.people_height);
                break;
            case EDIT_SIGN:
                title = App.getInstance().getString(R.string.my_signatur);
                break;
            case EDIT_CONSTELLATION:
                title = App.getInstance().getString(R.string.constellation);
                break;
            case EDIT_ADDRESS:
                title = App.getInstance().getString(R.string.normal_address);
                break;
            case EDIT_JOB:
                title = App.getInstance().getString(R.string.job_type);
                break;
        }
        return title;
    }

    /**
     * Shows strings[1] through strings[length - 1], so adapter position p shows strings[p + 1].
     * For a 13-entry array, 12 rows appear, and the top row shows and returns strings[1] with id
     * 1.
     */
    class EditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        String[] strings;

        public EditAdapter(String[] strings) {
            this.strings = strings;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code rather than inflated from a layout, so
            // binding needs no view lookups.
            TextView textView;
            LinearLayout.LayoutParams lp;
            textView = new TextView(EditListInfoActivity.this);

            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Padding is 13 dp on the left, 12 dp top and bottom and none on the right, each
            // converted to pixels for the current density.
            textView.setPadding(DeviceUtils.dipToPX(App.getInstance(), 13)
                    , DeviceUtils.dipToPX(App.getInstance(), 12), 0, DeviceUtils.dipToPX(App.getInstance(), 12));
            textView.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
            // The size is given in pixels already converted from 14 dp, so it follows the screen
            // density.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dipToPX(App.getInstance(), 14));
            textView.setLayoutParams(lp);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            return new EditHolder(textView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Every holder comes from onCreateViewHolder as an EditHolder, so this check passes
            // for every row.
            if (holder instanceof EditHolder) {
                ((TextView) ((EditHolder) holder).itemView).setText(strings[position + 1]);
                ((EditHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id sent back is the array index, not the row position, so index 0
                        // can never be returned.
                        clickSubmit(strings[position + 1], position + 1);

                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The array must hold at least one entry, because one is always subtracted for the
            // skipped first entry.
            return strings.length - 1;
        }
    }

    class EditHolder extends RecyclerView.ViewHolder {

        public EditHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Puts the chosen text under PersonHomePageAct's class name and its index under this class's
     * name, then closes with RESULT_OK.
     */
    public void clickSubmit(String xingzuo, int zxId) {
        Intent intent = new Intent(this, PersonHomePageAct.class);
        intent.putExtra(PersonHomePageAct.class.getName(), xingzuo);
        intent.putExtra(EditListInfoActivity.class.getName(), zxId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
