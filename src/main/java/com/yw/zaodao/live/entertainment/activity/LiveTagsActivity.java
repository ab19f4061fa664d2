/*
 * Shows a fixed grid of topic tags and returns the chosen ones to the caller. onCreate builds the
 * tag list with getData and hands it to LiveTagsAdapter. Each selection the adapter reports
 * through its callback is stored in mResult and updates the counter text. Pressing the toolbar
 * action turns those selections back into tag strings and finishes with them, while the back
 * button finishes without setting a result.
 */
package com.yw.zaodao.live.entertainment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.adapter.LiveTagsAdapter;
import com.yw.zaodao.live.entertainment.helper.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间标签界面
 */
public class LiveTagsActivity extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "LiveTagsActivity";
    private ImageView toolbarGoBack;
    private TextView toolbarTitle;
    private TextView toolbarActionTv;
    List<String> mSelectList = new ArrayList<>();
    /**
     * Holds the last selection reported by the adapter and stays null until the callback first
     * fires. Each entry is read as a decimal index into mTags.
     */
    ArrayList<String> mResult;
    private TextView count;
    List<String> mTags;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tags);
        initToolBar();
        count = (TextView) findViewById(R.id.tv_selectCount);
        GridView gvTags = (GridView) findViewById(R.id.gv_tags);
        // mTags must be set before the adapter is built, because onClick maps the reported indices
        // back through this same list.
        mTags = getData();
        LiveTagsAdapter adapter = new LiveTagsAdapter(this,mTags);
        adapter.setSelectCallBack(new SimpleCallback<ArrayList<String>>() {
            @Override
            public void onResult(boolean success, ArrayList<String> result) {
                mResult = result;
                // The counter shows the current selection size against a fixed maximum of one.
                count.setText("已选择("+result.size()+"/1)");
            }
        });
        gvTags.setAdapter(adapter);
    }

    private void initToolBar() {
        toolbarGoBack = (ImageView) findViewById(R.id.toolbar_goBack);
        toolbarGoBack.setOnClickListener(this);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarActionTv = (TextView) findViewById(R.id.toolbar_actionTv);
        toolbarActionTv.setOnClickListener(this);
        toolbarTitle.setText("添加话题标签");
        toolbarActionTv.setText("完成");
    }

    /**
     * Order matters here: a tag's position in this list is the index the adapter reports and
     * onClick parses.
     */
    private List<String>  getData(){
        List<String> tags = new ArrayList<>();
        tags.add("美食");
        tags.add("吃播");
        tags.add("教做饭");
        tags.add("我是歌神");
        tags.add("舞王");
        tags.add("喊个麦");
        tags.add("晒娃");
        tags.add("可爱宠物");
        tags.add("乐器表演");
        tags.add("征婚");
        tags.add("寻找同好");
        tags.add("自定义");
        return  tags;
    }

    @Override
    public void onClick(View view) {
        if(view == toolbarGoBack)
            finish();
        else if(view == toolbarActionTv){
            // Covers both the case where the callback has not fired yet and the case of an emptied
            // selection. Either way a toast is shown and the screen stays open.
            if(mResult==null || mResult.size()==0){
                Toast.makeText(this,"请至少选中一个标签",Toast.LENGTH_SHORT).show();
                return ;
            }
            ArrayList<String> newResult = new ArrayList<>();
            // Each selected value is parsed as an int and looked up in mTags. For example, a
            // selection of "2" yields the third tag added in getData.
            for (int i = 0; i < mResult.size(); i++) {
                String value = mResult.get(i);
                int index = Integer.parseInt(value);
                newResult.add(mTags.get(index));
            }
            Intent data = new Intent();
            data.putExtra("data",newResult);
            // The caller receives result code 100, with the tag strings under the "data" extra.
            setResult(100,data);
            finish();
        }
    }
}
