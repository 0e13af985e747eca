/*
 * ViewPager adapter for the fragment's remote pages. setData stores the page list and copies each
 * page's title into an array for the tab indicator. Each page's content view is the key object the
 * pager tracks, and it is removed again in destroyItem.
 */
package com.hzy.tvmao.view.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hzy.tvmao.view.remote.AbstractRemoteView;

import java.util.List;

class RemotePagerAdapter extends PagerAdapter {
    private List<AbstractRemoteView> fragments = null;
    final StbRemoteFragment2 owner;
    private String[] titles = null;

    RemotePagerAdapter(StbRemoteFragment2 stbRemoteFragment2) {
        super();
        owner = stbRemoteFragment2;
    }

    public void setData(List<AbstractRemoteView> data) {
        fragments = data;
        // Titles are copied once here; if a page's title changes later, the tab shows the old
        // title until setData runs again.
        titles = new String[data.size()];
        for(int i=0; i<data.size(); i++){
            titles[i] = data.get(i).getTitle();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        // The pager sees zero pages until setData is called.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position){
        // position must be below getCount(); titles holds one entry per page.
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int postion) {
        View view = fragments.get(postion).getContentView();
        // The view id is set to the page position, e.g. the third page's content view gets id 2.
        view.setId(postion);
        container.addView(view);
        return view;
    }
}
