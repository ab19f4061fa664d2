/*
 * Binds a ProfessionalActivity's view fields to views found in its layout, sends clicks on fifteen
 * of those views to the activity's handler methods, and undoes all of this on unbind. The
 * constructor looks up each view through the Finder and assigns it to the target's field. For each
 * clickable view it also keeps the View in a private field and installs a
 * DebouncingOnClickListener that calls a handler. unbind may run only once after construction: it
 * nulls the target's fields, detaches every stored listener and clears target, so a second call
 * throws.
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

/**
 * T lets the binding serve ProfessionalActivity or a subclass of it, and every listener below
 * calls handlers on this same target.
 */
public class ProfessionalActivity_ViewBinding<T extends ProfessionalActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it has already
   * run.
   */
  protected T target;

  /**
   * Each of these fifteen fields holds one clickable view so that unbind can remove its listener
   * later; the constructor sets them and only unbind clears them.
   */
  private View view2131296313;

  private View view2131296331;

  private View view2131296341;

  private View view2131296308;

  private View view2131296309;

  private View view2131296310;

  private View view2131296462;

  private View view2131296464;

  private View view2131296465;

  private View view2131296547;

  private View view2131297252;

  private View view2131297986;

  private View view2131298075;

  private View view2131296307;

  private View view2131297080;

  /**
   * source is the object the Finder searches for views. The findRequired lookups fail instead of
   * returning null, and the quoted text names the field and method in the error, so removing any
   * of these ids from the layout breaks construction.
   */
  public ProfessionalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // view is reused for every clickable lookup: the raw View is fetched once, cast for the typed
    // field, saved in its private field, then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo1, "field 'ivPhoto1' and method 'clickPhoto1'");
    target.ivPhoto1 = finder.castView(view, R.id.iv_photo1, "field 'ivPhoto1'", UpImgView.class);
    view2131296313 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // clickPhoto1 once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on unchanged so the handler can inspect it.
        target.clickPhoto1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivPhoto2' and method 'clickPhoto2'");
    target.ivPhoto2 = finder.castView(view, R.id.iv_back, "field 'ivPhoto2'", UpImgView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoto2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_self, "field 'ivSelf' and method 'clickSelfImg'");
    target.ivSelf = finder.castView(view, R.id.iv_self, "field 'ivSelf'", UpImgView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelfImg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_honor1, "field 'ivHonor1' and method 'clickHonor1'");
    target.ivHonor1 = finder.castView(view, R.id.iv_honor1, "field 'ivHonor1'", UpImgView.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHonor1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_honor2, "field 'ivHonor2' and method 'clickHonor2'");
    target.ivHonor2 = finder.castView(view, R.id.iv_honor2, "field 'ivHonor2'", UpImgView.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHonor2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_honor3, "field 'ivHonor3' and method 'clickHonor3'");
    target.ivHonor3 = finder.castView(view, R.id.iv_honor3, "field 'ivHonor3'", UpImgView.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHonor3(p0);
      }
    });
    // Views used only for input or display, like this price field, get a typed field but no
    // listener and no saved reference, so unbind only has to null them.
    target.etServerPrice = finder.findRequiredViewAsType(source, R.id.et_price, "field 'etServerPrice'", EditText.class);
    // rb1, rb2 and rb3 each get their own click handler, while the RadioGroup rgTime further down
    // is bound without any listener.
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'clickRb1'");
    target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRb1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'clickRb2'");
    target.rb2 = finder.castView(view, R.id.rb_2, "field 'rb2'", RadioButton.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRb2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_3, "field 'rb3' and method 'clickRb3'");
    target.rb3 = finder.castView(view, R.id.rb_3, "field 'rb3'", RadioButton.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRb3(p0);
      }
    });
    target.rgTime = finder.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    target.etDesc = finder.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // recordButton is cast only to TextView, so the activity's field needs nothing beyond TextView
    // behaviour from this view.
    view = finder.findRequiredView(source, R.id.recordButton, "field 'recordButton' and method 'clickRecordButton'");
    target.recordButton = finder.castView(view, R.id.recordButton, "field 'recordButton'", TextView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecordButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'clickDeleteRecord'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteRecord(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'clickSafe'");
    target.tvSafe = finder.castView(view, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    view2131297986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickSafe takes no argument, unlike the other handlers, so the clicked view is not
        // passed on here.
        target.clickSafe();
      }
    });
    view = finder.findRequiredView(source, R.id.pb_commit, "field 'pbCommit' and method 'clickCommit'");
    target.pbCommit = finder.castView(view, R.id.pb_commit, "field 'pbCommit'", Button.class);
    view2131298075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit(p0);
      }
    });
    target.sv = finder.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.ivPlay = finder.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.etServerTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etServerTitle'", EditText.class);
    // The view with id rl_service is cast to LinearLayout, so binding fails if the layout puts a
    // view of another type at that id.
    view = finder.findRequiredView(source, R.id.rl_service, "field 'llService' and method 'clickService'");
    target.llService = finder.castView(view, R.id.rl_service, "field 'llService'", LinearLayout.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService(p0);
      }
    });
    target.tvServer = finder.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    view = finder.findRequiredView(source, R.id.tb_drink, "field 'tbDrink' and method 'clickDrink'");
    target.tbDrink = finder.castView(view, R.id.tb_drink, "field 'tbDrink'", ToggleButton.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDrink(p0);
      }
    });
  }

  /**
   * target is read and checked first: if it is null, unbind has already run, and the method throws
   * before it touches any view.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views, so the activity no longer
    // keeps them reachable through those fields.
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

    // Each listener is detached before its reference is dropped. The anonymous listener captures
    // target, so leaving it attached would keep the activity reachable from the view.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297986.setOnClickListener(null);
    view2131297986 = null;
    view2131298075.setOnClickListener(null);
    view2131298075 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;

    // Clearing target last marks this binding as used up, which the null check at the top of
    // unbind depends on.
    this.target = null;
  }
}
