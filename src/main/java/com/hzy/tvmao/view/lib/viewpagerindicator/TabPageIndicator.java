/*
 * Keeps a row of TextView tabs in step with a ViewPager. setViewPager makes the indicator the
 * pager's listener and builds the tabs through notifyDataSetChanged. Tab taps and page selections
 * both end in setCurrentItem, which marks the chosen tab, centres it and moves the pager.
 * selectedIndex is shared between setCurrentItem and onPageSelected so that a selection already
 * applied is not applied twice.
 */
package com.hzy.tvmao.view.lib.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page of a ViewPager, titled by the adapter's getPageTitle. A
 * tap on a tab shows its page. The indicator is the pager's page-change listener and passes every
 * event on to the listener set with setOnPageChangeListener.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * This is the scroll view's only child. It holds one tab per page in adapter order, so a
     * child's index equals its page index.
     */
    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int selectedIndex;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager view) {
        // Passing the pager that is already set returns at once, and the tabs are left as they
        // are.
        if (viewPager == view) {
            return;
        }
        // The adapter is checked before any field changes, so on this exception the previous pager
        // stays set.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * This reads viewPager, so setViewPager must have run first. Tabs are built only here, so call
     * it again whenever the page count or titles change.
     */
    public void notifyDataSetChanged() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // Converts 12 dp to pixels; at density 2.0 each tab gets 24 px on each side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            // Each tab's listener captures its own copy of the page index.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Re-marks and re-centres the pager's current page after the rebuild.
        setCurrentItem(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        // Stored before the pager moves. An onPageSelected fired by that move then finds the
        // position equal and does not re-enter.
        selectedIndex = item;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == item);
        }
        if (item >= 0 && item < tabLayout.getChildCount()) {
            View tab = tabLayout.getChildAt(item);
            // Centres the tab in the visible width. For example, with a width of 400 and a tab at
            // left 500 and 100 wide, the target is 500 - 150 = 350. An out-of-range item deselects
            // every tab and does not scroll, but the pager is still asked to move.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        viewPager.setCurrentItem(item);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A page already marked by setCurrentItem is not marked again, but the outer listener is
        // still told.
        if (position != selectedIndex) {
            setCurrentItem(position);
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }
}
