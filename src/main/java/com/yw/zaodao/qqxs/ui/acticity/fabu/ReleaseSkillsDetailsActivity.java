/*
 * Lists skill tags and lets the user pick one to publish, handing the chosen tag id and name back
 * to the calling screen as an activity result. Each time the screen starts, two POST requests run:
 * one loads the user's already published skill ids, and the other loads the full two-level tag
 * catalog. The catalog is flattened into a name-to-id map for text search and shown in a
 * RecyclerView. Network callbacks pass their results to the main thread through Handler messages.
 * A pick, whether from the list or from the search popup, is refused until the published-skill
 * list has arrived, and also when that list already holds the picked id.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ReleaseSkillsDetailsActivity extends BaseActivity implements View.OnClickListener {
    private static final int LOGIN_OUT = 0;
    private static final int RELEASE_SKILL_INFO = 1;//简单技能信息
    private static final int ALL_SKILL_TAGS = 2;//所有技能标签
    private static final int PUBLIC_SKILL_DETAILS = 11;
    public static final int PUBLIC_SKILL_DETAILSUC=22;
    private RecyclerView rv_skill_all_detail;
    private TextView tv_common_head_title, tvSearch;
    private EditText etSearch;
    /**
     * Filled by each search with the matching names and their ids; only its size is read, to
     * decide whether to show the popup.
     */
    private Map<String,Integer> searchTags;//名称和id
    /**
     * Matching tag names in the order the popup lists them; popup positions index into this list.
     */
    private List<String> searchlistTags;//搜索的子项
    private PopupWindow popupWindow;
    /**
     * When true, the screen is browse-only: picks from the list or the popup never return a
     * result.
     */
    private boolean checkAll = false;
    private List<ReleaseSkillCatalogInfos.SkillCatalogInfo> releaseSkillCatas;//简单技能信息
    /**
     * Filled from the userskillTags response; while it is still null, every pick is refused and
     * the request is sent again.
     */
    private List<Integer> curUserPublishSkills, curUserPublishReqs;
    private Integer maxPublishSkillLimit;
    private List<String> chooseIdRecord;
    private AlertDialog hintDialog;//提示窗口
    /**
     * Receives picks from the tag adapter; an empty or null list is ignored, and otherwise only
     * the first entry is used.
     */
    private SkillChooseInterFace mChooseInterFace = new SkillChooseInterFace() {
        @Override
        public void onChoose(List<String> data) {//选中的标签
            if (data != null && data.size() > 0) {
                startActivityById(data);
            }
        }
    };
    private String token;
    private AllSkillTagsAdaper allSkillTagsAdapter;
    List<IdNameCatalog> idNameCatalogList;
    /**
     * Name-to-id map over both catalog levels, built by setDate2Map; the search runs only over its
     * keys.
     */
    private Map<String, Integer> mTagMap;//所有技能

    @Override
    protected int rootView() {
        return R.layout.activity_release_skills_details;
    }

    @Override
    protected void initView() {
        tv_common_head_title = (TextView) findViewById(R.id.toolbar_title);

        tvSearch = (TextView) findViewById(R.id.tv_search);
        etSearch = (EditText) findViewById(R.id.et_search);

        rv_skill_all_detail = (RecyclerView) findViewById(R.id.rv_skill_all_detail);

        tvSearch.setOnClickListener(this);

        // A bundle with no "checkAll" key still yields false from getBoolean, so only an explicit
        // true makes the screen browse-only.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            checkAll = false;
            tv_common_head_title.setText("发布技能");
        } else {
            checkAll = bundle.getBoolean("checkAll");
            tv_common_head_title.setText("查看全部");
        }
    }

    @Override
    protected void setUpView() {

    }

    @Override
    public void onStart() {
        // Both requests are asynchronous and independent, so either response may arrive first;
        // they are sent again every time the screen becomes visible.
        super.onStart();
        //获取发布技能页面简单技能数据
        getReleaseData();
        //获取所有技能
        initData();
    }

    /**
     * 获取发布的简单技能
     */
    private void getReleaseData() {
        // Stores the token in the field, so later requests reuse whatever was last read from
        // preferences.
        token = SpUtils.getString(getApplicationContext(), "tokens");
        String userid = SpUtils.getString(getApplicationContext(), "userid");
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userid", userid);
        OkHttpUtils.post()
                .url("https://api.skillapp.example/app/api/userskillTags.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mHintHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.d("getReleaseData response", response);
                        Gson gson = new Gson();

                        // The first parse reads only the envelope's status fields; the typed
                        // second parse is needed because the raw ResultBean class carries no type
                        // for its data payload.
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<ReleaseSkillCatalogInfos>>() {
                                }.getType();
                                ResultBean<ReleaseSkillCatalogInfos> resultBean = gson.fromJson(response, objectType);

                                releaseSkillCatas = resultBean.getData().getSkillCatas();
                                curUserPublishSkills = resultBean.getData().getCurUserPublishSkills();
                                curUserPublishReqs = resultBean.getData().getCurUserPublishReqs();
                                maxPublishSkillLimit = resultBean.getData().getMaxPublishSkillLimit();
                                mHandler.sendEmptyMessage(RELEASE_SKILL_INFO);
                            } else if (result.getErrCode() == 403) {
                                mHandler.sendEmptyMessage(LOGIN_OUT);
                            }
                        }

                    }
                });
    }

    @Override
    protected void initData() {//获取所有标签
        // Unlike getReleaseData, this request sends only the token and no user id.
        token = SpUtils.getString(getApplicationContext(), "tokens");

        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);

        OkHttpUtils.post()
                .url("https://api.skillapp.example/app/api/skillTags.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mHintHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.d("response", response);
                        Gson gson = new Gson();

                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<List<IdNameCatalog>>>() {
                                }.getType();
                                ResultBean<List<IdNameCatalog>> resultBean = gson.fromJson(response, objectType);

                                idNameCatalogList = resultBean.getData();
                                // The map is built on the callback thread before the message is
                                // posted, so it is already filled when the handler builds the
                                // adapter.
                                setDate2Map(idNameCatalogList);
                                mHandler.sendEmptyMessage(ALL_SKILL_TAGS);
                            }
                        }

                    }
                });
    }

    /**
     * 添加key-value
     *
     * @param idNameCatalogList
     */
    private void setDate2Map(List<IdNameCatalog> idNameCatalogList) {
        // Builds a fresh map each time, so a repeated load replaces the old entries rather than
        // merging with them. Top-level and child names share one key space, and a later duplicate
        // name overwrites the earlier id. For example, a catalog "Music"(1) with a child
        // "Music"(7) ends as Music→7.
        mTagMap = new HashMap<>();
        for (int i = 0; i < idNameCatalogList.size(); i++) {
            IdNameCatalog idNameCatalog = idNameCatalogList.get(i);
            String name = idNameCatalog.getName();
            int id = idNameCatalog.getId();
            mTagMap.put(name, id);
            List<IdNameCatalog.DataBean> data = idNameCatalog.getData();
            // Top-level entries with no children contribute only their own name and id.
            if (data.size() > 0) {
                for (int j = 0; j < data.size(); j++) {
                    IdNameCatalog.DataBean dataBean = data.get(j);
                    String name1 = dataBean.getName();
                    int id1 = dataBean.getId();
                    mTagMap.put(name1, id1);
                }
            }
        }
    }

    /**
     * Callback-style handler for error prompts; what 0 shows a "network request failed" toast.
     */
    Handler mHintHandler = new Handler(new Handler.Callback() {//异常状态提示框
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showShort(ReleaseSkillsDetailsActivity.this, "网络请求失败");
                    break;
                case 1:
                    String info = msg.getData().getString("infoMsg");
                    break;
            }
            return false;
        }
    });


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {//处理获取的消息
                case LOGIN_OUT:
                    back2Login();
                    break;
                case ALL_SKILL_TAGS:
                    // The adapter is created only on the first ALL_SKILL_TAGS message, so later
                    // catalog loads do not rebuild the list.
                    if (allSkillTagsAdapter == null) {
                        allSkillTagsAdapter = new AllSkillTagsAdaper(ReleaseSkillsDetailsActivity.this, idNameCatalogList, mChooseInterFace);
                        rv_skill_all_detail.setLayoutManager(new LinearLayoutManager(ReleaseSkillsDetailsActivity.this));
                        rv_skill_all_detail.setAdapter(allSkillTagsAdapter);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void startActivityById(List<String> data) {
        // Expects the first entry shaped as prefix:id-name. For "x:12-Dance", splitting on ":"
        // gives "12-Dance", the part before "-" parses to id 12, and the part after the first "-"
        // is the name "Dance". If the name itself holds a "-", only the text up to the next dash
        // is kept.
        int skillid = Integer.parseInt(data.get(0).split(":")[1].split("-")[0]);
        String skillName = data.get(0).split("-")[1];

        // In browse-only mode a pick does nothing at all.
        if (!checkAll) {
            // Until the userskillTags response arrives, a choice asks the user to retry and
            // requests the list again.
            if (curUserPublishSkills == null) {
                ToastUtil.showShort(this, "网络异常,请重试");
                getReleaseData();
            } else if (curUserPublishSkills.contains(skillid)) {//与现有的重复
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("发布技能重复");
                dialog.setMessage("不能重复发布技能，您可在 \n我的 — 技能管理 — 我的技能中修改该技能！");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                dialog.show();
            } else {
                //发布编辑页面
                Intent intent = new Intent(this, EntertainmentActivity.class);
                intent.putExtra("ID", skillid);
                intent.putExtra("SKILL", skillName);
                intent.putExtra("FROM", 0);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this screen only when request code 11 comes back with result code 22; any other
        // pair is left to the base class.
        if (requestCode == PUBLIC_SKILL_DETAILS && resultCode == PUBLIC_SKILL_DETAILSUC) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Both collections are rebuilt on every click, so each search starts empty and the popup
        // reflects only the latest query.
        searchlistTags = new ArrayList<>();
        searchTags = new HashMap<>();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search://搜索，查询具体的子标签
                String text = etSearch.getText().toString();

                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showShort(this, "请输入要搜索的技能");
                } else {
                    // A null mTagMap means the catalog request has not succeeded yet, so the
                    // search reports a network problem instead of "no results".
                    if (mTagMap != null&&mTagMap.entrySet()!=null) {
                        for (Map.Entry<String, Integer> entry : mTagMap.entrySet()) {
                            // Case-sensitive substring match on names from both levels; results
                            // follow the HashMap's iteration order, not catalog order.
                            boolean b = entry.getKey().contains(text);
                            if (b) {
                                searchTags.put(entry.getKey(), entry.getValue());
                                searchlistTags.add(entry.getKey());
                            }
                        }
                        if (searchTags.size() == 0) {
                            ToastUtil.showShort(this, "没有搜索到相关的技能~");
                        } else showPopupWindow(etSearch);
                    } else {
                        ToastUtil.showShort(this, "网络异常,请重试");
                    }
                }
                break;
            default:
                break;
        }
    }

    public void showPopupWindow(View v) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popuplayout_search, null);
        ListView lvList = (ListView) contentView.findViewById(R.id.lv_list);
        ArrayAdapter arr_adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, searchlistTags);
        lvList.setAdapter(arr_adapter);
        //为列表增加事件
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The popup is dismissed before any checks, so it closes even when the pick is
                // refused.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (checkAll) {
                    return;
                }
                // Looks up the id by the displayed name, which works because searchlistTags was
                // filled from mTagMap's keys.
                Integer skillid = mTagMap.get(searchlistTags.get(position));
                if (curUserPublishSkills == null) {
                    ToastUtil.showShort(ReleaseSkillsDetailsActivity.this, "网络异常,请重试");
                    getReleaseData();
                    return;
                }
                if (curUserPublishSkills.contains(skillid)) {
                    ToastUtil.showShort(ReleaseSkillsDetailsActivity.this, "不能重复发布技能，您可在 我的 — 技能管理 — 我的技能中修改该技能！");
                    return;
                }
                ToastUtil.showShort(ReleaseSkillsDetailsActivity.this, searchlistTags.get(position));
                Intent intent = new Intent(ReleaseSkillsDetailsActivity.this, EntertainmentActivity.class);
                intent.putExtra("ID", mTagMap.get(searchlistTags.get(position)));
                intent.putExtra("SKILL", searchlistTags.get(position));
                intent.putExtra("FROM", 0);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Passing true makes the popup focusable, so touching outside it or pressing back
        // dismisses it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        popupWindow.showAsDropDown(v);
    }
}
