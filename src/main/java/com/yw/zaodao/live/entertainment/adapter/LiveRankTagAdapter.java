/*
 * Supplies a three-tab pager for the day, week and overall rankings. All three tabs are separate
 * GuestRankDayFragment instances built in the constructor and returned as-is by getItem. They
 * differ only in the name that getPageTitle reads back.
 */
package com.yw.zaodao.live.entertainment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yw.zaodao.live.entertainment.fragment.GuestRankDayFragment;
import com.yw.zaodao.live.entertainment.fragment.LiveBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveRankTagAdapter extends FragmentPagerAdapter { 

	private List<Fragment> fragments = new ArrayList<Fragment>();
	public LiveRankTagAdapter(FragmentManager fm) {
		super(fm);
		// Tab order follows insertion order, and the name given here becomes that tab's title.
		fragments.add(new GuestRankDayFragment().setName("日榜"));
		fragments.add(new GuestRankDayFragment().setName("周榜"));
		fragments.add(new GuestRankDayFragment().setName("总榜"));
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
	    LiveBaseFragment fragment = (LiveBaseFragment) fragments.get(position);
	    return fragment.getName();
	}

}
