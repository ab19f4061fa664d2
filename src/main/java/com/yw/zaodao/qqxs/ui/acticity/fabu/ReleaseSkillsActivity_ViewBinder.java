/*
 * Butter Knife entry point for ReleaseSkillsActivity: bind returns a new
 * ReleaseSkillsActivity_ViewBinding that holds the view lookups and click wiring.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ReleaseSkillsActivity_ViewBinder implements ViewBinder<ReleaseSkillsActivity> {
  @Override
  public Unbinder bind(Finder finder, ReleaseSkillsActivity target, Object source) {
    return new ReleaseSkillsActivity_ViewBinding<>(target, finder, source);
  }
}
