package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CusRecordView_ViewBinder implements ViewBinder<CusRecordView> {
  @Override public Unbinder bind(Finder finder, CusRecordView target, Object source) {
    return new CusRecordView_ViewBinding<>(target, finder, source);
  }
}
