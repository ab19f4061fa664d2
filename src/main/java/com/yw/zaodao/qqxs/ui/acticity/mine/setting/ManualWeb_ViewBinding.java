/*
 * Binds a ManualWeb's WebView and toolbar title, with no click handling; unbind clears both fields
 * and rejects a second call.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import android.webkit.WebView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ManualWeb_ViewBinding<T extends ManualWeb> implements Unbinder {
  protected T target;

  public ManualWeb_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookup: if R.id.webview is missing or is not a WebView, binding throws with a
    // description that names the field webView.
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.webView = null;
    target.toolbarTitle = null;

    // Cleared last so the null check above catches repeated unbind calls.
    this.target = null;
  }
}
