/*
 * Collects a detailed shop address and returns it to the caller as an activity result. initView
 * reads an AddressEntity and an edit flag from the launching intent and shows the entity's contact
 * as the title. On submit, non-blank text is written into that entity's addressDetail, the entity
 * is returned under "shopAddress" with RESULT_OK, and the screen closes; blank text only shows a
 * toast.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.AddressEntity;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.widget.EaseTitleBar;

/**
 * 添加地址
 */

public class AddAddressActivity extends AppCompatActivity implements View.OnClickListener {
    private EaseTitleBar easeTitleBar;
    private TextView tv_address_title;
    private Button btn_submit;
    /**
     * Entity read from the "shopAddress" extra; submit fills in its addressDetail and sends it
     * back under the same key.
     */
    private AddressEntity shopAddress;
    private EditText et_add_address;
    private int edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        initView();

        initListener();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        easeTitleBar = (EaseTitleBar) findViewById(R.id.easeTitle);
        tv_address_title = (TextView) findViewById(R.id.tv_address_title);
        et_add_address = (EditText) findViewById(R.id.et_add_address);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        // The launching intent must carry extras, since the bundle is read without a null check;
        // "edit" falls back to 0 when it is absent.
        Bundle bundleExtra = getIntent().getExtras();
        shopAddress = (AddressEntity) bundleExtra.getSerializable("shopAddress");
        edit = bundleExtra.getInt("edit", 0);
        // The title changes only when both the entity and its contact are present; otherwise the
        // layout's own text stays.
        if (shopAddress != null &&shopAddress.contact!=null) {
            tv_address_title.setText(shopAddress.contact);
        }
    }

    /**
     * 监听
     */
    private void initListener() {
        easeTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // trim() makes input of only spaces count as empty, so "   " goes to the toast
                // branch, while "  A1  " is accepted and stored untrimmed.
                if(et_add_address.getText().toString()!=null
                        &&!et_add_address.getText().toString().trim().equals("")){
                    // Both branches store the text and set the same result, so the caller receives
                    // the same data whether edit is 0 or not.
                    if (edit != 0) {
                        shopAddress.addressDetail = et_add_address.getText().toString();
                        Intent intent = new Intent(AddAddressActivity.this, SettingNewAddress.class);
                        intent.putExtra("shopAddress", shopAddress);
                        setResult(RESULT_OK,intent);

                    } else {
                        shopAddress.addressDetail = et_add_address.getText().toString();
                        Intent intent = new Intent(AddAddressActivity.this, SettingNewAddress.class);
                        intent.putExtra("shopAddress", shopAddress);
                        setResult(RESULT_OK,intent);
                    }
                    finish();
                }else{
                    ToastUtil.showShort(this,"请填写店铺的详细地址");
                }

                break;
        }
    }
}
