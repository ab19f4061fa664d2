/*
 * Lets the user search a shop's goods by typing a keyword or tapping a past one. Past keywords are
 * kept through SpUtils under one key. onCreate wires the back, search and clear controls, the
 * keyboard search action and the history list, then loads saved keywords with showHistory. Every
 * search path ends in search. That method trims and checks the key, appends it to the saved
 * history, reloads the list and opens the result screen with this activity's extras passed on.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.databinding.ActivityShopGoodSearchBinding;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 店内商品搜索：输入关键字或点历史记录，带上本店的商品列表打开 ShopGoodSearchResultActivity
 */
public class ShopGoodSearchActivity extends AppCompatActivity implements View.OnClickListener {
    // 历史记录存为一个以 ":" 分隔的字符串
    private static final String KEY_HISTORY = "key_shop_good_history";
    private ActivityShopGoodSearchBinding binding;
    /**
     * In-memory copy of the saved keywords. The ArrayAdapter wraps this same list object, so
     * showHistory refills it in place and must not replace it.
     */
    private List<String> history = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_good_search);
        binding.ivBack.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString());
                }
                return false;
            }
        });
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, history);
        binding.lvHistory.setAdapter(historyAdapter);
        binding.lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter shows, so it maps straight to the
                // tapped keyword; the field is filled too, so the text matches what is searched.
                String key = history.get(position);
                binding.etSearch.setText(key);
                search(key);
            }
        });
        showHistory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_search:
                search(binding.etSearch.getText().toString());
                break;
            case R.id.tv_clear:
                // Clearing overwrites the stored string, and showHistory reloads from it. The list
                // then empties and the header and clear button hide.
                SpUtils.putString(this, KEY_HISTORY, "");
                showHistory();
                break;
        }
    }

    private void showHistory() {
        // The list is rebuilt from storage each time, so it always mirrors what was last saved.
        history.clear();
        String keys = SpUtils.getString(this, KEY_HISTORY);
        // The emptiness check matters because "".split(":") yields one blank entry. Example:
        // stored "tea:milk" splits into two rows, while a cleared value adds none.
        if (!StringUtil.isEmpty(keys)) {
            history.addAll(Arrays.asList(keys.split(":")));
        }
        historyAdapter.notifyDataSetChanged();
        // The history header and the clear button share one visibility: both are hidden when there
        // are no keywords.
        int visibility = history.isEmpty() ? View.GONE : View.VISIBLE;
        binding.tvHistory.setVisibility(visibility);
        binding.tvClear.setVisibility(visibility);
    }

    private void search(String key) {
        // Trimming first means a key of only spaces counts as empty, and surrounding spaces never
        // reach history or the result page.
        key = key.trim();
        if (StringUtil.isEmpty(key)) {
            Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        // 含分隔符 ":" 的关键字不存入历史记录
        if (!history.contains(key) && !key.contains(":")) {
            // Example: with history [tea, milk], searching "rice" stores "tea:milk:rice".
            // Searching "tea" again writes nothing, so entries stay unique and in first-searched
            // order.
            history.add(key);
            SpUtils.putString(this, KEY_HISTORY, TextUtils.join(":", history));
        }
        showHistory();
        // 店铺 id、配送费和本店商品列表原样转给结果页
        startActivity(new Intent(this, ShopGoodSearchResultActivity.class).putExtras(getIntent()).putExtra("search_key", key));
    }
}
