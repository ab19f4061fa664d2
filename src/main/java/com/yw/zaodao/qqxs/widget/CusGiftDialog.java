/*
 * Shows a centered, full-width dialog with a count text that closes when its image is tapped. The
 * constructor stores the count and immediately builds the view, click handler and window settings.
 * show and dismiss notify an optional ShowOrHintListener after the base dialog has acted.
 */
package com.yw.zaodao.qqxs.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

public class CusGiftDialog extends Dialog {
    private ImageView imageView;
    private TextView countTv;

    /**
     * Set only in the constructor and shown once during init, so a new count needs a new dialog.
     */
    private String count;

    public void setShowOrHintListener(ShowOrHintListener showOrHintListener) {
        this.showOrHintListener = showOrHintListener;
    }
    ShowOrHintListener showOrHintListener;
    public CusGiftDialog(@NonNull Context context,String count) {
        super(context, R.style.select_data_time_dialog);
        this.count=count;
        init();
    }

    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scrip_hint, null);
        imageView = ((ImageView) view.findViewById(R.id.image));
        countTv = (TextView) view.findViewById(R.id.count);
        // initView runs before setContentView; that works because it touches only views already
        // found in the inflated tree.
        initView();
        setContentView(view);
        configurationWindow();
    }

    private void initView(){
        countTv.setText(count);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CusGiftDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismissal through this method, including the image tap, reaches the listener if
        // one was set after construction.
        if(showOrHintListener!=null)showOrHintListener.dismiss();
    }

    @Override
    public void show() {
        super.show();
        if(showOrHintListener!=null)showOrHintListener.show();

    }

    private void configurationWindow(){
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width becomes MATCH_PARENT; the height keeps whatever the window attributes
        // already held.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public interface ShowOrHintListener{
        void show();
        void dismiss();
    }
}
