/*
 * Looks up each view the activity needs in the given source and assigns it to the matching field.
 * The back icon and the search text also get debounced click listeners that forward to
 * target.onClick. Both clickable views are kept in their own fields so unbind can detach their
 * listeners after the target's fields are cleared. unbind nulls every bound field and the target,
 * so a second call fails with IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class OrderExpressDetailActivity_ViewBinding<T extends OrderExpressDetailActivity>
  implements Unbinder
{
  protected T target;
  private View view2131755653;
  private View view2131755655;

  public OrderExpressDetailActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredView fails if the id is absent, and its message names the field and method that
    // needed the view.
    View finishView = finder.findRequiredView(source, R.id.iv_order_express_details_finish, "field 'ivOrderExpressDetailsFinish' and method 'onClick'");
    target.ivOrderExpressDetailsFinish = finder.castView(finishView, R.id.iv_order_express_details_finish, "field 'ivOrderExpressDetailsFinish'", ImageView.class);
    // Kept here because unbind clears the target's field before it removes this view's listener.
    this.view2131755653 = finishView;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap runs onClick only once.
    finishView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.rlXqglTop = finder.findRequiredViewAsType(source, R.id.rl_xqgl_top, "field 'rlXqglTop'", RelativeLayout.class);
    target.lvOrderExpressDetails = finder.findRequiredViewAsType(source, R.id.lv_order_express_details, "field 'lvOrderExpressDetails'", ListView.class);
    target.etExpressSearch = finder.findRequiredViewAsType(source, R.id.et_express_search, "field 'etExpressSearch'", EditText.class);
    View searchView = finder.findRequiredView(source, R.id.tv_express_search, "field 'tvExpressSearch' and method 'onClick'");
    target.tvExpressSearch = finder.castView(searchView, R.id.tv_express_search, "field 'tvExpressSearch'", TextView.class);
    this.view2131755655 = searchView;
    searchView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // target is null only after an earlier unbind, so this check makes a repeated unbind throw.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ivOrderExpressDetailsFinish = null;
    target.rlXqglTop = null;
    target.lvOrderExpressDetails = null;
    target.etExpressSearch = null;
    target.tvExpressSearch = null;
    // Removing the listener drops the anonymous class's reference to target held by the view.
    this.view2131755653.setOnClickListener(null);
    this.view2131755653 = null;
    this.view2131755655.setOnClickListener(null);
    this.view2131755655 = null;
    this.target = null;
  }
}
