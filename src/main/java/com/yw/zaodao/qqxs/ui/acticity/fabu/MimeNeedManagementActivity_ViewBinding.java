/*
 * Looks up this activity's views in the given source through a ButterKnife Finder, stores them in
 * the target's fields, and sends clicks on three of them to target.onClick. All binding happens in
 * the constructor. The three clickable views are also kept in private fields so unbind can detach
 * their listeners. unbind clears the target's fields and then those listeners, and may run only
 * once: a second call finds target null and throws IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class MimeNeedManagementActivity_ViewBinding<T extends MimeNeedManagementActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null here means the bindings are
   * already gone.
   */
  protected T target;

  /**
   * Clickable views are held here, as are the next two fields, only so unbind can remove their
   * listeners.
   */
  private View view2131755514;

  private View view2131755515;

  private View view2131755520;

  public MimeNeedManagementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, and the description string names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.iv_xqgl_finish, "field 'ivXqglFinish' and method 'onClick'");
    target.ivXqglFinish = finder.castView(view, R.id.iv_xqgl_finish, "field 'ivXqglFinish'", ImageView.class);
    view2131755514 = view;
    // Each listener calls the same target.onClick, so onClick must tell the three views apart by
    // the view it receives; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xqgl_jyliucheng, "field 'tvXqglJyliucheng' and method 'onClick'");
    target.tvXqglJyliucheng = finder.castView(view, R.id.tv_xqgl_jyliucheng, "field 'tvXqglJyliucheng'", TextView.class);
    view2131755515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no extra reference is
    // kept.
    target.rlXqglTop = finder.findRequiredViewAsType(source, R.id.rl_xqgl_top, "field 'rlXqglTop'", RelativeLayout.class);
    target.mylvXqgl = finder.findRequiredViewAsType(source, R.id.mylv_xqgl, "field 'mylvXqgl'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ll_fabuxuqiu, "field 'llFabuxuqiu' and method 'onClick'");
    target.llFabuxuqiu = finder.castView(view, R.id.ll_fabuxuqiu, "field 'llFabuxuqiu'", LinearLayout.class);
    view2131755520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = finder.findRequiredViewAsType(source, R.id.need_manage_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.need_manage_tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivXqglFinish = null;
    target.tvXqglJyliucheng = null;
    target.rlXqglTop = null;
    target.mylvXqgl = null;
    target.llFabuxuqiu = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Each listener's inner class holds the target, so removing them releases the activity from
    // these views.
    view2131755514.setOnClickListener(null);
    view2131755514 = null;
    view2131755515.setOnClickListener(null);
    view2131755515 = null;
    view2131755520.setOnClickListener(null);
    view2131755520 = null;

    this.target = null;
  }
}
