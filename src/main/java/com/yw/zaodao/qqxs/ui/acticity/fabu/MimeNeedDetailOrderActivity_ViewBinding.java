/*
 * Finds each bound view of MimeNeedDetailOrderActivity in the source through the Finder and
 * assigns it to the activity's field. Four clickable views also get listeners that forward to the
 * activity's onClick. unbind reverses all of this and may run only once. The four private view
 * fields keep the clickable views so unbind can detach their listeners.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class MimeNeedDetailOrderActivity_ViewBinding<T extends MimeNeedDetailOrderActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null, and that null is also how a second unbind is detected.
   */
  protected T target;

  /**
   * These four fields hold the back, minus, plus and submit views, in that order, only so unbind
   * can remove their listeners.
   */
  private View view2131755496;

  private View view2131755501;

  private View view2131755503;

  private View view2131755512;

  public MimeNeedDetailOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in separate steps because the uncast View is stored and
    // given a listener. The text names both the field and the method, for the error raised when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_need_detail_finish, "field 'ivNeedDetailFinish' and method 'onClick'");
    target.ivNeedDetailFinish = finder.castView(view, R.id.iv_need_detail_finish, "field 'ivNeedDetailFinish'", ImageView.class);
    view2131755496 = view;
    // The debouncing listener blocks another click until its re-enable runs on the main thread, so
    // a quick double tap on a button triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and a missing or wrongly typed
    // view throws here, during binding.
    target.rlNeedDetailTop = finder.findRequiredViewAsType(source, R.id.rl_need_detail_top, "field 'rlNeedDetailTop'", RelativeLayout.class);
    target.logoPhone = finder.findRequiredViewAsType(source, R.id.logo_phone, "field 'logoPhone'", ImageView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.rlPhone = finder.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.logoCont = finder.findRequiredViewAsType(source, R.id.logo_cont, "field 'logoCont'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_subtract, "field 'tvSubtract' and method 'onClick'");
    target.tvSubtract = finder.castView(view, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131755503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logoMsg = finder.findRequiredViewAsType(source, R.id.logo_msg, "field 'logoMsg'", ImageView.class);
    target.editMsg = finder.findRequiredViewAsType(source, R.id.edit_msg, "field 'editMsg'", EditText.class);
    target.ivUserHead = finder.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivServicePhoto = finder.findRequiredViewAsType(source, R.id.iv_service_photo, "field 'ivServicePhoto'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPriceDw = finder.findRequiredViewAsType(source, R.id.tv_price_dw, "field 'tvPriceDw'", TextView.class);
    target.tvSumPrice = finder.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131755512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityMimeNeedDetailOrder = finder.findRequiredViewAsType(source, R.id.activity_mime_need_detail_order, "field 'activityMimeNeedDetailOrder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding on to its views after unbinding.
    target.ivNeedDetailFinish = null;
    target.rlNeedDetailTop = null;
    target.logoPhone = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.logoCont = null;
    target.tvSubtract = null;
    target.tvCount = null;
    target.tvAdd = null;
    target.logoMsg = null;
    target.editMsg = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.ivServicePhoto = null;
    target.tvTitle = null;
    target.tvPriceDw = null;
    target.tvSumPrice = null;
    target.tvSubmit = null;
    target.activityMimeNeedDetailOrder = null;

    // Detaching the listeners means the views no longer hold the inner classes that capture
    // target.
    view2131755496.setOnClickListener(null);
    view2131755496 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755503.setOnClickListener(null);
    view2131755503 = null;
    view2131755512.setOnClickListener(null);
    view2131755512 = null;

    this.target = null;
  }
}
