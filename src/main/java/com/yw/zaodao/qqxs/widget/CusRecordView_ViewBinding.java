/*
 * Butter Knife binding for CusRecordView. The constructor looks up the five views by id in the
 * source and stores them in the target's fields. unbind later clears those fields and forgets the
 * target, so a second unbind call throws.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

// Generated code from Butter Knife. Do not modify!
public class CusRecordView_ViewBinding<T extends CusRecordView> implements Unbinder {
  protected T target;

  public CusRecordView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cusRecordLeftImg = finder.findRequiredViewAsType(source, R.id.cus_record_left_img, "field 'cusRecordLeftImg'", ImageView.class);
    target.cusRecordRightImg = finder.findRequiredViewAsType(source, R.id.cus_record_right_img, "field 'cusRecordRightImg'", ImageView.class);
    target.cusRecordMain = finder.findRequiredViewAsType(source, R.id.cus_record_main, "field 'cusRecordMain'", ImageView.class);
    target.tvTimer = finder.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.cusRecordStatus = finder.findRequiredViewAsType(source, R.id.cus_record_status, "field 'cusRecordStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cusRecordLeftImg = null;
    target.cusRecordRightImg = null;
    target.cusRecordMain = null;
    target.tvTimer = null;
    target.cusRecordStatus = null;

    this.target = null;
  }
}
