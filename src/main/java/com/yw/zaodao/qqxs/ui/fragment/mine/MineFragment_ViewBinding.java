/*
 * Connects a MineFragment to its layout. The constructor finds fifteen views by resource id in the
 * given source through the Finder, checks each one against its expected widget class, and stores
 * it straight into the fragment's fields. The instance keeps the target between construction and
 * unbind, so each binding can be cleared only once.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.CusMineGenerView;
import com.yw.zaodao.qqxs.widget.CusMineTopView;
import com.yw.zaodao.qqxs.widget.banner.ConvenientBanner;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * The description string passed with each lookup names the field, so a failed lookup can report
   * which field had no view. Every id must exist in source with a compatible type, or binding
   * fails before the fragment uses any of them.
   */
  public MineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mineFragTop = finder.findRequiredViewAsType(source, R.id.mine_frag_top, "field 'mineFragTop'", CusMineTopView.class);
    target.mineFragVisitor = finder.findRequiredViewAsType(source, R.id.mine_frag_visitor, "field 'mineFragVisitor'", CusMineGenerView.class);
    target.mineFragFriend = finder.findRequiredViewAsType(source, R.id.mine_frag_friend, "field 'mineFragFriend'", CusMineGenerView.class);
    target.mineFragMessage = finder.findRequiredViewAsType(source, R.id.mine_frag_message, "field 'mineFragMessage'", CusMineGenerView.class);
    target.mineFragDiscuss = finder.findRequiredViewAsType(source, R.id.mine_frag_discuss, "field 'mineFragDiscuss'", CusMineGenerView.class);
    target.mineFragAccount = finder.findRequiredViewAsType(source, R.id.mine_frag_account, "field 'mineFragAccount'", CusMineGenerView.class);
    target.mineFragLineing = finder.findRequiredViewAsType(source, R.id.mine_frag_lineing, "field 'mineFragLineing'", CusMineGenerView.class);
    target.mineFragSetting = finder.findRequiredViewAsType(source, R.id.mine_frag_setting, "field 'mineFragSetting'", CusMineGenerView.class);
    target.mineAdvertisement = finder.findRequiredViewAsType(source, R.id.mine_advertisement, "field 'mineAdvertisement'", ConvenientBanner.class);
    target.toolBarGoBack = finder.findRequiredViewAsType(source, R.id.toolbar_goBack, "field 'toolBarGoBack'", ImageView.class);
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
    target.toolbarActionTv = finder.findRequiredViewAsType(source, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    target.toolbarActionIb = finder.findRequiredViewAsType(source, R.id.toolbar_actionIb, "field 'toolbarActionIb'", ImageButton.class);
    target.mineFragOrder = finder.findRequiredViewAsType(source, R.id.mine_frag_order, "field 'mineFragOrder'", CusMineGenerView.class);
    target.mineFragHelp = finder.findRequiredViewAsType(source, R.id.mine_frag_help, "field 'mineFragHelp'", CusMineGenerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so a double unbind is reported instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference means the fragment instance no longer holds the old view tree.
    target.mineFragTop = null;
    target.mineFragVisitor = null;
    target.mineFragFriend = null;
    target.mineFragMessage = null;
    target.mineFragDiscuss = null;
    target.mineFragAccount = null;
    target.mineFragLineing = null;
    target.mineFragSetting = null;
    target.mineAdvertisement = null;
    target.toolBarGoBack = null;
    target.toolBarTitle = null;
    target.toolbarActionTv = null;
    target.toolbarActionIb = null;
    target.mineFragOrder = null;
    target.mineFragHelp = null;

    // Clearing target marks this binding as spent, and that is exactly what the check above tests.
    this.target = null;
  }
}
