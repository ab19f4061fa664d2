/*
 * Binds CusBusiSkillsTop's nine view fields by id and routes taps on its three column layouts to
 * clickSort, clickSaleAmount and clickNearby. Each clickable view is looked up once, cast for its
 * field, kept in a private field and given a debouncing click listener. This lets unbind() detach
 * those listeners after it nulls the target's fields. unbind() may run only once, because the
 * cleared target makes a second call throw IllegalStateException.
 */
package com.yw.zaodao.qqxs.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusBusiSkillsTop_ViewBinding<T extends CusBusiSkillsTop> implements Unbinder {
  protected T target;

  /**
   * Holds the intelligent column's layout so unbind can remove its listener; the two fields below
   * do the same for the screen and service columns.
   */
  private View view2131756428;

  private View view2131756431;

  private View view2131756434;

  public CusBusiSkillsTop_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it once, castView types it for the
    // field, and that same instance gets the listener.
    View view;
    target.tvIntelligent = finder.findRequiredViewAsType(source, R.id.tv_intelligent, "field 'tvIntelligent'", TextView.class);
    target.imageIntelligent = finder.findRequiredViewAsType(source, R.id.image_intelligent, "field 'imageIntelligent'", ImageView.class);
    view = finder.findRequiredView(source, R.id.linear_intelligent, "field 'linearIntelligent' and method 'clickSort'");
    target.linearIntelligent = finder.castView(view, R.id.linear_intelligent, "field 'linearIntelligent'", LinearLayout.class);
    view2131756428 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread, so a fast double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSort(p0);
      }
    });
    target.tvScreen = finder.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.imageScreen = finder.findRequiredViewAsType(source, R.id.image_screen, "field 'imageScreen'", ImageView.class);
    view = finder.findRequiredView(source, R.id.linear_screen, "field 'linearScreen' and method 'clickSaleAmount'");
    target.linearScreen = finder.castView(view, R.id.linear_screen, "field 'linearScreen'", LinearLayout.class);
    view2131756431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaleAmount(p0);
      }
    });
    target.tvService = finder.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.imageService = finder.findRequiredViewAsType(source, R.id.image_service, "field 'imageService'", ImageView.class);
    view = finder.findRequiredView(source, R.id.linear_service, "field 'linearService' and method 'clickNearby'");
    target.linearService = finder.castView(view, R.id.linear_service, "field 'linearService'", LinearLayout.class);
    view2131756434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNearby(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntelligent = null;
    target.imageIntelligent = null;
    target.linearIntelligent = null;
    target.tvScreen = null;
    target.imageScreen = null;
    target.linearScreen = null;
    target.tvService = null;
    target.imageService = null;
    target.linearService = null;

    // Removing the listeners drops their references to target before the stored views are
    // released.
    view2131756428.setOnClickListener(null);
    view2131756428 = null;
    view2131756431.setOnClickListener(null);
    view2131756431 = null;
    view2131756434.setOnClickListener(null);
    view2131756434 = null;

    // Clearing target last marks this binding as used for the check at the top of unbind.
    this.target = null;
  }
}
