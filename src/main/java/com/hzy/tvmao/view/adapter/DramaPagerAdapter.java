/*
 * Supplies one DramaEpisodeFragment page per episode to a ViewPager. Each page is built from a
 * Bundle holding a one-based episode number and the resource id. As a FragmentStatePagerAdapter,
 * it destroys pages that leave the kept range and saves their state, so getItem runs again when
 * they come back.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.hzy.tvmao.view.fragment.BaseFragment;
import com.hzy.tvmao.view.fragment.DramaEpisodeFragment;

/**
 * 视频详情页Pager Adapter
 */
public class DramaPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Fragment管理器
     */
    private final FragmentManager fragmentManager;

    /**
     * 缓存上下文
     */
    private final Context context;

    /**
     * 总集数
     */
    private final int episodeCount;

    /**
     * 资源ID
     */
    private final String resId;

    public DramaPagerAdapter(FragmentManager fragmentManager,
                             Context context,
                             int episodeCount, String resId) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.episodeCount = episodeCount;
        this.resId = resId;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Pages are zero-based and episodes one-based. Page 0 shows episode 1, and with 12
        // episodes the last page, 11, shows episode 12.
        bundle.putInt("BUNDLE_DRAMA_EPI_NUM", position + 1);
        bundle.putString("BUNDLE_DETAIL_PROGRAM_RESID", resId);
        // The cast throws ClassCastException unless DramaEpisodeFragment extends BaseFragment.
        return BaseFragment.class.cast(Fragment.instantiate(context,
                DramaEpisodeFragment.class.getName(), bundle));
    }

    @Override
    public int getCount() {
        return episodeCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container,
                position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
