/*
 * Binds ReleaseNeedsDetailsMoreActivity's view fields and its one click handler, and later undoes
 * that. The constructor looks up every required id in the source, casts each view and stores it on
 * the target. The ll_details_go view also gets a debounced listener that forwards to
 * target.onClick. unbind nulls every field, removes that listener and forgets the target, so a
 * binding can be cleared only once.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

@SuppressWarnings({"unused", "ConstantConditions"})
public class ReleaseNeedsDetailsMoreActivity_ViewBinding<T extends ReleaseNeedsDetailsMoreActivity>
    implements Unbinder {
  // Null after unbind, which is how a second unbind is detected.
  protected T target;

  // Kept so unbind can remove the click listener even after the target field is cleared.
  private View llDetailsGoView;

  public ReleaseNeedsDetailsMoreActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description goes into the exception Butter Knife throws when the id is missing
    // from the layout or the view has a different type.
    target.tvNeedsTitle = finder.findRequiredViewAsType(source, R.id.tv_needs_title, "field 'tvNeedsTitle'", TextView.class);
    target.edDetailsServiceAddressNeeds = finder.findRequiredViewAsType(source, R.id.ed_details_service_address_needs, "field 'edDetailsServiceAddressNeeds'", EditText.class);
    target.llDetailsServiceModeNeeds = finder.findRequiredViewAsType(source, R.id.ll_details_service_mode_needs, "field 'llDetailsServiceModeNeeds'", LinearLayout.class);
    target.rvNeedsDetail = finder.findRequiredViewAsType(source, R.id.rv_needs_detail, "field 'rvNeedsDetail'", RecyclerView.class);
    target.etRelaeseNeeds = finder.findRequiredViewAsType(source, R.id.et_relaese_needs, "field 'etRelaeseNeeds'", EditText.class);
    target.wordnumber = finder.findRequiredViewAsType(source, R.id.wordnumber, "field 'wordnumber'", TextView.class);
    // Found once and then cast, because the same view serves both as the llDetailsGo field and as
    // the click source.
    View view = finder.findRequiredView(source, R.id.ll_details_go, "field 'llDetailsGo' and method 'onClick'");
    target.llDetailsGo = finder.castView(view, R.id.ll_details_go, "field 'llDetailsGo'", LinearLayout.class);
    llDetailsGoView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, which
    // keeps rapid taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNeedsTime = finder.findRequiredViewAsType(source, R.id.tv_needs_time, "field 'tvNeedsTime'", TextView.class);
    target.btnQitian = finder.findRequiredViewAsType(source, R.id.btn_qitian, "field 'btnQitian'", RadioButton.class);
    target.btnYitian = finder.findRequiredViewAsType(source, R.id.btn_yitian, "field 'btnYitian'", RadioButton.class);
    target.needYouxiaoqo = finder.findRequiredViewAsType(source, R.id.need_youxiaoqo, "field 'needYouxiaoqo'", RadioGroup.class);
    target.btnSex = finder.findRequiredViewAsType(source, R.id.btn_sex, "field 'btnSex'", RadioButton.class);
    target.btnSexMan = finder.findRequiredViewAsType(source, R.id.btn_sex_man, "field 'btnSexMan'", RadioButton.class);
    target.btnSexWoman = finder.findRequiredViewAsType(source, R.id.btn_sex_woman, "field 'btnSexWoman'", RadioButton.class);
    target.needXingbie = finder.findRequiredViewAsType(source, R.id.need_xingbie, "field 'needXingbie'", RadioGroup.class);
    target.btnServiceTomeNeeds = finder.findRequiredViewAsType(source, R.id.btn_service_tome_needs, "field 'btnServiceTomeNeeds'", RadioButton.class);
    target.btnServiceForyouNeeds = finder.findRequiredViewAsType(source, R.id.btn_service_foryou_needs, "field 'btnServiceForyouNeeds'", RadioButton.class);
    target.btnServiceOnlineNeeds = finder.findRequiredViewAsType(source, R.id.btn_service_online_needs, "field 'btnServiceOnlineNeeds'", RadioButton.class);
    target.needFuwufangshi = finder.findRequiredViewAsType(source, R.id.need_fuwufangshi, "field 'needFuwufangshi'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNeedsTitle = null;
    target.edDetailsServiceAddressNeeds = null;
    target.llDetailsServiceModeNeeds = null;
    target.rvNeedsDetail = null;
    target.etRelaeseNeeds = null;
    target.wordnumber = null;
    target.llDetailsGo = null;
    target.tvNeedsTime = null;
    target.btnQitian = null;
    target.btnYitian = null;
    target.needYouxiaoqo = null;
    target.btnSex = null;
    target.btnSexMan = null;
    target.btnSexWoman = null;
    target.needXingbie = null;
    target.btnServiceTomeNeeds = null;
    target.btnServiceForyouNeeds = null;
    target.btnServiceOnlineNeeds = null;
    target.needFuwufangshi = null;

    // Removing the listener breaks the view's reference to the target activity.
    llDetailsGoView.setOnClickListener(null);
    llDetailsGoView = null;

    this.target = null;
  }
}
