/*
 * Answers ButterKnife's bind request for CusBusiSkillsTop with a new CusBusiSkillsTop_ViewBinding
 * over the given source.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusBusiSkillsTop_ViewBinder
    implements ViewBinder<CusBusiSkillsTop> {
  @Override
  public Unbinder bind(Finder finder, CusBusiSkillsTop target, Object source) {
    return new CusBusiSkillsTop_ViewBinding<>(target, finder, source);
  }
}
