/*
 * Binds six views of a MimeNeedDetailActivity to its fields and sends clicks to its handlers
 * through debounced listeners. The toolbar action button calls onClick, and the left button calls
 * clickLeft. The two clickable views are also kept in private fields. unbind nulls every bound
 * field, removes both listeners and drops target. After that, a second call throws
 * IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class MimeNeedDetailActivity_ViewBinding<T extends MimeNeedDetailActivity> implements Unbinder {
    protected T target;

    private View view2131757213;

    private View view2131755105;

    public MimeNeedDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The toolbar action ImageButton is stored in tvXqglDelate, and its clicks go to the
        // activity's general onClick with the view passed on.
        view = finder.findRequiredView(source, R.id.toolbar_actionIb, "field 'tvXqglDelate' and method 'onClick'");
        target.tvXqglDelate = finder.castView(view, R.id.toolbar_actionIb, "field 'tvXqglDelate'", ImageButton.class);
        view2131757213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.lvXqxq = finder.findRequiredViewAsType(source, R.id.lv_xqxq, "field 'lvXqxq'", ListView.class);
        // tvRight is bound without a listener here, unlike tvLeft.
        target.tvRight = finder.findRequiredViewAsType(source, R.id.right, "field 'tvRight'", Button.class);
        view = finder.findRequiredView(source, R.id.left, "field 'tvLeft' and method 'clickLeft'");
        target.tvLeft = finder.castView(view, R.id.left, "field 'tvLeft'", Button.class);
        view2131755105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // clickLeft takes no argument, so the clicked view is not passed on.
                target.clickLeft();
            }
        });
        target.llButton = finder.findRequiredViewAsType(source, R.id.ll, "field 'llButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvXqglDelate = null;
        target.toolbarTitle = null;
        target.lvXqxq = null;
        target.tvRight = null;
        target.tvLeft = null;
        target.llButton = null;

        // The listeners must be removed, because they hold the constructor's target and would keep
        // calling it after this.target is nulled.
        view2131757213.setOnClickListener(null);
        view2131757213 = null;
        view2131755105.setOnClickListener(null);
        view2131755105 = null;

        this.target = null;
    }
}
