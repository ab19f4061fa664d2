/*
 * Connects CusMineGenerView's six annotated fields to their views. The constructor looks up each
 * id in source and requires a view of the stated type; unbind nulls every field and the target
 * reference.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusMineGenerView_ViewBinding<T extends CusMineGenerView> implements Unbinder {
  protected T target;

  public CusMineGenerView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name labels the error the finder raises when an id is missing or has the
    // wrong type.
    target.mineGeneralImg = finder.findRequiredViewAsType(source, R.id.mine_general_img, "field 'mineGeneralImg'", ImageView.class);
    target.mineGeneralTitle = finder.findRequiredViewAsType(source, R.id.mine_general_title, "field 'mineGeneralTitle'", TextView.class);
    target.mineGeneralMsg = finder.findRequiredViewAsType(source, R.id.mine_general_msg, "field 'mineGeneralMsg'", TextView.class);
    target.mineGeneralArrow = finder.findRequiredViewAsType(source, R.id.mine_general_arrow, "field 'mineGeneralArrow'", ImageView.class);
    // The two visitor layouts are public fields on the view, so other classes can reach them too;
    // unbind clears them like the rest.
    target.mineGeneralVisitor = finder.findRequiredViewAsType(source, R.id.mine_general_visitor, "field 'mineGeneralVisitor'", LinearLayout.class);
    target.mineGeneralVisitorLl = finder.findRequiredViewAsType(source, R.id.mine_general_visitor_ll, "field 'mineGeneralVisitorLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineGeneralImg = null;
    target.mineGeneralTitle = null;
    target.mineGeneralMsg = null;
    target.mineGeneralArrow = null;
    target.mineGeneralVisitor = null;
    target.mineGeneralVisitorLl = null;

    this.target = null;
  }
}
