/*
 * A bottom-anchored, full-width dialog offering three choices: image post, voice post, or going
 * back. The constructor inflates the layout, binds its views and click handlers through
 * ButterKnife, sets the layout as content and then sizes the window. The first two choices report
 * an index to the SelectReleasDynamicsListener and close the dialog; back only closes it.
 */
package com.yw.zaodao.qqxs.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;

public class ReleaseDynamicsDialog extends Dialog {

    @BindView(R.id.release_image_dynamics_ll)
    LinearLayout releaseImageDynamicsLl;
    @BindView(R.id.release_voice_dynamic_ll)
    LinearLayout releaseVoiceDynamicLl;
    @BindView(R.id.release_dynamic_back_ll)
    LinearLayout releaseDynamicBack;


    /**
     * Receives 0 for the image choice and 1 for the voice choice.
     */
    SelectReleasDynamicsListener selectReleasDynamicsListener;

    public ReleaseDynamicsDialog(Context context, SelectReleasDynamicsListener selectReleasDynamicsListener) {
        super(context, R.style.release_dialog);
        this.selectReleasDynamicsListener = selectReleasDynamicsListener;
        init();
    }

    private void init() {
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.view_release_dynamics,
                null);
        // Binding against the inflated view rather than the dialog lets this run before
        // setContentView.
        ButterKnife.bind(this, bottomView);
        setContentView(bottomView);
        configurationWindow();
    }


    /**
     * 配置窗口参数
     */
    private void configurationWindow() {
        // Bottom gravity with MATCH_PARENT width places the window across the bottom edge of the
        // screen.
        Window select_window = getWindow();
        select_window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = select_window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        select_window.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick(R.id.release_image_dynamics_ll)
    public void releaseImageDynamics(View view) {
        // With no listener, the tap does nothing and the dialog stays open.
        if (selectReleasDynamicsListener != null) {
            selectReleasDynamicsListener.selectDynamicsCallback(0);
            dismiss();
        }
    }

    @OnClick(R.id.release_voice_dynamic_ll)
    public void releaseVoiceDynamic(View view) {
        if (selectReleasDynamicsListener != null) {
            selectReleasDynamicsListener.selectDynamicsCallback(1);
            dismiss();
        }
    }

    @OnClick(R.id.release_dynamic_back_ll)
    public void back() {
        dismiss();
    }

    public interface SelectReleasDynamicsListener {
        void selectDynamicsCallback(int index);
    }
}
