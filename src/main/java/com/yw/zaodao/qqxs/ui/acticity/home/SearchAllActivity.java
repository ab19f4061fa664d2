/*
 * Runs a search screen whose single RecyclerView switches between two adapters: a two-column grid
 * of saved keywords and a linear list of sectioned results. The keyword history is persisted
 * through SpUtils under "key_history_word" and mirrored in keyStr. A search from the keyboard adds
 * the query to the history if it is new, then posts it to the server. The response fills
 * sectionSearchInfoList, which searchAllAdapter shares, and the view switches to results. Emptying
 * the text box switches back to the history grid. Requests are tagged with the activity, and
 * pending ones are cancelled before each new request and on pause.
 */
package com.yw.zaodao.qqxs.ui.acticity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.SearchAllAdapter;
import com.yw.zaodao.qqxs.adapter.SearchKeyAdapter;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.SearchInfo;
import com.yw.zaodao.qqxs.models.bean.SectionHistoryKey;
import com.yw.zaodao.qqxs.models.bean.SectionSearchInfo;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopGoodActivity2;
import com.yw.zaodao.qqxs.ui.acticity.fabu.SkillDetailsActivity;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SearchAllActivity extends PermissionActivity {
    private static final String TAG = "SearchAllActivity";
    int flag;
    @BindView(R.id.search_all_et)
    EditText searchAllEt;
    @BindView(R.id.search_all_cancel)
    TextView searchAllCancel;
    @BindView(R.id.search_all_recyclerview)
    RecyclerView searchAllRecyclerview;

    SearchAllAdapter searchAllAdapter;
    /**
     * searchAllAdapter holds this exact list, so it must be changed in place with clear and addAll
     * and never reassigned, or the adapter would keep showing a stale list.
     */
    List<SectionSearchInfo> sectionSearchInfoList;

    SearchKeyAdapter searchKeyAdapter;
    /**
     * Shared with searchKeyAdapter in the same way as sectionSearchInfoList, and rebuilt in place
     * by setKeywordForRecyclerview.
     */
    List<SectionHistoryKey> searchKey;

    /**
     * In-memory copy of the persisted history string, used to detect duplicates before a keyword
     * is appended. It is reloaded each time the history grid is rebuilt.
     */
    String keyStr = "";



    @Override
    protected int rootView() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void initView() {
        configSearchEdit();
    }

    @Override
    protected void setUpView() {
        sectionSearchInfoList = new ArrayList<>();
        searchKey = new ArrayList<>();
        // Each adapter gets two layouts, one for item rows and one for section title rows.
        searchAllAdapter = new SearchAllAdapter(this, searchAllRecyclerview, R.layout.item_search_shop, R.layout.item_title, sectionSearchInfoList);
        searchAllAdapter.setSearchAllClickListener(new SearchAllAdapter.SearchAllClickListener() {
            @Override
            public void searchAllClickMoreCallback(int type) {
                // The section type picks which "more" screen opens. Each screen receives the
                // current text box contents as both its title and its search key.
                switch (type) {
                    case 0:
                        startActivity(new Intent(SearchAllActivity.this, SearchMoreActivity.class).putExtra("title", searchAllEt.getText().toString()).putExtra("key", searchAllEt.getText().toString()));
                        break;
                    case 1:
                        startActivity(new Intent(SearchAllActivity.this, SearchMoreShopsActivity.class).putExtra("title", searchAllEt.getText().toString()).putExtra("key", searchAllEt.getText().toString()));
                        break;
                    case 2:
                        //商城商品
                        startActivity(new Intent(SearchAllActivity.this, SearchWaresActivity.class).putExtra("title", searchAllEt.getText().toString()).putExtra("key", searchAllEt.getText().toString()));
                        break;

                }
            }

            @Override
            public void searchAllClickItemCallback(int serviceid, String userid, int type) {
                // 0 服务， 1原创品牌，2推荐商家
                switch (type) {
                    case 0:
                        startActivity(new Intent(SearchAllActivity.this, SkillDetailsActivity.class).putExtra("userid", userid).putExtra("serviceid", serviceid));
                        break;
                    case 1:
                        //原创品牌的商店
                        startActivity(new Intent(SearchAllActivity.this, ShopGoodActivity2.class).putExtra("shopid", Integer.parseInt(userid)));
                        break;
                    case 2:
                        //推荐的第三方商家
                        startActivity(new Intent(SearchAllActivity.this, ShopGoodActivity2.class).putExtra("shopid", Integer.parseInt(userid)));
                        break;
                }
            }
        });

        searchKeyAdapter = new SearchKeyAdapter(this, searchAllRecyclerview, R.layout.item_textview, R.layout.item_title, searchKey);
        searchKeyAdapter.setSearchKeyClickListener(new SearchKeyAdapter.SearchKeyClickListener() {
            @Override
            public void searchKeyClickItemCallback(String keyWord) {
                // Tapping a saved keyword fills the box and puts the cursor at its end, then
                // searches directly. It is not added to the history again, since it came from
                // there. The text is non-empty, so the TextWatcher does not switch back to
                // history.
                searchAllEt.setText(keyWord);
                searchAllEt.setSelection(keyWord.length());
                getDataFromServer(keyWord);
            }

            @Override
            public void searchKeyCleanHisCallback() {
                // Storing an empty string wipes the history. The rebuild that follows reloads
                // keyStr as empty, so the next search starts a fresh history.
                SpUtils.putString(App.getInstance(), "key_history_word", "");
                setKeywordForRecyclerview();
            }
        });
        // The screen opens on the history grid.
        setKeywordForRecyclerview();
    }

    @Override
    protected void initData() {

    }


    /**
     * Swaps in the results adapter with a vertical list and a white background, and gives the
     * adapter the keyword it was searched with.
     */
    private void setSearchForRecyclerView(String keyStr) {
        searchAllRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchAllAdapter.setKeyWord(keyStr);
        searchAllRecyclerview.setAdapter(searchAllAdapter);
        searchAllRecyclerview.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Rebuilds the history grid from preferences. If nothing is stored, searchKey stays empty,
     * with not even the title row, so the grid shows nothing.
     */
    private void setKeywordForRecyclerview() {
        searchKey.clear();
        keyStr = SpUtils.getString(App.getInstance(), "key_history_word");
        if (!StringUtil.isEmpty(keyStr)) {
            // The stored string is split on ":". For example, "tea:cake" yields the title row,
            // then "tea", then "cake". A keyword that itself contains ":" comes back as separate
            // entries.
            searchKey.addAll(transformSearchKey(keyStr.split(":")));
        }
        searchAllRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        searchAllRecyclerview.setAdapter(searchKeyAdapter);
        searchAllRecyclerview.setBackgroundColor(Color.parseColor("#F4F4F4"));
    }

    /**
     * Puts the section title row at index 0, followed by one keyword row per element in the stored
     * order.
     */
    private List<SectionHistoryKey> transformSearchKey(String[] list) {
        List<SectionHistoryKey> sectionHistoryKeyList = new ArrayList<>();
        sectionHistoryKeyList.add(new SectionHistoryKey(true, "历史记录"));
        for (String s : list) {
            sectionHistoryKeyList.add(new SectionHistoryKey(s));
        }
        return sectionHistoryKeyList;
    }


    private void configSearchEdit() {
        searchAllEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false leaves the event
                // unconsumed in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (StringUtil.isEmpty(searchAllEt.getText().toString())) {
                        showToast("请输入搜索关键字");
                    } else {
                        // history is stored as one ":"-separated string
                        if (StringUtil.isEmpty(keyStr)){
                            keyStr = searchAllEt.getText().toString();
                            SpUtils.putString(App.getInstance(), "key_history_word", searchAllEt.getText().toString());
                        }else if (!Arrays.asList(keyStr.split(":")).contains(searchAllEt.getText().toString())){
                            keyStr = keyStr + ":" + searchAllEt.getText().toString();
                            SpUtils.putString(App.getInstance(), "key_history_word", keyStr);
                        }
                        // The search runs even when the keyword was already in the history.
                        getDataFromServer(searchAllEt.getText().toString());
                    }
                }
                return false;
            }
        });
        searchAllEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box switches the view, back to the history grid. Typing text does
                // not switch to results; only a search does.
                if (StringUtil.isEmpty(s.toString())) {
                    setKeywordForRecyclerview();
                }
            }
        });
    }

    private void getDataFromServer(final String keyword) {
        // Results from the previous search are dropped before the new request.
        sectionSearchInfoList.clear();
        // Cancels any request still pending for this activity, so an older keyword's response
        // cannot append into the list after it was cleared.
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        // The "" + prefix makes each value a String; a null value would be sent as the text
        // "null".
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("keyword", "" + keyword);
        LogUtil.d(TAG, "" + params);
        HttpUtil.getInstance().postCommon(this, params, "https://api.market.example/MARKET/api/getSearchInfo.action", new CommonHttpCallback<ResultBean<SearchInfo>>() {
            @Override
            public ResultBean<SearchInfo> parse(String data) {
                LogUtil.d(TAG, data);
                Gson gson = new Gson();
                // The TypeToken keeps the generic type ResultBean<SearchInfo>, so Gson builds the
                // nested SearchInfo rather than a plain map.
                Type objectType = new TypeToken<ResultBean<SearchInfo>>() {
                }.getType();
                ResultBean<SearchInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<SearchInfo> resultBean) {
                // Results are shown only when the call succeeded and carries data. Otherwise the
                // error code and message are shown together in a toast.
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    sectionSearchInfoList.addAll(resultBean.getData().getSectionSearchInfo());
                    setSearchForRecyclerView(keyword);
                } else {
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.search_all_cancel)
    public void cancel() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending requests are cancelled when the screen leaves the foreground, so their callbacks
        // do not update a paused screen.
        HttpUtil.getInstance().cancel(this);
    }
}
