/*
 * Supplies Butter Knife's bind entry point for NearbyPersionHolder by creating the binding that
 * fills its head image and five text fields.
 */
package com.yw.zaodao.qqxs.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearbyPersionAdapter$NearbyPersionHolder_ViewBinder implements ViewBinder<NearbyPersionAdapter.NearbyPersionHolder> {
  @Override
  public Unbinder bind(Finder finder, NearbyPersionAdapter.NearbyPersionHolder target,
      Object source) {
    return new NearbyPersionAdapter$NearbyPersionHolder_ViewBinding<>(target, finder, source);
  }
}
