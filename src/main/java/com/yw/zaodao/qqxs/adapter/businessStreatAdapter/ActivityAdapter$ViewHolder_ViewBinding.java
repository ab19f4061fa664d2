/*
 * Fills the three view fields of an ActivityAdapter.ViewHolder from the source view by resource
 * id, and clears them again on unbind. The constructor keeps the target so that unbind can null
 * its fields exactly once; a second call to unbind throws.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class ActivityAdapter$ViewHolder_ViewBinding<T extends ActivityAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public ActivityAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // The quoted field name only labels the error that Butter Knife raises if a required view is
    // missing or has the wrong type.
    target.ivActivity = finder.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    target.tvActivity = finder.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvCutPrice = finder.findRequiredViewAsType(source, R.id.tv_cut_price, "field 'tvCutPrice'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ivActivity = null;
    target.tvActivity = null;
    target.tvCutPrice = null;
    this.target = null;
  }
}
