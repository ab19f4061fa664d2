/*
 * Binds the views of an EntertainmentActivity layout to the activity's fields and routes their
 * clicks to its handler methods, then undoes all of it in unbind. The constructor looks up each
 * view in source through the Finder and casts it to the field's type. For each clickable view it
 * also keeps the View in a private field and installs a DebouncingOnClickListener that forwards
 * the click to a method on target. unbind must come after the constructor and may run only once:
 * it nulls every bound field, removes each stored listener, and finally drops target.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.UpImgView;

public class EntertainmentActivity_ViewBinding<T extends EntertainmentActivity> implements Unbinder {
    /**
     * Activity that receives the views; it is null after unbind, and that is how unbind detects a
     * repeat call.
     */
    protected T target;

    /**
     * Each of these fields holds one clickable view so that unbind can remove the listener set on
     * it; they are used only by the constructor and unbind.
     */
    private View view2131755391;

    private View view2131755392;

    private View view2131755393;

    private View view2131755394;

    private View view2131755395;

    private View view2131755396;

    private View view2131755407;

    private View view2131755408;

    private View view2131755409;

    private View view2131755413;

    private View view2131755415;

    private View view2131755419;

    private View view2131755420;

    private View view2131755400;

    private View view2131755418;

    /**
     * findRequiredView and findRequiredViewAsType throw if the id is not found in source. The
     * quoted description string is used only to word that error, so one missing view aborts the
     * whole binding.
     */
    public EntertainmentActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Scratch reference reused for every clickable view: it is stored in its own field before
        // being reassigned, or unbind could not reach the earlier views.
        View view;
        target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Clickable views take two steps: first a plain findRequiredView, then castView, which
        // checks the type against the field's declared class.
        view = finder.findRequiredView(source, R.id.iv_photo1, "field 'ivPhoto1' and method 'clickPhoto1'");
        target.ivPhoto1 = finder.castView(view, R.id.iv_photo1, "field 'ivPhoto1'", UpImgView.class);
        view2131755391 = view;
        // The anonymous listener captures the constructor's final target, not this.target, so it
        // keeps calling the activity after unbind nulls the field; this is why unbind must clear
        // every listener. The debouncing base class drops a click that follows another before the
        // main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhoto1(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivPhoto2' and method 'clickPhoto2'");
        target.ivPhoto2 = finder.castView(view, R.id.iv_back, "field 'ivPhoto2'", UpImgView.class);
        view2131755392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhoto2(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_self, "field 'ivSelf' and method 'clickSelfImg'");
        target.ivSelf = finder.castView(view, R.id.iv_self, "field 'ivSelf'", UpImgView.class);
        view2131755393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSelfImg(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_honor1, "field 'ivHonor1' and method 'clickHonor1'");
        target.ivHonor1 = finder.castView(view, R.id.iv_honor1, "field 'ivHonor1'", UpImgView.class);
        view2131755394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHonor1(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_honor2, "field 'ivHonor2' and method 'clickHonor2'");
        target.ivHonor2 = finder.castView(view, R.id.iv_honor2, "field 'ivHonor2'", UpImgView.class);
        view2131755395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHonor2(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_honor3, "field 'ivHonor3' and method 'clickHonor3'");
        target.ivHonor3 = finder.castView(view, R.id.iv_honor3, "field 'ivHonor3'", UpImgView.class);
        view2131755396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHonor3(p0);
            }
        });
        // Views with no click handler are looked up and cast in one call and are not kept in a
        // private field, so unbind only nulls them on the activity.
        target.etServerPrice = finder.findRequiredViewAsType(source, R.id.et_price, "field 'etServerPrice'", EditText.class);
        view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'clickRb1'");
        target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
        view2131755407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRb1(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'clickRb2'");
        target.rb2 = finder.castView(view, R.id.rb_2, "field 'rb2'", RadioButton.class);
        view2131755408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRb2(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_3, "field 'rb3' and method 'clickRb3'");
        target.rb3 = finder.castView(view, R.id.rb_3, "field 'rb3'", RadioButton.class);
        view2131755409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRb3(p0);
            }
        });
        // The group itself gets no listener here; rb1 to rb3 each forward their own clicks to
        // their own methods.
        target.rgTime = finder.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
        target.etDesc = finder.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        view = finder.findRequiredView(source, R.id.recordButton, "field 'recordButton' and method 'clickRecordButton'");
        target.recordButton = finder.castView(view, R.id.recordButton, "field 'recordButton'", TextView.class);
        view2131755413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRecordButton(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'clickDeleteRecord'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view2131755415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDeleteRecord(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'clickSafe'");
        target.tvSafe = finder.castView(view, R.id.tv_safe, "field 'tvSafe'", TextView.class);
        view2131755419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // clickSafe takes no argument, so the clicked view is not passed on, unlike the
                // other handlers.
                target.clickSafe();
            }
        });
        view = finder.findRequiredView(source, R.id.pb_commit, "field 'pbCommit' and method 'clickCommit'");
        target.pbCommit = finder.castView(view, R.id.pb_commit, "field 'pbCommit'", Button.class);
        view2131755420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCommit(p0);
            }
        });
        target.sv = finder.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.ivPlay = finder.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.etServerTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etServerTitle'", EditText.class);
        view = finder.findRequiredView(source, R.id.rl_service, "field 'llService' and method 'clickService'");
        target.llService = finder.castView(view, R.id.rl_service, "field 'llService'", LinearLayout.class);
        view2131755400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickService(p0);
            }
        });
        target.tvServer = finder.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
        view = finder.findRequiredView(source, R.id.tb_drink, "field 'tbDrink' and method 'clickDrink'");
        target.tbDrink = finder.castView(view, R.id.tb_drink, "field 'tbDrink'", ToggleButton.class);
        view2131755418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDrink(p0);
            }
        });
    }

    /**
     * Releases the bindings in three steps: the activity fields, then the stored listeners, then
     * target.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field the constructor assigned is nulled, so the activity no longer refers to the
        // layout's views after unbinding.
        target.toolbarTitle = null;
        target.ivPhoto1 = null;
        target.ivPhoto2 = null;
        target.ivSelf = null;
        target.ivHonor1 = null;
        target.ivHonor2 = null;
        target.ivHonor3 = null;
        target.etServerPrice = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.rgTime = null;
        target.etDesc = null;
        target.recordButton = null;
        target.ivDelete = null;
        target.tvSafe = null;
        target.pbCommit = null;
        target.sv = null;
        target.ivPlay = null;
        target.etServerTitle = null;
        target.llService = null;
        target.tvServer = null;
        target.tbDrink = null;

        // Removing the listener breaks the link view → listener → activity held through the
        // captured target; each view field is then nulled. The order of the 15 pairs does not
        // matter.
        view2131755391.setOnClickListener(null);
        view2131755391 = null;
        view2131755392.setOnClickListener(null);
        view2131755392 = null;
        view2131755393.setOnClickListener(null);
        view2131755393 = null;
        view2131755394.setOnClickListener(null);
        view2131755394 = null;
        view2131755395.setOnClickListener(null);
        view2131755395 = null;
        view2131755396.setOnClickListener(null);
        view2131755396 = null;
        view2131755407.setOnClickListener(null);
        view2131755407 = null;
        view2131755408.setOnClickListener(null);
        view2131755408 = null;
        view2131755409.setOnClickListener(null);
        view2131755409 = null;
        view2131755413.setOnClickListener(null);
        view2131755413 = null;
        view2131755415.setOnClickListener(null);
        view2131755415 = null;
        view2131755419.setOnClickListener(null);
        view2131755419 = null;
        view2131755420.setOnClickListener(null);
        view2131755420 = null;
        view2131755400.setOnClickListener(null);
        view2131755400 = null;
        view2131755418.setOnClickListener(null);
        view2131755418 = null;

        // Done last, so the guard above rejects any later call.
        this.target = null;
    }
}
