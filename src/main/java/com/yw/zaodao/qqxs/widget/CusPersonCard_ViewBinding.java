/*
 * Fills the twelve view fields of a CusPersonCard from views found by id in source, and clears
 * them on unbind. Each lookup checks both presence and type: for example, person_card_avatar must
 * be a CircleImageView and person_card_sex a CusSexView, and a mismatch stops the constructor with
 * an error that names the field. After unbind, the target and all twelve fields are null, and a
 * second unbind throws IllegalStateException.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusPersonCard_ViewBinding<T extends CusPersonCard> implements Unbinder {
  protected T target;

  public CusPersonCard_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.personCardAvatar = finder.findRequiredViewAsType(source, R.id.person_card_avatar, "field 'personCardAvatar'", CircleImageView.class);
    target.personCardName = finder.findRequiredViewAsType(source, R.id.person_card_name, "field 'personCardName'", TextView.class);
    target.personCardSexImg = finder.findRequiredViewAsType(source, R.id.person_card_sex_img, "field 'personCardSexImg'", ImageView.class);
    // The field personCardAgeTv is bound to the id person_card_sex_tv, so the age text lives in
    // the view with that id.
    target.personCardAgeTv = finder.findRequiredViewAsType(source, R.id.person_card_sex_tv, "field 'personCardAgeTv'", TextView.class);
    target.personCardSexBgLl = finder.findRequiredViewAsType(source, R.id.person_card_sex_bg, "field 'personCardSexBgLl'", LinearLayout.class);
    target.personCardRole = finder.findRequiredViewAsType(source, R.id.person_card_role, "field 'personCardRole'", TextView.class);
    target.personCardFansNum = finder.findRequiredViewAsType(source, R.id.person_card_fans_num, "field 'personCardFansNum'", TextView.class);
    target.personCardOrderNum = finder.findRequiredViewAsType(source, R.id.person_card_order_num, "field 'personCardOrderNum'", TextView.class);
    target.personCardVisitors = finder.findRequiredViewAsType(source, R.id.person_card_visitors, "field 'personCardVisitors'", TextView.class);
    // The field personCardGaren is bound to the id person_card_garden; the two spellings differ on
    // purpose of lookup only by id.
    target.personCardGaren = finder.findRequiredViewAsType(source, R.id.person_card_garden, "field 'personCardGaren'", TextView.class);
    target.personCardAuthentication = finder.findRequiredViewAsType(source, R.id.person_card_authentication, "field 'personCardAuthentication'", TextView.class);
    target.personCardSex = finder.findRequiredViewAsType(source, R.id.person_card_sex, "field 'personCardSex'", CusSexView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personCardAvatar = null;
    target.personCardName = null;
    target.personCardSexImg = null;
    target.personCardAgeTv = null;
    target.personCardSexBgLl = null;
    target.personCardRole = null;
    target.personCardFansNum = null;
    target.personCardOrderNum = null;
    target.personCardVisitors = null;
    target.personCardGaren = null;
    target.personCardAuthentication = null;
    target.personCardSex = null;

    // Nulling target here is what makes a repeat unbind throw.
    this.target = null;
  }
}
