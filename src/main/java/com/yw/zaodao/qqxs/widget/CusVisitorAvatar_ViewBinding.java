/*
 * Fills the avatar's image and dot fields from the source view by id, and clears them again in
 * unbind.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

/**
 * 访客的头像
 */

public class CusVisitorAvatar_ViewBinding<T extends CusVisitorAvatar> implements Unbinder {
    protected T target;

    public CusVisitorAvatar_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.visitorAvatarImg = finder.findRequiredViewAsType(source, R.id.visitor_avatar_img,
                "field 'visitorAvatarImg'", CircleImageView.class);
        // The dot uses findRequiredView rather than the typed variant because its field is a plain
        // View.
        target.visitorAvatarDot = finder.findRequiredView(source, R.id.visitor_avatar_dot,
                "field 'visitorAvatarDot'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.visitorAvatarImg = null;
        target.visitorAvatarDot = null;

        this.target = null;
    }
}
