/*
 * Shows tag strings as single-choice checkboxes, with the list's last entry drawn as an "add"
 * image instead of a tag. Clicking a tag stores its position as a string in statueList, unchecks
 * the previously checked box through lastTag and passes statueList to the callback. Clicking the
 * image opens a dialog, and a non-blank entry is inserted just before that last entry. The tag
 * list is the caller's own list held by reference, so addData changes it in place. getView
 * re-derives each checkbox's state from statueList because recycled views carry stale state.
 */
package com.yw.zaodao.live.entertainment.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.helper.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

public class LiveTagsAdapter extends BaseAdapter {
    private static final String TAG = "LiveTagsAdapter";
    /**
     * The constructor replaces this list with the caller's. Its last element is the add slot and
     * is never shown as a tag, so the list needs at least one element for addData's insert index
     * to be valid.
     */
    List<String> mTags = new ArrayList<>();
    Context mContext;
    private final LayoutInflater inflater;
    private EditText etContent;
    private Button btCommit;
    private Button btCancel;
    private AlertDialog dialogShow;
    SimpleCallback<ArrayList<String>> mCallback;
    /**
     * Tracks the checkbox view rather than a position. Because views are recycled, getView keeps
     * it pointing only at a view that currently shows the selected position.
     */
    private CheckBox lastTag;

    public LiveTagsAdapter(Context context, List<String> tags) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.mTags = tags;
    }

    @Override
    public int getCount() {
        // The count includes the trailing add slot. Four entries give three tags and one add
        // image.
        return mTags.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_live_tags, null);
            holder = new ViewHolder();
            holder.tag = (CheckBox) convertView.findViewById(R.id.cb_tag);
            holder.add = (ImageView) convertView.findViewById(R.id.iv_diy);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The last item is the "add custom tag" button
        if (position == mTags.size() - 1) {
            holder.tag.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
        } else {
            holder.tag.setVisibility(View.VISIBLE);
            holder.add.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so it captures this binding's position, not the
        // one from the view's earlier use.
        holder.tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before adding keeps at most one selection, for example ["2"] after
                // clicking the third tag.
                statueList.clear();
                statueList.add(position+"");
                if (lastTag != null)
                    lastTag.setChecked(false);
                holder.tag.setChecked(true);
                lastTag = holder.tag;
                if (mCallback != null) {
                    mCallback.onResult(true, statueList);
                }
                Log.d(TAG, "onClick: " + statueList);
            }
        });

        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPersonalInfo();
            }
        });
        holder.tag.setText(mTags.get(position));
        // A converted view keeps the checked state of whatever position it showed before, so it is
        // reset from statueList here.
        boolean checked = statueList.contains(position + "");
        holder.tag.setChecked(checked);
        if (checked) {
            lastTag = holder.tag;
        } else if (lastTag == holder.tag) {
            lastTag = null;
        }
        return convertView;
    }

    /**
     * Builds a new dialog on each call and overwrites the button fields, so mClickHolder compares
     * clicks against the latest dialog's buttons.
     */
    private void showPersonalInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        View showView = View.inflate(mContext, R.layout.dialog_diy_tag, null);

        etContent = (EditText) showView.findViewById(R.id.et_content);
        btCommit = (Button) showView.findViewById(R.id.bt_commit);
        btCancel = (Button) showView.findViewById(R.id.bt_cancel);

        builder.setView(showView);
        dialogShow = builder.show();

        btCommit.setOnClickListener(mClickHolder);
        btCancel.setOnClickListener(mClickHolder);
    }

    /**
     * Holds the selected positions as strings. It is shared by reference with getStatueList, the
     * callback and setStatueList.
     */
    ArrayList<String> statueList = new ArrayList<>();
    View.OnClickListener mClickHolder = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btCommit) {
                String content = etContent.getText().toString().trim();
                // Input that is empty after trimming only shows a toast, and the dialog stays
                // open.
                if (content.isEmpty()) {
                    Toast.makeText(mContext, "我好像忘记了输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    addData(content);

                    if (dialogShow != null)
                        dialogShow.dismiss();
                }
            } else if (v == btCancel) {
                if (dialogShow != null)
                    dialogShow.dismiss();
            }
        }
    };

    class ViewHolder {
        public CheckBox tag;
        public ImageView add;
    }

    /**
     * 自定义标签，插入到末尾的添加按钮之前
     */
    public void addData(String addition) {
        if (mTags != null) {
            // Inserting at size-1 keeps the add slot last. ["a","b","+"] plus "c" gives
            // ["a","b","c","+"], so existing tag positions in statueList stay valid.
            mTags.add(mTags.size() - 1, addition);
            notifyDataSetChanged();
        }
    }

    public ArrayList<String> getStatueList() {
        return statueList;
    }

    public void setStatueList(ArrayList<String> statueList) {
        // Replaces the shared list. The new list takes effect at the next getView, and no refresh
        // is triggered here.
        this.statueList = statueList;
    }

    public void setSelectCallBack(SimpleCallback<ArrayList<String>> mCallback) {
        this.mCallback = mCallback;
    }
}
