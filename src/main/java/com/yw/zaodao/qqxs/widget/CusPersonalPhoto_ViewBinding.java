/*
 * Binds the four child views of CusPersonalPhoto, including its CusPreviewPicRecycler, by id and
 * type into the target's fields, and clears them again on unbind.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusPersonalPhoto_ViewBinding<T extends CusPersonalPhoto> implements Unbinder {
  protected T target;

  public CusPersonalPhoto_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.personPhotoName = finder.findRequiredViewAsType(source, R.id.person_photo_name, "field 'personPhotoName'", TextView.class);
    // The layout's person_photo_recycler view must be a CusPreviewPicRecycler, because
    // CusPersonalPhoto hands all photo handling to it.
    target.personPhotoRecycler = finder.findRequiredViewAsType(source, R.id.person_photo_recycler, "field 'personPhotoRecycler'", CusPreviewPicRecycler.class);
    target.personPhotoNum = finder.findRequiredViewAsType(source, R.id.person_photo_num, "field 'personPhotoNum'", TextView.class);
    target.personPhotoHint = finder.findRequiredViewAsType(source, R.id.person_photo_hint, "field 'personPhotoHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personPhotoName = null;
    target.personPhotoRecycler = null;
    target.personPhotoNum = null;
    target.personPhotoHint = null;

    // Clearing target last means any later unbind call throws instead of running twice.
    this.target = null;
  }
}
