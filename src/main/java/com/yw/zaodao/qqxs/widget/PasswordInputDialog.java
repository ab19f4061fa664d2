/*
 * Wraps a MaterialDialog that shows a title and a FillBlankView for entering a password. The
 * constructor builds the dialog from its custom layout, looks up the views and wires the input
 * field. When input is finished, the field's callback forwards the text to the registered
 * InputTextFinishListener and then dismisses the dialog. The constructor also schedules the soft
 * keyboard to open 300 ms later.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.qqxs.R;

public class PasswordInputDialog {
    MaterialDialog dialog;

    Context context;

    FillBlankView passwordView;
    Button btSubmit;
    Button btReset;

    InputTextFinishListener inputTextFinishListener;

    public PasswordInputDialog(Context context, String title) {
        this.context = context;
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.view_password_dialog, false)
                .build();
        // Views are looked up on the built dialog, so these ids must exist in the custom layout; a
        // missing title view makes setText throw a NullPointerException.
        passwordView = (FillBlankView) dialog.findViewById(R.id.password_dialog_input);
        btSubmit = (Button) dialog.findViewById(R.id.password_dialog_submit);
        btReset = (Button) dialog.findViewById(R.id.password_dialog_reset);

        TextView titleTv = (TextView) dialog.findViewById(R.id.password_dialog_title);
        titleTv.setText(title);
        initPasswordInput();
    }

    private void initPasswordInput() {
        passwordView.setInputFinishListener(new FillBlankView.InputFinishListener() {
            @Override
            public void inputFinishCallback(String content) {
                // The listener is optional; the dialog is dismissed whether or not one is set.
                if (inputTextFinishListener != null) {
                    inputTextFinishListener.inputTextFinishCallback(content);
                }
                dismiss();
            }
        });
        //自动弹出键盘
        passwordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod(passwordView);
            }
        }, 300);
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public void setInputTextFinishListener(InputTextFinishListener inputTextFinishListener) {
        this.inputTextFinishListener = inputTextFinishListener;
    }

    public interface InputTextFinishListener {
        void inputTextFinishCallback(String content);
    }

    /**
     * The field is made focusable and given focus before the input method is asked to show,
     * because showSoftInput acts on the focused view.
     */
    private void showInputMethod(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 0);
    }
}
