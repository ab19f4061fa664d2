/*
 * Paged banner: a ViewPager filling this layout shows one page per data item, each built by a
 * holder from the creator passed to setPages. A self-reposting runnable moves one page per
 * interval and wraps from the last page to the first. startTurning arms it and stopTurning removes
 * it. The runnable reads the size of the list stored by setPages each time it runs.
 */
package com.yw.zaodao.qqxs.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yw.zaodao.qqxs.widget.banner.holder.CBViewHolderCreator;
import com.yw.zaodao.qqxs.widget.banner.holder.Holder;

import java.util.List;

/**
 * 轮播图：setPages 给出每页的 Holder 和数据，startTurning 按间隔自动翻页（到最后一页后回到第一页）
 */
public class ConvenientBanner<T> extends RelativeLayout {
    private final ViewPager viewPager;
    private List<T> datas;
    private long autoTurningTime;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            int count = datas == null ? 0 : datas.size();
            if (count > 1) {
                // Wrap example: with 3 pages, item 2 moves to (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            // Reposts every time, so the loop keeps running with zero or one page and only stops
            // when stopTurning removes it.
            postDelayed(this, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(final CBViewHolderCreator holderCreator, final List<T> datas) {
        this.datas = datas;
        // A fresh holder is created for each page instantiation and its view is returned as the
        // page key, so isViewFromObject is an identity check and destroyItem only has to remove
        // that view.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas == null ? 0 : datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = (Holder<T>) holderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        // Clears any running loop first, so calling this twice does not double the turning speed.
        stopTurning();
        this.autoTurningTime = autoTurningTime;
        postDelayed(turning, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        removeCallbacks(turning);
    }
}
