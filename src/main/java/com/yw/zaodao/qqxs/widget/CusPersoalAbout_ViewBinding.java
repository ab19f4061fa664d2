/*
 * Binds eight TextView fields of a CusPersoalAbout to views found by id in a source, and clears
 * them again on unbind. The constructor resolves each field through Finder.findRequiredViewAsType
 * and passes a field description that names the field in the error when a view is missing or has
 * the wrong type. unbind nulls the same fields and drops the target, so it can succeed only once
 * per binding.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusPersoalAbout_ViewBinding<T extends CusPersoalAbout> implements Unbinder {
  protected T target;

  /**
   * Fields are filled in declaration order, so a missing or mistyped id stops the constructor
   * partway and leaves only the earlier fields set.
   */
  public CusPersoalAbout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.personAboutNum = finder.findRequiredViewAsType(source, R.id.person_about_num, "field 'personAboutNum'", TextView.class);
    target.personAboutId = finder.findRequiredViewAsType(source, R.id.person_about_id, "field 'personAboutId'", TextView.class);
    target.personAboutSign = finder.findRequiredViewAsType(source, R.id.person_about_sign, "field 'personAboutSign'", TextView.class);
    target.personAboutConstellation = finder.findRequiredViewAsType(source, R.id.person_about_constellation, "field 'personAboutConstellation'", TextView.class);
    target.personAboutAddress = finder.findRequiredViewAsType(source, R.id.person_about_address, "field 'personAboutAddress'", TextView.class);
    target.personAboutJob = finder.findRequiredViewAsType(source, R.id.person_about_job, "field 'personAboutJob'", TextView.class);
    target.personAboutHeight = finder.findRequiredViewAsType(source, R.id.person_about_height, "field 'personAboutHeight'", TextView.class);
    target.personAboutWeight = finder.findRequiredViewAsType(source, R.id.person_about_weight, "field 'personAboutWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personAboutNum = null;
    target.personAboutId = null;
    target.personAboutSign = null;
    target.personAboutConstellation = null;
    target.personAboutAddress = null;
    target.personAboutJob = null;
    target.personAboutHeight = null;
    target.personAboutWeight = null;

    // Clearing target here is what makes the check above fire on a repeat call.
    this.target = null;
  }
}
