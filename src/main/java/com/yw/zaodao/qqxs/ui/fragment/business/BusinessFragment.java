/*
 * Hosts the business screen as a three-page ViewPager, with one radio button per page kept in sync
 * in both directions: a radio click sets the page, and a page swipe checks the matching radio
 * button through setCheckViewPager. The inner adapter builds the pages in a fixed order (around,
 * skill, canteen), and the casts in getDataFromServer and setSkillTags depend on that order. Both
 * of those methods reach pages through viewPagerAdapter, so they need setupView to have run first.
 * The toolbar action opens BusinessActivity only when examineLoginStatus returns true.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.ui.acticity.fabu.BusinessActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家界面
 */

public class BusinessFragment extends BaseFragment {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;
    @BindView(R.id.rb_near)
    RadioButton rbNear;
    @BindView(R.id.rb_service)
    RadioButton rbService;
    @BindView(R.id.rb_shop)
    RadioButton rbShop;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Stays null until setupView creates it, and holds the page instances that other methods cast
     * by index.
     */
    ViewPagerAdapter viewPagerAdapter;

    public BusinessFragment() {
        // Required empty public constructor
    }

    @Override
    public int rootView() {
        return R.layout.fragment_business_two;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean useBaseLoad() {
        return true;
    }

    /**
     * Only the first page (BusinessAroundFragment) is asked to load here.
     */
    @Override
    protected void getDataFromServer() {
        ((BusinessAroundFragment)viewPagerAdapter.getFragment(0)).getDataFromServer();
    }

    @Override
    public void setupView() {
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive once it is created, so switching
        // tabs does not destroy the fragments the adapter hands out.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through setCheckViewPager so the checked radio button follows the
                // visible page.
                setCheckViewPager(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //选中viewpager对应位置的内容
    public void setCheckViewPager(int position){
        // Each index checks its radio button and then moves the pager there; any position outside
        // 0 to 2 does nothing.
        switch (position) {
            case 0:
                rbNear.setChecked(true);
                viewPager.setCurrentItem(0);
                break;
            case 1:
                rbService.setChecked(true);
                viewPager.setCurrentItem(1);
                break;
            case 2:
                rbShop.setChecked(true);
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.toolbar_actionTv})
    public void clickActionTv() {
        // Without a successful login check the click is ignored.
        if (examineLoginStatus()){
            startActivity(new Intent(getActivity(),BusinessActivity.class));
        }
    }

    @OnClick(R.id.rb_near)
    public void clickNear(View view) {
        // Radio indices match the adapter order: 0 around, 1 skill, 2 canteen.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.rb_service)
    public void clickService(View view) {
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.rb_shop)
    public void clickShop(View view) {
        viewPager.setCurrentItem(2);
    }

    /**
     * Passes the tag id to the skill page at index 1, which stores it on its category adapter and
     * reloads its list from the first page.
     */
    public void setSkillTags(int tags){
        ((BusinessSkillFragment)(viewPagerAdapter.getFragment(1))).selectTagsSkill(tags);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Keeps its own list of page fragments so callers can reach the instance the pager actually
     * shows.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        List<BaseFragment> fragments = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            // The add order sets each page's index, which the radio handlers and the casts above
            // rely on.
            fragments.add(new BusinessAroundFragment());
            fragments.add(new BusinessSkillFragment());
            fragments.add(new BusinessCanteenFragment());
        }

        public Fragment getFragment(int pos){
            return fragments.get(pos);
        }

        @Override
        public BaseFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the fragment is recreated, the FragmentManager can return a restored fragment
            // instead of calling getItem; storing it makes getFragment return that attached
            // instance and not the unused one built in the constructor.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
