/*
 * Lets Butter Knife bind an ActivityAdapter.ViewHolder: bind passes the target, finder and source
 * view to a new binding, which is returned as its Unbinder.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ActivityAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ActivityAdapter.ViewHolder target, Object source)
  {
    return new ActivityAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
