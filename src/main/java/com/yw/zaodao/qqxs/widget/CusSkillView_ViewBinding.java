/*
 * Looks up six required child views in the given source by resource id, casts each to its expected
 * type and stores it in the matching field of a CusSkillView target, and unbind later releases
 * them. The constructor does every lookup at once, so the layout must already contain all six ids.
 * A second unbind call is rejected because the first call clears target.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusSkillView_ViewBinding<T extends CusSkillView> implements Unbinder {
    protected T target;

    public CusSkillView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The quoted field name only labels the error the finder reports when the id is missing or
        // the view has the wrong type.
        target.cusSkillHeader = finder.findRequiredViewAsType(source, R.id.cus_skill_header,
                "field 'cusSkillHeader'", RoundImageView.class);
        target.cusSkillName = finder.findRequiredViewAsType(source, R.id.cus_skill_name,
                "field 'cusSkillName'", TextView.class);
        target.cusSkillSexage = finder.findRequiredViewAsType(source, R.id.cus_skill_sexage,
                "field 'cusSkillSexage'", CusSexView.class);
        target.cusSkillPopularity = finder.findRequiredViewAsType(source, R.id.cus_skill_popularity,
                "field 'cusSkillPopularity'", TextView.class);
        target.cusSkillTags = finder.findRequiredViewAsType(source, R.id.cus_skill_tags,
                "field 'cusSkillTags'", TextView.class);
        target.cusSkillMoney = finder.findRequiredViewAsType(source, R.id.cus_skill_money,
                "field 'cusSkillMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cusSkillHeader = null;
        target.cusSkillName = null;
        target.cusSkillSexage = null;
        target.cusSkillPopularity = null;
        target.cusSkillTags = null;
        target.cusSkillMoney = null;

        this.target = null;
    }
}
