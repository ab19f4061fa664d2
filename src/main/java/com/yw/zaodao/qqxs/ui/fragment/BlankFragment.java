/*
 * Hosts an empty page with only a layout and no view setup. Its one rule is that the hosting
 * context must implement OnFragmentInteractionListener, which is checked when the fragment
 * attaches.
 */
package com.yw.zaodao.qqxs.ui.fragment;

import android.content.Context;
import android.net.Uri;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseFragment;

/**
 * 空白页面（首页第 3 个“发现”页）。宿主 Activity 须实现 OnFragmentInteractionListener。
 */
public class BlankFragment extends BaseFragment {
    private OnFragmentInteractionListener mListener;

    public BlankFragment() {
        // Required empty public constructor
    }

    @Override
    public int rootView() {
        return R.layout.fragment_blank;
    }

    @Override
    public void setupView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context without the interface throws at once, so the mistake shows on
        // attach rather than at a later callback.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is dropped on detach, so the fragment keeps no reference to a host it has
        // left.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
