/*
 * Lets the user pick a need (requirement) tag to publish, either from the full tag catalogue list
 * or through a text search, and then opens ReleaseNeedsDetailsMoreActivity for it. Each onStart
 * sends two independent POST requests: one loads the tags the user has already published, the
 * other loads the catalogue, flattens it into mTagMap and tells mHandler to rebuild the
 * RecyclerView adapter. Both choice paths check the picked tag id against curUserPublishReqs and
 * show a duplicate dialog instead of moving on. Because the two requests can finish in either
 * order, search and the duplicate check depend on which responses have already arrived.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.AllSkillTagsAdaper;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.interfaces.SkillChooseInterFace;
import com.yw.zaodao.qqxs.models.bean.IdNameCatalog;
import com.yw.zaodao.qqxs.models.bean.ReleaseSkillCatalogInfos;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class ReleaseNeedsDetailActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rv_need_all_detail;
    /**
     * Filled only by a successful userskillTags response and null until then. startActivityById
     * does nothing while curUserPublishReqs is null, and the search popup skips its duplicate
     * check.
     */
    private List<ReleaseSkillCatalogInfos.SkillCatalogInfo> releaseSkillCatas = null; //已经发布过的技能
    private List<Integer> curUserPublishSkills = null; //已经发布过的技能
    private List<Integer> curUserPublishReqs = null; //已经发布过的需求
    private Integer maxPublishSkillLimit = null; //发布技能数量上限
    private TextView tv_common_head_title;
    private List<IdNameCatalog> idNameCatalogList;
    private String token;
    private AllSkillTagsAdaper allSkillTagsAdapter;
    private TextView tvSearch;
    private EditText etSearch;
    private PopupWindow popupWindow;
    private ArrayList<String> searchlistTags;
    /**
     * searchTags and searchlistTags are rebuilt on every click. The map is only used to count
     * hits, and the list backs the popup ListView.
     */
    private Map<String, Integer> searchTags;
    private static final String TAG = "ReleaseNeedsDetailActiv";
    private static final int LOGIN_OUT = 0;
    private static final int RELEASE_SKILL_INFO = 1;
    private static final int ALL_NEED_TAGS = 2;
    private List<IdNameCatalog> date2Map;
    /**
     * Flat name-to-id map over both catalogue levels. A name that appears more than once keeps the
     * id put last.
     */
    HashMap<String, Integer> mTagMap;
    private Dialog dialog;


    @Override
    protected int rootView() {
        return R.layout.activity_release_needs_detail2;
    }


    @Override
    protected void initView() {
        tv_common_head_title = ((TextView) findViewById(R.id.toolbar_title));
        rv_need_all_detail = ((RecyclerView) findViewById(R.id.rv_need_all_detail));
        tv_common_head_title.setText("发布需求");

        tvSearch = ((TextView) findViewById(R.id.tv_search));
        etSearch = ((EditText) findViewById(R.id.et_search));
        tvSearch.setOnClickListener(this);
    }

    @Override
    protected void setUpView() {

    }


    /**
     * Both requests run on every start, so coming back from the detail screen reloads the
     * published list and the catalogue.
     */
    @Override
    public void onStart() {
        super.onStart();
        getReleaseData();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getReleaseData() {
        // The token is also stored in a field; userid is sent only with this request.
        token = SpUtils.getString(getApplicationContext(), "tokens");
        String userid = SpUtils.getString(getApplicationContext(), "userid");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        OkHttpUtils.post().url("https://api.service.example/app/api/userskillTags.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络错误，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {

                System.out.println("已经发布过的技能和需求"+response);
                Gson gson = new Gson();

                    // The body is parsed twice: first untyped to read the success flag and error
                    // code, then with a TypeToken so that getData() has the concrete
                    // ReleaseSkillCatalogInfos type.
                    ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<ReleaseSkillCatalogInfos>>() {
                        }.getType();
                        ResultBean<ReleaseSkillCatalogInfos> resultBean = gson.fromJson(response, objectType);

                        releaseSkillCatas = resultBean.getData().getSkillCatas();
                        curUserPublishSkills = resultBean.getData().getCurUserPublishSkills();
                        System.out.println("已经发布过的需求"+resultBean.getData().getCurUserPublishReqs());
                        curUserPublishReqs = resultBean.getData().getCurUserPublishReqs();
                        maxPublishSkillLimit = resultBean.getData().getMaxPublishSkillLimit();
                        mHandler.sendEmptyMessage(RELEASE_SKILL_INFO);
                    }else if(result.getErrCode() == 403){
                        mHandler.sendEmptyMessage(LOGIN_OUT);
                    }
                }
            }
        });


    }

    @Override
    protected void initData() {
        token = SpUtils.getString(getApplication(),"tokens");
        // ""+token turns a missing token into the text "null" rather than leaving the parameter
        // out.
        Map map = new HashMap<String,String>();
        map.put("token",""+token);

        // Tagging the request with this activity lets OkHttpUtils cancel it by tag.
        OkHttpUtils.post().url("https://api.service.example/app/api/skillTags.action").tag(this).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.log(TAG, response);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<List<IdNameCatalog>>>() {
                        }.getType();
                        ResultBean<List<IdNameCatalog>> resultBean = gson.fromJson(response, objectType);
                        idNameCatalogList = resultBean.getData();
                        // mTagMap is built before the handler message, so search can find names as
                        // soon as the list is shown.
                        setDate2Map(idNameCatalogList);
                        mHandler.sendEmptyMessage(ALL_NEED_TAGS);
                    }
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Both search collections are reset on every click, whichever view was clicked.
        searchlistTags = new ArrayList<>();
        searchTags = new HashMap<>();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search:
                String text = etSearch.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入要搜索的需求");
                    return;
                }
                //遍历 hashmap
                if (mTagMap != null) {
                    Set<Map.Entry<String, Integer>> entries = mTagMap.entrySet();
                    for (Map.Entry<String, Integer> entry : entries) {
                        // Case-sensitive substring match on the tag name. For example, text "ab"
                        // matches the key "xaby" but not "Abc".
                        boolean b = entry.getKey().contains(text);
                        if (b) {
                            searchTags.put(entry.getKey(),entry.getValue());
                            // Hits are listed in HashMap iteration order, not catalogue order.
                            searchlistTags.add(entry.getKey());
                        }
                    }
                }
                if (searchTags.size() == 0) {
                    showToast("没有搜索到相关的需求~");
                    return;
                }
                // The result list drops down under the search field.
                showPopupWindow(etSearch);
                break;
            default:
                break;
        }
    }

    // 展示Popwindow
    public void showPopupWindow(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuplayout_search, null);

        ListView lvList = (ListView) contentView.findViewById(R.id.lv_list);
        //适配器
        ArrayAdapter arr_adapter = new ArrayAdapter<String >(this, android.R.layout.simple_list_item_1, searchlistTags);
        lvList.setAdapter(arr_adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                showToast(searchlistTags.get(position));
                // The chosen name is mapped back to its id through mTagMap, then checked against
                // the needs already published.
                if (curUserPublishReqs != null && curUserPublishReqs.contains(mTagMap.get(searchlistTags.get(position)))) {
                    showRepeatDialog();
                    return;
                }
                Intent intent = new Intent(ReleaseNeedsDetailActivity.this,ReleaseNeedsDetailsMoreActivity.class);
                intent.putExtra("ID",mTagMap.get(searchlistTags.get(position)));
                intent.putExtra("NEED",searchlistTags.get(position));
                // FROM is 1 on both choice paths of this screen.
                intent.putExtra("FROM",1);
                startActivity(intent);
            }
        });
        // Focusable is true, so the popup takes input, and a back press dismisses it before it
        // reaches the activity.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.edittext_background));
        // 设置好参数之后再show
        popupWindow.showAsDropDown(v);
    }

    /**
     * Passed to each new AllSkillTagsAdaper. Only the first string in the chosen list is used.
     */
    private SkillChooseInterFace mChooseInterFace = new SkillChooseInterFace() {
        @Override
        public void onChoose(List<String> data) {
            if (data != null) {
                if (data.size() > 0) {
                    startActivityById(data);

                }
            }
        }
    };

    //mChooseInterFace跳转方式
    private void startActivityById(List<String> data) {
        // Expects text shaped like "x:12-Name". split(":")[1] gives "12-Name", and its part before
        // "-" gives 12. The name is the part after the first "-", so "Name" here. A name with
        // another "-" is cut there, and text without ":" or "-" throws.
        int needid = Integer.parseInt(data.get(0).split(":")[1].split("-")[0]);
        String needName = data.get(0).split("-")[1];

        // If the published list has not loaded yet, the tap is ignored rather than risk a
        // duplicate.
        if (curUserPublishReqs != null) {
            if(!curUserPublishReqs.contains(needid)){

                Intent intent2 = new Intent(ReleaseNeedsDetailActivity.this, ReleaseNeedsDetailsMoreActivity.class);
                intent2.putExtra("ID",needid);
                intent2.putExtra("NEED",needName);
                intent2.putExtra("FROM",1);

                startActivity(intent2);
            }else{
                showRepeatDialog();
            }
        }


    }

    private void showRepeatDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(ReleaseNeedsDetailActivity.this);
        dialog.setTitle("发布需求重复");
        dialog.setMessage("您已发布该需求，不能重复发布需求");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Created during field initialisation, so it runs on the main thread, which makes the
     * RecyclerView updates below legal.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case LOGIN_OUT:
                    // back2Login comes from BaseActivity.
                    back2Login();
                    break;
                case ALL_NEED_TAGS:
                    // The layout manager is set only for the first catalogue result. Each load
                    // gets a new adapter over the current idNameCatalogList.
                    if (allSkillTagsAdapter == null) {
                        rv_need_all_detail.setLayoutManager(new LinearLayoutManager(ReleaseNeedsDetailActivity.this));
                    }
                    allSkillTagsAdapter = new AllSkillTagsAdaper(ReleaseNeedsDetailActivity.this, idNameCatalogList, mChooseInterFace);
                    rv_need_all_detail.setAdapter(allSkillTagsAdapter);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Reads the idNameCatalogList field, which at the only call is the same list as the parameter.
     * A new map replaces the old one on each catalogue load, so stale names do not stay
     * searchable.
     */
    public void setDate2Map(List<IdNameCatalog> date2Map) {
        mTagMap = new HashMap<>();
        for (int i = 0; i < idNameCatalogList.size(); i++) {
            IdNameCatalog idNameCatalog = idNameCatalogList.get(i);
            String name = idNameCatalog.getName();
            int id = idNameCatalog.getId();
            mTagMap.put(name, id);
            List<IdNameCatalog.DataBean> data = idNameCatalog.getData();
            // A catalogue with no children adds only its own name and id.
            if(data.size()>0){
                for(int j =0 ; j<data.size();j++){
                    IdNameCatalog.DataBean dataBean = data.get(j);
                    String name1 = dataBean.getName();
                    int id1 = dataBean.getId();
                    mTagMap.put(name1, id1);
                }
            }


        }

    }
}
