/*
 * Single-field editor for one profile attribute, chosen by an int code in the launching Intent.
 * The typed text goes back to the caller through setResult. The code picks the title and hint, the
 * input limits and, for height and weight, a numeric check on submit. A missing code shows a
 * message and closes the screen.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.util.StringUtil;

public class EditInfoActivity extends BaseActivity {
    /**
     * Type codes the caller passes under this class's full name; -1 means no code was given.
     */
    public final static int EDIT_WEIGHT=1;
    public final static int EDIT_HEIGHT=2;
    public final static int EDIT_SIGN=3;
    public final static int EDIT_CONSTELLATION=4;
    public final static int EDIT_ADDRESS=5;
    public final static int EDIT_JOB=6;
    public final static int EDIT_NAME=7;
    @BindView(R.id.edit_info_et)
    EditText editInfoEt;
    @BindView(R.id.edit_info_submit)
    AppCompatButton editInfoSubmit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int rootView() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void initView() {

        // The stored type drives every later branch, so it is set before anything reads it.
        setType(getIntent().getIntExtra(EditInfoActivity.class.getName(),-1));
        // finish() only schedules closing, so the title and filter code below still runs with type
        // -1 and an empty label.
        if(getType()==-1){
            Toast.makeText(mContext,"编辑有误",Toast.LENGTH_SHORT).show();
            finish();
        }
        toolbarTitle.setText("请填写"+getToolBarTitle());
        editInfoEt.setHint("请填写"+getToolBarTitle());
        if (getType()==EDIT_NAME){
        // Name input is capped at 12 characters, and a lone typed space is rejected. The filter
        // returns "" to drop the input and null to keep it. Pasted text with spaces passes, since
        // only an exact " " matches.
        InputFilter filter = new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return source.equals(" ")? "":null;
            }
        };
        editInfoEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12),filter});
        }else if(getType()==EDIT_SIGN){
            // Signature allows up to 30 characters and address up to 8; the other types get no
            // length limit.
            editInfoEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        }else if(getType()==EDIT_ADDRESS){
            editInfoEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        }
    }

    @Override
    protected void setUpView() {
        // Returning true consumes Enter and Space key events. A soft-keyboard action with no
        // KeyEvent returns false and keeps the default handling.
        editInfoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return keyEvent != null && (keyEvent.getKeyCode()==KeyEvent.KEYCODE_ENTER||keyEvent.getKeyCode()==KeyEvent.KEYCODE_SPACE);
            }
        });
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.edit_info_submit)
    public void clickSubmit(View view){
        if(StringUtil.isEmpty(editInfoEt.getText().toString())){
            Toast.makeText(mContext,"请输入内容",Toast.LENGTH_SHORT).show();
            return;
        }
        // Height and weight must parse as a number no larger than 1000: "175.5" passes, while
        // "1200" or "abc" shows an error and keeps the screen open.
        if(getType()==EDIT_HEIGHT||getType()==EDIT_WEIGHT){
            try {
                if (Double.parseDouble(editInfoEt.getText().toString())>1000){
                    Toast.makeText(mContext,"请正确输入",Toast.LENGTH_SHORT).show();
                    return;
                }
            }catch (Exception e){
                Toast.makeText(mContext,"请正确输入",Toast.LENGTH_SHORT).show();
                return;
            }

        }
        // With setResult only the extra matters. The text goes back under PersonHomePageAct's full
        // class name, and the caller reads it from the result Intent.
        Intent intent = new Intent(this, PersonHomePageAct.class);
        intent.putExtra(PersonHomePageAct.class.getName(),editInfoEt.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }



    /**
     * Maps the type code to a label. An unknown code gives "", so the title shows only the prompt
     * prefix.
     */
    private String getToolBarTitle() {
        String toolBarTitle ="";
        switch (getType()){
            case EDIT_ADDRESS:
                toolBarTitle= App.getInstance().getString(R.string.normal_address);
                break;
            case EDIT_JOB:
                toolBarTitle= App.getInstance().getString(R.string.job_type);
                break;
            case EDIT_CONSTELLATION:
                toolBarTitle= App.getInstance().getString(R.string.constellation);
                break;
            case EDIT_SIGN:
                toolBarTitle= App.getInstance().getString(R.string.my_signatur);
                break;
            case EDIT_HEIGHT:
                toolBarTitle= App.getInstance().getString(R.string.people_height);
                break;
            case EDIT_WEIGHT:
                toolBarTitle= App.getInstance().getString(R.string.people_weight);
                break;
            case EDIT_NAME:
                toolBarTitle= "昵称";
                break;
        }
        return toolBarTitle;
    }
}
