/*
 * Assigns PerHomePageManager's twelve view fields from views found in the source, and routes
 * clicks on three of them to clickHomeCard, clickGoRight and clickZhengzaizhibo. unbind reverses
 * this by nulling the fields, detaching the three click listeners and clearing target, so a second
 * unbind throws.
 */
package com.yw.zaodao.qqxs.manage;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.CusPersoalAbout;
import com.yw.zaodao.qqxs.widget.CusPersonCard;
import com.yw.zaodao.qqxs.widget.CusPersonHomeGZ;
import com.yw.zaodao.qqxs.widget.CusPersonalDynamic;
import com.yw.zaodao.qqxs.widget.CusPersonalPhoto;

public class PerHomePageManager_ViewBinding<T extends PerHomePageManager> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners.
   */
  private View view2131755708;

  private View view2131755706;

  private View view2131755699;

  public PerHomePageManager_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the source or the view has another
    // type, so the layout must contain all twelve views.
    target.personBackgroundImg = finder.findRequiredViewAsType(source, R.id.person_background_img, "field 'personBackgroundImg'", ImageView.class);
    target.personHomePreviewPhoto = finder.findRequiredViewAsType(source, R.id.person_home_preview_photo, "field 'personHomePreviewPhoto'", CusPersonalPhoto.class);
    target.personHomeAbout = finder.findRequiredViewAsType(source, R.id.person_home_about, "field 'personHomeAbout'", CusPersoalAbout.class);
    target.personHomeDynamic = finder.findRequiredViewAsType(source, R.id.person_home_dynamic, "field 'personHomeDynamic'", CusPersonalDynamic.class);
    target.personHomeCardScrollview = finder.findRequiredViewAsType(source, R.id.person_home_card_scrollview, "field 'personHomeCardScrollview'", NestedScrollView.class);
    // One lookup serves both the personHomeCard field and the clickHomeCard handler.
    view = finder.findRequiredView(source, R.id.person_home_card, "field 'personHomeCard' and method 'clickHomeCard'");
    target.personHomeCard = finder.castView(view, R.id.person_home_card, "field 'personHomeCard'", CusPersonCard.class);
    view2131755708 = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeCard(p0);
      }
    });
    target.backgroundView = finder.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.toolbar_goRight, "field 'toolbarGoRight' and method 'clickGoRight'");
    target.toolbarGoRight = finder.castView(view, R.id.toolbar_goRight, "field 'toolbarGoRight'", ImageView.class);
    view2131755706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoRight(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_zhengzaizhibo, "field 'zhengzaizhibo' and method 'clickZhengzaizhibo'");
    target.zhengzaizhibo = finder.castView(view, R.id.person_zhengzaizhibo, "field 'zhengzaizhibo'", ImageView.class);
    view2131755699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickZhengzaizhibo takes no view, so the clicked view is dropped.
        target.clickZhengzaizhibo();
      }
    });
    target.cusPersonHomeGZ = finder.findRequiredViewAsType(source, R.id.person_home_gz, "field 'cusPersonHomeGZ'", CusPersonHomeGZ.class);
    target.cusPersonHomeLive = finder.findRequiredViewAsType(source, R.id.person_home_live, "field 'cusPersonHomeLive'", CusPersonalDynamic.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any manager method that touches these fields throws a NullPointerException.
    target.personBackgroundImg = null;
    target.personHomePreviewPhoto = null;
    target.personHomeAbout = null;
    target.personHomeDynamic = null;
    target.personHomeCardScrollview = null;
    target.personHomeCard = null;
    target.backgroundView = null;
    target.toolbarTitle = null;
    target.toolbarGoRight = null;
    target.zhengzaizhibo = null;
    target.cusPersonHomeGZ = null;
    target.cusPersonHomeLive = null;

    // Each clickable view loses its listener so that it no longer calls back into the manager.
    view2131755708.setOnClickListener(null);
    view2131755708 = null;
    view2131755706.setOnClickListener(null);
    view2131755706 = null;
    view2131755699.setOnClickListener(null);
    view2131755699 = null;

    this.target = null;
  }
}
