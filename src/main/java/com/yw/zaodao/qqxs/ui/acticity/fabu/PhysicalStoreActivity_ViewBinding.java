/*
 * Binds the physical-store form's photo pickers, opening-time buttons and radio group, text
 * fields, submit button, image rows and service grid onto the activity. It then attaches one
 * shared click listener to eleven views listed by id. The clickable views are stored in an array
 * in the order of their ids, and unbind walks that array to detach the listener before dropping
 * it.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.ProgressButton;
import com.yw.zaodao.qqxs.widget.UpImgView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class PhysicalStoreActivity_ViewBinding<T extends PhysicalStoreActivity> implements Unbinder {
  protected T target;

  /**
   * Holds every view that got the click listener, in the same order as ids, so unbind can reach
   * each one.
   */
  private View[] clickViews;

  public PhysicalStoreActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivPhoto1 = finder.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", UpImgView.class);
    target.ivPhoto2 = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivPhoto2'", UpImgView.class);
    target.ivPhoto3 = finder.findRequiredViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", UpImgView.class);
    target.ivPhoto4 = finder.findRequiredViewAsType(source, R.id.iv_photo4, "field 'ivPhoto4'", UpImgView.class);
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logophoto, "field 'ivLogo'", UpImgView.class);
    target.ivInnerPhoto = finder.findRequiredViewAsType(source, R.id.iv_innerphoto, "field 'ivInnerPhoto'", UpImgView.class);
    target.ivOuterPhoto = finder.findRequiredViewAsType(source, R.id.iv_outerphoto, "field 'ivOuterPhoto'", UpImgView.class);
    target.tvShopOpenTime = finder.findRequiredViewAsType(source, R.id.tv_shop_open_time, "field 'tvShopOpenTime'", Button.class);
    target.tvShopCloseTime = finder.findRequiredViewAsType(source, R.id.tv_shop_close_time, "field 'tvShopCloseTime'", Button.class);
    target.etLocation = finder.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", TextView.class);
    target.etExplain = finder.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.pbCommit = finder.findRequiredViewAsType(source, R.id.pb_commit, "field 'pbCommit'", ProgressButton.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rgOpeningTime = finder.findRequiredViewAsType(source, R.id.rg_opening_time, "field 'rgOpeningTime'", RadioGroup.class);
    // llOpeningTime is bound as a plain View, so any widget type under that id is accepted.
    target.llOpeningTime = finder.findRequiredViewAsType(source, R.id.ll_opening_time, "field 'llOpeningTime'", View.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContact = finder.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.ll_imagelist1 = finder.findRequiredViewAsType(source, R.id.ll_imagelist1, "field 'll_imagelist1'", LinearLayout.class);
    target.ll_imagelist2 = finder.findRequiredViewAsType(source, R.id.ll_photo4, "field 'll_imagelist2'", LinearLayout.class);
    target.gvService = finder.findRequiredViewAsType(source, R.id.gv_service, "field 'gvService'", GridView.class);
    // One listener instance serves all eleven views. It forwards the clicked view, so
    // onViewClicked must branch on its id. DebouncingOnClickListener drops rapid repeat clicks.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Most of these ids are also bound as fields above; the Finder returns the same view, so the
    // field and its click binding refer to one object. The array length sets the size of
    // clickViews.
    int[] ids = {R.id.iv_photo1, R.id.iv_back, R.id.pb_commit, R.id.iv_photo3, R.id.iv_logophoto, R.id.iv_innerphoto,
        R.id.tv_shop_open_time, R.id.tv_shop_close_time, R.id.et_location, R.id.iv_photo4, R.id.iv_outerphoto};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A missing id throws partway through the loop, and the views before it keep their listener.
      clickViews[i] = finder.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.ivPhoto4 = null;
    target.ivLogo = null;
    target.ivInnerPhoto = null;
    target.ivOuterPhoto = null;
    target.tvShopOpenTime = null;
    target.tvShopCloseTime = null;
    target.etLocation = null;
    target.etExplain = null;
    target.pbCommit = null;
    target.toolbarTitle = null;
    target.rgOpeningTime = null;
    target.llOpeningTime = null;
    target.etName = null;
    target.etContact = null;
    target.ll_imagelist1 = null;
    target.ll_imagelist2 = null;
    target.gvService = null;
    // This loop detaches the shared listener from all eleven views, which releases the target it
    // captures. clickViews must still be set here, so unbind can run only once.
    for (View v : clickViews) v.setOnClickListener(null);
    clickViews = null;

    this.target = null;
  }
}
