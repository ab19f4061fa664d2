/*
 * Collects a demand posting for one skill and submits it to the publish endpoint, opening
 * MyDemandActivity on success. The posting holds a validity period, a sex choice, a service mode,
 * a 5 to 200 character description and optional tags supplied by the server. initView reads the
 * skill id and name from the intent and loads the stored credentials. initData attaches the radio
 * listeners that set ordervalidtpye, sexual and type, and requests the tag catalog for the skill.
 * A non-empty catalog reply goes through the handler, which seeds tagMap and tagMapName and
 * installs SkillDetailChooseAdaper; the adapter reports selections through mChooseInterFace into
 * chooseIdRecord. publicNeeds counts missing fields, marks and checks tag groups, folds the
 * selection into a tags string and posts the form.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.SkillDetailChooseAdaper;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.interfaces.SkillChooseInterFace;
import com.yw.zaodao.qqxs.models.bean.IdNameCatalog;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.appRequires2;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.wheelview.WheelRecycle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * Screen state lives in plain fields that the listeners and callbacks below write and publicNeeds
 * reads, so validation depends on what those listeners have recorded so far.
 */
public class ReleaseNeedsDetailsMoreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_needs_title)
    TextView tvNeedsTitle;
    @BindView(R.id.btn_qitian)
    RadioButton btnQitian;
    @BindView(R.id.btn_yitian)
    RadioButton btnYitian;
    @BindView(R.id.need_youxiaoqo)
    RadioGroup needYouxiaoqo;
    @BindView(R.id.btn_sex)
    RadioButton btnSex;
    @BindView(R.id.btn_sex_man)
    RadioButton btnSexMan;
    @BindView(R.id.btn_sex_woman)
    RadioButton btnSexWoman;
    @BindView(R.id.need_xingbie)
    RadioGroup needXingbie;
    @BindView(R.id.btn_service_tome_needs)
    RadioButton btnServiceTomeNeeds;
    @BindView(R.id.btn_service_online_needs)
    RadioButton btnServiceOnlineNeeds;
    @BindView(R.id.btn_service_foryou_needs)
    RadioButton btnServiceForyouNeeds;
    @BindView(R.id.need_fuwufangshi)
    RadioGroup needFuwufangshi;
    @BindView(R.id.tv_needs_time)
    TextView tvNeedsTime;
    @BindView(R.id.wordnumber)
    TextView wordnumber;
    @BindView(R.id.ll_details_go)
    LinearLayout llDetailsGo;
    @BindView(R.id.et_relaese_needs)
    EditText etRelaeseNeeds;
    @BindView(R.id.ll_details_service_mode_needs)
    LinearLayout llDetailsServiceModeNeeds;
    @BindView(R.id.ed_details_service_address_needs)
    EditText edDetailsServiceAddressNeeds;
    @BindView(R.id.rv_needs_detail)
    RecyclerView rvNeedsDetail;
    private TextView tv_common_head_title;
    /**
     * Character limit enforced by the description watcher; the counter text writes the same limit
     * as a literal "/200".
     */
    private int MAX_NUM = 200;
    private static final String TAG = "ReleaseNeedsDetailsMore";
    /**
     * Stays -1 until the validity RadioGroup listener sets it; publicNeeds treats -1 as not
     * chosen.
     */
    private int ordervalidtpye = -1; //有效期 [1 一天, 2 七天]
    /**
     * -1 means not chosen; the listener stores 0 for btnSex, 1 for btnSexMan and 2 for
     * btnSexWoman.
     */
    private int sexual = -1;//性别
    /**
     * -1 means not chosen; the service-mode listener stores 1, 2 or 3 depending on the checked
     * button.
     */
    public int type = -1;//服务方式
    /**
     * Read from the "ID" extra with default 0 and sent as skillid in both requests.
     */
    private int id; // 技能id
    private String token;
    private String userid;
    /**
     * Read from the "FROM" extra, defaulting to 1.
     */
    private int fromWhere;
    private String needName; // 需求名
    private String latitude; //定位
    private String longitude;//定位
    /**
     * Holds the output of recordToTags, or "" when the catalog came back empty; sent as the tags
     * parameter.
     */
    private String tags;
    /**
     * Set to true only when the tag request succeeds with an empty list; while it is false
     * publicNeeds runs the tag checks, including while the request is still pending.
     */
    private boolean isEmpty;
    /**
     * Set by the tag request's error callback; publicNeeds refuses to submit while it is true.
     */
    private boolean tagsLoadFailed;


    /**
     * 以下标签请求标识
     */
    List<IdNameCatalog> idNameCatalogList = null;

    /**
     * Message codes for the handler; only SKILL_TAGS is handled there.
     */
    private static final int SKILL_TAGS = 1;
    private static final int IMAGE_URL = 2;
    private static final int NEED_UPDATE_NOTIFY = 3;
    /**
     * recordToTags requires a selection for each group key from 1 up to this count.
     */
    private int idNameCatalogSize = 0;
    private SkillDetailChooseAdaper skillDetailChooseAdaper;
    /**
     * Entries have the form "groupId:tagId", for example "3:12"; onChoose replaces the whole list
     * on every change.
     */
    private List<String> chooseIdRecord = new ArrayList<>();

    /**
     * 以下为需求标签布局使用
     */

    private SkillChooseInterFace mChooseInterFace = new SkillChooseInterFace() {
        @Override
        public void onChoose(List<String> data) {
            // The list is replaced and every group flag is cleared, so a group the user deselected
            // does not keep a stale true; legalExtendInfoNum marks the flags again from this list.
            chooseIdRecord = data;
            resetTagsMap();
        }
    };

    /**
     * Maps a catalog group id to whether at least one of its tags is selected; the handler seeds
     * every group with false.
     */
    private Map<Integer,Boolean> tagMap = new ArrayMap<Integer,Boolean>();
    /**
     * Maps a catalog group id to its display name, used to name the missing group in legalTags'
     * toast.
     */
    private Map<Integer,String> tagMapName = new ArrayMap<Integer,String>();

    /**
     * 判断标签是否满足
     */
    private boolean legalTags(List<String> recordList){
        // Walks the group flags and stops at the first false one, showing its name; the flags are
        // current only after legalExtendInfoNum has run, which publicNeeds does first.
        boolean flag = false;
        Iterator iter = tagMap.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry entry = (Map.Entry) iter.next();
            if(!(boolean)entry.getValue()){
                Toast.makeText(this,"请选择"+tagMapName.get(entry.getKey()),Toast.LENGTH_SHORT).show();
                return flag;
            }
        }
        flag = true;
        return flag;
    }

    /**
     * 标签记录转换为 组内以 , 分隔、组间以 : 分隔的形式
     */

    private String recordToTags(List<String> recordList){
        String temp = "";
        String out = "";
        // TreeMap keeps group ids in ascending order, so the joined string lists groups by id
        // regardless of selection order.
        TreeMap<Integer,String> tagmap = new TreeMap();
        for (int i = 0; i < recordList.size(); i++) {
            String[] tags = recordList.get(i).split(":");
            // Integer.valueOf throws NumberFormatException if a record's group part is not
            // numeric.
            int bigid = Integer.valueOf(tags[0]);
            if(!tagmap.containsKey(Integer.valueOf(bigid))){
                tagmap.put(Integer.valueOf(bigid),"");
            }
            // The first tag of a group is stored bare and later ones are appended after a comma:
            // "1:5" then "1:9" yields "5" and then "5,9".
            if(tagmap.get(bigid).equals("")){
                temp = tagmap.get(bigid);
                temp = temp+tags[1];
                tagmap.put(bigid,temp);
            }else{
                temp = tagmap.get(bigid);
                temp = temp+","+tags[1];
                tagmap.put(bigid,temp);
            }
        }

        // Returns the sentinel "empty" after a toast when a required group key is missing;
        // publicNeeds checks for that exact string.
        for (int i = 0; i < idNameCatalogSize; i++) {
            if(!tagmap.containsKey(i+1)){
                Toast.makeText(this,"请至少选择一项"+idNameCatalogList.get(i).getName(),Toast.LENGTH_LONG).show();
                out="empty";
                return out;
            }
        }

        // Prints each group's tag list to standard output.
        for (Iterator iterator = tagmap.keySet().iterator();iterator.hasNext();) {
            String value = tagmap.get(iterator.next());
            System.out.println(value);
        }

        // Groups are joined with ':'; records ["1:5","2:7","1:9"] produce "5,9:7".
        for (Integer item : tagmap.keySet()) {
            if(out.equals("")){
                out = out+tagmap.get(item);
            }else{
                out = out+":"+tagmap.get(item);
            }
        }
        return out;
    }


    @Override
    protected int rootView() {
        return R.layout.activity_release_needs_details_more;
    }


    @Override
    protected void initView() {
        tv_common_head_title = ((TextView) findViewById(R.id.toolbar_title));
        tv_common_head_title.setText("发布需求");
        Bundle bundle = getIntent().getExtras();
        id = bundle.getInt("ID", 0);
        fromWhere = bundle.getInt("FROM", 1);
        needName = bundle.getString("NEED");
        tvNeedsTitle.setText(needName);
        // Token and user id come from stored preferences and are sent with every request on this
        // screen.
        token = SpUtils.getString(getApplicationContext(), "tokens");
        userid = SpUtils.getString(getApplicationContext(), "userid");
        // Only a placeholder; publicNeeds always sends the current time as orderTime.
        tvNeedsTime.setText("默认为当前时间");
        edittextWatch();

    }

    @Override
    protected void setUpView() {
        //获取经纬度
        latitude = SpUtils.getString(App.getInstance(), "LOCATION_LAT");
        // Coordinates are kept as the stored strings and forwarded unchanged as lat and lon.
        longitude = SpUtils.getString(App.getInstance(), "LOCATION_LON");
    }

    @Override
    protected void initData() {

        //有效期切换
        needYouxiaoqo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The chosen button turns white and the other turns hint-colored; seven days maps
                // to 2 and one day to 1.
                if (checkedId == btnQitian.getId()) {
                    btnQitian.setTextColor(getResources().getColor(R.color.white));
                    btnYitian.setTextColor(getResources().getColor(R.color.hint_color));
                    ordervalidtpye = 2;
                }
                if (checkedId == btnYitian.getId()) {
                    btnYitian.setTextColor(getResources().getColor(R.color.white));
                    btnQitian.setTextColor(getResources().getColor(R.color.hint_color));
                    ordervalidtpye = 1;
                }
            }
        });
        //性别分类
        needXingbie.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == btnSex.getId()) {
                    btnSex.setTextColor(getResources().getColor(R.color.white));
                    btnSexMan.setTextColor(getResources().getColor(R.color.hint_color));
                    btnSexWoman.setTextColor(getResources().getColor(R.color.hint_color));
                    sexual = 0;
                }
                if (checkedId == btnSexMan.getId()) {
                    btnSexMan.setTextColor(getResources().getColor(R.color.white));
                    btnSex.setTextColor(getResources().getColor(R.color.hint_color));
                    btnSexWoman.setTextColor(getResources().getColor(R.color.hint_color));
                    sexual = 1;
                }
                if (checkedId == btnSexWoman.getId()) {
                    btnSexWoman.setTextColor(getResources().getColor(R.color.white));
                    btnSexMan.setTextColor(getResources().getColor(R.color.hint_color));
                    btnSex.setTextColor(getResources().getColor(R.color.hint_color));
                    sexual = 2;
                }
            }
        });
        //服务方式
        needFuwufangshi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Mode 1 leaves the service-mode layout's visibility unchanged, while modes 2 and
                // 3 hide it.
                if (checkedId == btnServiceTomeNeeds.getId()) {
                    type = 1;
                    btnServiceTomeNeeds.setTextColor(getResources().getColor(R.color.white));
                    btnServiceForyouNeeds.setTextColor(getResources().getColor(R.color.hint_color));
                    btnServiceOnlineNeeds.setTextColor(getResources().getColor(R.color.hint_color));
                }
                if (checkedId == btnServiceForyouNeeds.getId()) {
                    type = 2;
                    btnServiceForyouNeeds.setTextColor(getResources().getColor(R.color.white));
                    btnServiceTomeNeeds.setTextColor(getResources().getColor(R.color.hint_color));
                    btnServiceOnlineNeeds.setTextColor(getResources().getColor(R.color.hint_color));
                    llDetailsServiceModeNeeds.setVisibility(View.GONE);
                }
                if (checkedId == btnServiceOnlineNeeds.getId()) {
                    type = 3;
                    btnServiceOnlineNeeds.setTextColor(getResources().getColor(R.color.white));
                    btnServiceTomeNeeds.setTextColor(getResources().getColor(R.color.hint_color));
                    btnServiceForyouNeeds.setTextColor(getResources().getColor(R.color.hint_color));
                    llDetailsServiceModeNeeds.setVisibility(View.GONE);
                }
            }
        });
        //标签布局

        Map<String, String> map = new HashMap<>();
        // Asks for the tag catalog of this skill with type "1".
        map.put("skillid", id + "");
        map.put("type", "1");
        map.put("token", token);
        // The logged copy drops the token so the credential does not appear in the log.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.log(TAG, logMap + "");
        OkHttpUtils
                .post()
                .url("https://api.service.example/api/serviceTags.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The failure flag and toast are set on the UI thread; publicNeeds later
                        // blocks submission because of the flag.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tagsLoadFailed = true;
                                showToast("标签加载失败,请检查网络");
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        LogUtil.log(TAG, response);
                        Gson gson = new Gson();
                        // The reply is parsed once untyped to read the success flag, then again
                        // with a TypeToken because Gson needs the full generic type to build the
                        // IdNameCatalog list.
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<List<IdNameCatalog>>>() {
                                }.getType();
                                ResultBean<List<IdNameCatalog>> resultBean = gson.fromJson(response, objectType);
                                // An empty list sets isEmpty, which lets publicNeeds skip every
                                // tag check and send an empty tags value.
                                if (resultBean.getData().size() > 0) {
                                    isEmpty = false;
                                    idNameCatalogList = resultBean.getData();
                                    // The catalog is stored before the message is sent so the
                                    // handler can read it when building the adapter.
                                    hanlder.sendEmptyMessage(SKILL_TAGS);
                                } else {
                                    isEmpty = true;
                                }

                            } else if (result.getErrCode() == 403) {
                                showToast("登录超时,请重新登录");
                                back2Login();
                            }
                        }
                    }
                });
    }
    /**
     * Created while the activity is constructed on the main thread, so its messages run there,
     * where touching the RecyclerView is allowed.
     */
    private Handler hanlder = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case SKILL_TAGS:
                    // Each group starts unflagged, so publicNeeds rejects the form until a tag
                    // from each group is chosen.
                    for (IdNameCatalog idNameCatalog:idNameCatalogList) {
                        tagMap.put(idNameCatalog.getId(),false);
                        tagMapName.put(idNameCatalog.getId(),idNameCatalog.getName());
                    }

                    skillDetailChooseAdaper = new SkillDetailChooseAdaper(ReleaseNeedsDetailsMoreActivity.this,idNameCatalogList,mChooseInterFace);
                    rvNeedsDetail.setLayoutManager(new LinearLayoutManager(ReleaseNeedsDetailsMoreActivity.this));
                    rvNeedsDetail.setAdapter(skillDetailChooseAdaper);
                    break;

            }
            // Returning false lets Handler fall through to its own handleMessage after this
            // callback.
            return false;
        }
    });

    /**
     * Shows the wheel date popup at the bottom, anchored to tvNeedsTime and starting at 2016-1-1,
     * and writes the picked date into that view.
     */
    private void selectDate() {
        final String[] str = new String[10];
        WheelRecycle.ChangeDatePopwindow mChangeBirthDialog = new WheelRecycle.ChangeDatePopwindow(this);
        mChangeBirthDialog.setDate("2016", "1", "1");
        mChangeBirthDialog.showAtLocation(tvNeedsTime, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog
                .setBirthdayListener(new WheelRecycle.ChangeDatePopwindow.OnBirthListener() {

                    @Override
                    public void onClick(String year, String month, String day) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(year.substring(0, year.length() - 1))
                                .append("-")
                                .append(month.substring(0, day.length() - 1))
                                .append("-")
                                .append(day)
                        ;
                        str[0] = year + "-" + month + "-" + day;
                        str[1] = sb.toString();
                        String integer_month = null;
                        String integer_day = null;
                        // Single-digit values are zero-padded: month "3" and day "7" display as
                        // "03" and "07", while "11" is kept as is.
                        if (Integer.parseInt(month) < 10) {
                            integer_month = String.format("%02d", Integer.parseInt(month));
                        } else {
                            integer_month = month;
                        }
                        if (Integer.parseInt(day) < 10) {
                            integer_day = String.format("%02d", Integer.parseInt(day));
                        } else {
                            integer_day = day;
                        }
                        tvNeedsTime.setText(year + "-" + integer_month + "-" + integer_day);
                    }
                });
    }

    //输入提示信息
    private void edittextWatch(){
        etRelaeseNeeds.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = MAX_NUM - s.length();
                // The counter shows the trimmed length, so "  abc " displays 3/200, while the
                // limit check below uses the untrimmed length.
                wordnumber.setText(new StringBuilder().append(s.toString().trim().length()).append("/200")
                        .toString());
                //保存新输入字符时，光标在字符串中的位置
                selectionStart = etRelaeseNeeds.getSelectionStart();
                //保存新字符串结束时，光标在字符串的位置
                selectionEnd = etRelaeseNeeds.getSelectionEnd();

                // Over the limit, the watcher deletes from one before the selection start through
                // the selection end, re-sets the text and restores the cursor; setText runs the
                // watcher again on the shortened text.
                if (wordNum.length() > MAX_NUM) {
                    // 超过最大字数时删除光标前新输入的字符
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etRelaeseNeeds.setText(s);
                    etRelaeseNeeds.setSelection(tempSelection);
                    showToast("超过限定字数!");
                }
            }
        });


    }

    @Override
    @OnClick(R.id.ll_details_go)
    public void onClick(View view) {
        // ButterKnife binds this method only to ll_details_go; the ll_back case runs only if this
        // listener is attached to that view as well.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_details_go:
                publicNeeds();
                break;
        }
    }
    /**
    *@func 统计未填写的基础信息数量
    */
    private int legalBaseInfoNum(){
        int tempNum = 0;

        if(sexual==-1){
            tempNum++;
        }
        if(ordervalidtpye==-1){
            tempNum++;
        }
        if(type==-1){
            tempNum++;
        }

        String detail = etRelaeseNeeds.getText().toString().trim();
        if (detail == null || detail.equals("") || detail.length() < 5 || detail.length() > 200) {
            tempNum++;
        }
        return tempNum;
    }

    /**
     * @func 检查扩展标签信息
     *
     */
    private  int legalExtendInfoNum(){
        int tempNum = 0;
        //标记已选择的标签
        for (String item:chooseIdRecord) {
            // A record like "3:12" flags group 3; a group id absent from the catalog is added to
            // the map as true.
            tagMap.put(Integer.parseInt(item.split(":")[0]),true);
        }
        for (Map.Entry<Integer,Boolean> entry : tagMap.entrySet()) {
            if(!entry.getValue()){
                tempNum++;
            }
        }
        return tempNum;
    }

    /**
     * @func 重置tagMap的Value状态
     */
    private void resetTagsMap(){
        Iterator iter = tagMap.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry entry = (Map.Entry) iter.next();
            entry.setValue(false);
        }
    }
    /**
     * @func 发布需求
     */
    private void publicNeeds() {
         String address = "小明说不要地址";
        String orderTime;
        // orderTime is the device's current time in yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        orderTime = formatter.format(curDate);



        // Tag checks run unless the catalog was confirmed empty; a failed load stops submission
        // here.
        if(!isEmpty){
            if(tagsLoadFailed){
                showToast("标签加载失败,请检查网络");
                return;
            }
            // Only more than one missing item is rejected here; a single gap, for example only sex
            // unset giving 0 + 1 = 1, passes and is caught by a more specific check below. Both
            // counts are evaluated, so the tag flags are marked before legalTags runs.
            if(this.legalBaseInfoNum()+this.legalExtendInfoNum()>1){
                LogUtil.e(TAG,(this.legalBaseInfoNum()+this.legalExtendInfoNum())+"");
                showToast("请选择完整需求");
                return;
            }

            if(!legalTags(chooseIdRecord)){
                return;
            }

            // recordToTags has already shown its own toast when it returns the "empty" sentinel.
            tags = recordToTags(chooseIdRecord);
            if(tags.equals("empty")){
                return;
            }
        }else{
            tags = "";
        }

        // Repeats the base check so the empty-catalog path is also rejected when two or more base
        // fields are missing.
        if(this.legalBaseInfoNum()>1){
            showToast("请选择完整需求");

        }else{
            Map<String, String> map = new HashMap<>();
            map.put("token", "" + token);
            map.put("userid", "" + userid);
            map.put("skillid", "" + id);

            // Each remaining field is checked one at a time so the toast names the first missing
            // field, and the method returns before any request is sent.
            if (ordervalidtpye == -1) {
                showToast("请选择有效期");
                return;
            } else {
                map.put("ordervalidtpye", "" + ordervalidtpye);
            }

            map.put("orderTime", orderTime);
            if (sexual == -1) {
                showToast("请选择性别");
                return;
            } else {
                map.put("sexual", "" + sexual);
            }

            if (type == -1) {
                showToast("请选择服务方式");
                return;
            } else {
                map.put("type", "" + type);
            }

            if (TextUtils.isEmpty(address+"")) {
                showToast("服务地址不能为空");
                return;
            } else {
                map.put("address", "" + address);
            }

            String detail = etRelaeseNeeds.getText().toString().trim();
            // The description is checked trimmed, but the untrimmed text is what gets sent.
            if (detail == null || detail.equals("") || detail.length() < 5 || detail.length() > 200) {
                Toast.makeText(this, "请输入5~200个字符的需求描述！", Toast.LENGTH_LONG).show();
            } else {
                // The loading dialog is dismissed in both callbacks below.
                showMaterialLoading("正在发布...");
                map.put("tags", ""+tags);
                map.put("detail", "" + etRelaeseNeeds.getText().toString());
                // If a coordinate was never stored, the concatenation sends the text "null".
                map.put("lat", "" + latitude);
                map.put("lon", "" + longitude);
                Map<String, String> logMap = new HashMap<>(map);
                logMap.remove("token");
                Log.d(TAG, "ReleaseNeedsDetailsMore :" + logMap);

                OkHttpUtils
                        .post()
                        .url("https://api.service.example/api/publishrequire.action")
                        .params(map)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dissmisMaterialLoading();
                                showToast("发布失败,请检查网络");
                            }

                            @Override
                            public void onResponse(String response, int index) {
                                dissmisMaterialLoading();
                                LogUtil.log(TAG, response);
                                Gson gson = new Gson();
                                // The same two-step parse as the tag request: check success
                                // untyped, then reparse to get appRequires2.
                                ResultBean result = gson.fromJson(response, ResultBean.class);
                                if (result != null) {
                                    if (result.isSucceed()) {
                                        Type objectType = new TypeToken<ResultBean<appRequires2>>() {
                                        }.getType();
                                        ResultBean<appRequires2> resultBean = gson.fromJson(response, objectType);
                                        appRequires2 data = resultBean.getData();
                                        Integer integralAmount = data.getIntegralAmount();
                                        // The coins message appears only for a positive reward; a
                                        // null or zero amount gives the plain success toast.
                                        if (integralAmount != null && integralAmount > 0) {
                                            showToast("发布需求成功,获得" + integralAmount + "金币");
                                        } else {
                                            showToast("发布成功");
                                        }
                                        // The new requirement id is passed as a string under
                                        // "SKILLID", and finish removes this form from the back
                                        // stack.
                                        Integer requiredid = data.getRequiredid();
                                        Intent intent = new Intent(ReleaseNeedsDetailsMoreActivity.this, MyDemandActivity.class);
                                        intent.putExtra("SKILLID", requiredid.toString());
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        // On failure the server's own message is shown and the
                                        // form stays open for another attempt.
                                        showToast(result.getErrMsg());
                                    }
                                }
                            }
                        });
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
