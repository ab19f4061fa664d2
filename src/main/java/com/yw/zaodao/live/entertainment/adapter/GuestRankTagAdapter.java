/*
 * Supplies a two-tab pager for the daily rankings, with the anchor board first and the other daily
 * board second. Both fragments are created once in the constructor and returned by every getItem
 * call. Tab titles come from the name each fragment was given.
 */
package com.yw.zaodao.live.entertainment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yw.zaodao.live.entertainment.fragment.GuestRankDayFragment;
import com.yw.zaodao.live.entertainment.fragment.LiveBaseFragment;
import com.yw.zaodao.live.entertainment.fragment.LiveRankDayFragment;

import java.util.ArrayList;
import java.util.List;

public class GuestRankTagAdapter extends FragmentPagerAdapter { 

	private List<Fragment> fragments = new ArrayList<Fragment>();
	public GuestRankTagAdapter(FragmentManager fm) {
		super(fm);
		fragments.add(new LiveRankDayFragment().setName("主播日榜"));
		fragments.add(new GuestRankDayFragment().setName("土豪日榜"));
	}
	
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}
	
	@Override 
	public CharSequence getPageTitle(int position) {
	    // Each stored fragment must be a LiveBaseFragment, or this cast fails.
	    LiveBaseFragment fragment = (LiveBaseFragment) fragments.get(position);
	    return fragment.getName();
	}

}
