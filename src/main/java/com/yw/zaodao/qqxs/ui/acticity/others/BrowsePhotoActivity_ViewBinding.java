/*
 * Wires the activity's photo pager, location label and delete button into its fields, and sends
 * delete taps to its deleteImage method. The constructor finds each view by id in source through
 * the Finder, so a layout missing any of these ids fails while binding. unbind nulls the fields,
 * detaches the click listener and clears target, so it can run only once per binding.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BrowsePhotoActivity_ViewBinding<T extends BrowsePhotoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the delete view and remove its listener after
   * target.browsePhotoDelete has been nulled.
   */
  private View viewBrowsePhotoDelete;

  public BrowsePhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.locationTextView = finder.findRequiredViewAsType(source, R.id.browse_photo_location, "field 'locationTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.browse_photo_delete, "field 'browsePhotoDelete' and method 'deleteImage'");
    target.browsePhotoDelete = finder.castView(view, R.id.browse_photo_delete, "field 'browsePhotoDelete'", ImageView.class);
    viewBrowsePhotoDelete = view;
    // The debouncing listener drops extra taps that come in quick succession, so deleteImage runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one set this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.pager = null;
    target.locationTextView = null;
    target.browsePhotoDelete = null;

    // Removing the listener drops the anonymous listener's hold on target, so the view no longer
    // keeps the activity reachable.
    viewBrowsePhotoDelete.setOnClickListener(null);
    viewBrowsePhotoDelete = null;

    this.target = null;
  }
}
