/*
 * Feedback form with three mutually exclusive problem categories and a description box with a live
 * character counter. initView attaches a TextWatcher that rewrites the count after every edit.
 * onViewClicked closes the screen, moves the category check mark, or, for Next, checks the length
 * of the description. It then shows a toast that either rejects the text or confirms submission.
 * The chosen category is held only in the visibility of the check icons.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;

public class ShopFeedBackActivity extends BaseActivity {

    @BindView(R.id.toolbar_goBack)
    ImageView toolbarGoBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionIb)
    ImageButton toolbarActionIb;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;
    @BindView(R.id.ll_question_product)
    LinearLayout llQuestionProduct;
    @BindView(R.id.ll_question_account)
    LinearLayout llQuestionAccount;
    @BindView(R.id.ll_question_other)
    LinearLayout llQuestionOther;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_product_selected)
    ImageView ivProductSelected;
    @BindView(R.id.iv_account_selected)
    ImageView ivAccountSelected;
    @BindView(R.id.iv_other_selected)
    ImageView ivOtherSelected;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_des_count)
    TextView tvDesCount;
    private int problemtype;
    /**
     * Set to this in initView and used as the Toast context in onViewClicked.
     */
    private Context mContext;
    private AlertDialog.Builder builder;

    @Override
    protected int rootView() {
        return R.layout.activity_shop_feed_back;
    }

    @Override
    public void initView() {
        mContext = this;

        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole text after every change, so 14 typed characters show 14/700. In
                // this listener, 700 is only part of the label text.
                tvDesCount.setText(s.toString().length()+"/700");
            }
        });


    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        toolbarTitle.setText("意见反馈");
    }

    @OnClick({R.id.toolbar_goBack, R.id.ll_question_product, R.id.ll_question_account, R.id.ll_question_other, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_goBack:
                finish();
                break;
            case R.id.ll_question_product:
                // Each category case shows its own check mark and hides the other two, so exactly
                // one of the three marks is visible after any category tap.
                ivProductSelected.setVisibility(View.VISIBLE);
                ivAccountSelected.setVisibility(View.GONE);
                ivOtherSelected.setVisibility(View.GONE);
                break;
            case R.id.ll_question_account:
                ivAccountSelected.setVisibility(View.VISIBLE);
                ivProductSelected.setVisibility(View.GONE);
                ivOtherSelected.setVisibility(View.GONE);
                break;
            case R.id.ll_question_other:
                ivOtherSelected.setVisibility(View.VISIBLE);
                ivProductSelected.setVisibility(View.GONE);
                ivAccountSelected.setVisibility(View.GONE);
                break;
            case R.id.btn_next:
                // Rejects empty text and any text shorter than 15 characters, counted by
                // String.length. For example, 14 characters bring the minimum-length toast and 15
                // bring the confirmation.
                if (TextUtils.isEmpty(etDes.getText().toString())||etDes.getText().toString().length()<15) {
                    Toast.makeText(mContext, "问题描述不能少于15个字", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext, "问题已经提交,我们将在第一时间处理您的问题", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
