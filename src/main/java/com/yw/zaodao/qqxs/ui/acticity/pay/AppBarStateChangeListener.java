/*
 * Turns AppBarLayout scroll offsets into three states and reports only changes, so subclasses get
 * one call per transition instead of one per offset.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay;

import android.support.design.widget.AppBarLayout;

/**
 * 把 AppBarLayout 的偏移换成展开/折叠/中间三种状态，状态变化时回调一次
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so a first offset of 0 reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // For example, with a scroll range of 300, offset -300 or beyond is COLLAPSED and -120 is
        // IDLE.
        State state = verticalOffset == 0 ? State.EXPANDED
                : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
