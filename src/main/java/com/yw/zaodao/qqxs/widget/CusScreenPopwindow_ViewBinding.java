/*
 * Connects the views of a screening pop-up to fields of its target through ButterKnife. The
 * constructor looks up each view by resource id in the source and stores it on the target, and
 * unbind later sets those same fields back to null. The views form four option groups for sex,
 * age, distance and authentication. Each group has a label TextView, several RadioButtons and
 * their RadioGroup, and a reset and a confirm button follow the groups. The bindings must exist
 * before the target uses any of these fields, and unbind may run only once per instance.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusScreenPopwindow_ViewBinding<T extends CusScreenPopwindow> implements Unbinder {
  /**
   * Kept only so unbind can reach the fields it bound; unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Every lookup uses findRequiredViewAsType, so a missing id or a view of another class in the
   * source fails here, with the quoted field name in the error, instead of leaving a null field
   * behind.
   */
  public CusScreenPopwindow_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvScreenSex = finder.findRequiredViewAsType(source, R.id.tv_screen_sex, "field 'tvScreenSex'", TextView.class);
    target.btnSexUnlimit = finder.findRequiredViewAsType(source, R.id.btn_sex_unlimit, "field 'btnSexUnlimit'", RadioButton.class);
    target.btnSexMale = finder.findRequiredViewAsType(source, R.id.btn_sex_male, "field 'btnSexMale'", RadioButton.class);
    target.btnSexFemale = finder.findRequiredViewAsType(source, R.id.btn_sex_female, "field 'btnSexFemale'", RadioButton.class);
    target.rgSex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvScreenAge = finder.findRequiredViewAsType(source, R.id.tv_screen_age, "field 'tvScreenAge'", TextView.class);
    target.btnAgeUnlimit = finder.findRequiredViewAsType(source, R.id.btn_age_unlimit, "field 'btnAgeUnlimit'", RadioButton.class);
    target.btnAgeYoung = finder.findRequiredViewAsType(source, R.id.btn_age_young, "field 'btnAgeYoung'", RadioButton.class);
    target.btnAgeMiddle = finder.findRequiredViewAsType(source, R.id.btn_age_middle, "field 'btnAgeMiddle'", RadioButton.class);
    target.btnAgeOld = finder.findRequiredViewAsType(source, R.id.btn_age_old, "field 'btnAgeOld'", RadioButton.class);
    target.rgAge = finder.findRequiredViewAsType(source, R.id.rg_age, "field 'rgAge'", RadioGroup.class);
    target.tvScreenDistance = finder.findRequiredViewAsType(source, R.id.tv_screen_distance, "field 'tvScreenDistance'", TextView.class);
    target.btnDistanceUnlimit = finder.findRequiredViewAsType(source, R.id.btn_distance_unlimit, "field 'btnDistanceUnlimit'", RadioButton.class);
    target.btnDistanceShort = finder.findRequiredViewAsType(source, R.id.btn_distance_short, "field 'btnDistanceShort'", RadioButton.class);
    target.btnDistanceMiddle = finder.findRequiredViewAsType(source, R.id.btn_distance_middle, "field 'btnDistanceMiddle'", RadioButton.class);
    target.rgInstance = finder.findRequiredViewAsType(source, R.id.rg_instance, "field 'rgInstance'", RadioGroup.class);
    target.tvScreenAuthenticate = finder.findRequiredViewAsType(source, R.id.tv_screen_authenticate, "field 'tvScreenAuthenticate'", TextView.class);
    target.btnAuthenticateUnlimit = finder.findRequiredViewAsType(source, R.id.btn_authenticate_unlimit, "field 'btnAuthenticateUnlimit'", RadioButton.class);
    target.btnAuthenticateIdentify = finder.findRequiredViewAsType(source, R.id.btn_authenticate_identify, "field 'btnAuthenticateIdentify'", RadioButton.class);
    target.btnAuthenticateSkill = finder.findRequiredViewAsType(source, R.id.btn_authenticate_skill, "field 'btnAuthenticateSkill'", RadioButton.class);
    target.rgAuthentic = finder.findRequiredViewAsType(source, R.id.rg_authentic, "field 'rgAuthentic'", RadioGroup.class);
    // The two action buttons are looked up as plain Button, so the layout only has to provide a
    // Button or subclass for these ids.
    target.btnScreenReset = finder.findRequiredViewAsType(source, R.id.btn_screen_reset, "field 'btnScreenReset'", Button.class);
    target.btnScreenSure = finder.findRequiredViewAsType(source, R.id.btn_screen_sure, "field 'btnScreenSure'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the target's references to the views, so the target must not
    // use these fields after this point.
    target.tvScreenSex = null;
    target.btnSexUnlimit = null;
    target.btnSexMale = null;
    target.btnSexFemale = null;
    target.rgSex = null;
    target.tvScreenAge = null;
    target.btnAgeUnlimit = null;
    target.btnAgeYoung = null;
    target.btnAgeMiddle = null;
    target.btnAgeOld = null;
    target.rgAge = null;
    target.tvScreenDistance = null;
    target.btnDistanceUnlimit = null;
    target.btnDistanceShort = null;
    target.btnDistanceMiddle = null;
    target.rgInstance = null;
    target.tvScreenAuthenticate = null;
    target.btnAuthenticateUnlimit = null;
    target.btnAuthenticateIdentify = null;
    target.btnAuthenticateSkill = null;
    target.rgAuthentic = null;
    target.btnScreenReset = null;
    target.btnScreenSure = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
