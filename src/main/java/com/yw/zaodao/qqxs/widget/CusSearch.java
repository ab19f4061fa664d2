/*
 * Custom search bar that inflates a layout holding an icon and a text field into itself. A caller
 * can read the text, set a hint and receive the whole text after every edit. Registering a
 * callback builds a new TextWatcher and attaches it to the text field. The watcher reads the
 * callback field each time the text changes, so it forwards to whichever callback is current.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;

public class CusSearch extends LinearLayout {
    ImageView cusSearchIv;
    EditText cusSearchEt;
    TextWatcher textWatcher;
    /**
     * Read by the watcher on every edit; it may be null, and then edits are ignored.
     */
    InputTextChangerListener inputTextChangerListener;

    /**
     * Each call replaces any previously attached TextWatcher with a new one. clearListener removes
     * the watcher from the latest call.
     */
    public void setInputTextChangerListener(InputTextChangerListener inputTextChangerListener) {
        this.inputTextChangerListener = inputTextChangerListener;
        setEditTextChangerListener();
    }

    public CusSearch(Context context) {
        this(context, null);
    }

    public CusSearch(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusSearch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as parent attaches the layout's views as children, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_cus_search, this);
        cusSearchIv = (ImageView) findViewById(R.id.cus_search_iv);
        cusSearchEt = (EditText) findViewById(R.id.cus_search_et);
    }

    public void setEditTextHint(String hintText) {
        cusSearchEt.setHint(hintText);
    }

    public void setEditTextHint(@StringRes int ids) {
        // Resolves the string through the application instance's resources rather than through
        // this view's context.
        cusSearchEt.setHint(App.getInstance().getResources().getString(ids));
    }

    public String getEditText() {
        return cusSearchEt.getText().toString();
    }

    private void setEditTextChangerListener() {
        clearListener();
        textWatcher = new TextWatcher() {
            long time;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text set from code, and passes the full
                // current text rather than just the changed part.
                if (inputTextChangerListener != null)
                    inputTextChangerListener.InputTextCallback(s.toString());
            }

        };
        cusSearchEt.addTextChangedListener(textWatcher);
    }

    public void clearListener() {
        // Does nothing before the first registration; afterwards it detaches only the watcher
        // currently held, and the field keeps pointing at it.
        if (textWatcher != null)
            cusSearchEt.removeTextChangedListener(textWatcher);
    }


    public interface InputTextChangerListener {
        void InputTextCallback(String str);
    }

}
