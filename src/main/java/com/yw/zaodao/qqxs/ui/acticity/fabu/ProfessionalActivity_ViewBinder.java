/*
 * Gives ButterKnife a factory for ProfessionalActivity: bind wraps the target, finder and source
 * in a ProfessionalActivity_ViewBinding and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfessionalActivity_ViewBinder
    implements ViewBinder<ProfessionalActivity> {
  @Override
  public Unbinder bind(Finder finder, ProfessionalActivity target, Object source) {
    return new ProfessionalActivity_ViewBinding<>(target, finder, source);
  }
}
