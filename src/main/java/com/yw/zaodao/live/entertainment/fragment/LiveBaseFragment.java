/*
 * Base fragment that carries an optional display name; setName returns the fragment itself, so it
 * can be chained right after construction.
 */
package com.yw.zaodao.live.entertainment.fragment;

import android.support.v4.app.Fragment;

/**
 * Fragment 基类
 */
public class LiveBaseFragment extends Fragment {
    private String name;

    public Fragment setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

}
