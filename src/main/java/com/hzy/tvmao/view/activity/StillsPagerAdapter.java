/*
 * Supplies one PhotoView page per still to the ViewPager. instantiateItem inflates
 * adapter_still_iamge_item, attaches a tap listener that toggles the title bar, and loads the
 * still's burl through ImageDisplayer. When burl is empty it shows default_bjg_picture instead.
 * The inflated root view doubles as the page key, which destroyItem removes and isViewFromObject
 * compares.
 */
package com.hzy.tvmao.view.activity;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.ui.ImageUrlUtils;
import com.hzy.tvmao.view.lib.photoview.PhotoView;
import com.seldeno.app.data.StillsData.Stills;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 类描述：StillsPagerAdapter是ViewPager的适配器,stills表示所有的剧照列表,StillsActivity类为当前操作所在的Activity类
 */
class StillsPagerAdapter extends PagerAdapter
{
    final StillsActivity activity;
	private List<Stills> stills;

	/**
	 * @param activity StillsActivity;
	 * @param stills 剧照列表;
	 */
    public StillsPagerAdapter(StillsActivity activity, List stills)
	{
        this.activity = activity;
        this.stills = stills;
	}

	/**
	 * 该方法是用来从ViewPager中移除指定位置的视图，其中position表示当前要移除视图的索引，object表示要移除的视图
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
        container.removeView((View) object);
	}

	/**
	 * 该方法是用来返回ViewPager拥有的剧照的个数
	 */
	@Override
	public int getCount()
	{
        // stills must be non-null. StillsCateItemClickListener only builds this adapter for
        // non-empty categories.
        return stills.size();
	}

	/**
	 * 该方法是用来创建当前位置的剧照视图
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
        // attachToRoot is false because the view is added to the container explicitly below.
        View view = activity.getLayoutInflater().inflate(R.layout.adapter_still_iamge_item, container, false);
        PhotoView image = (PhotoView) view.findViewById(R.id.cn_adapter_still_item_image);
        // Each page gets its own listener instance, and every instance refers to the same
        // activity.
        image.setOnViewTapListener(new StillsPhotoTapListener(activity));

        Stills still = stills.get(position);
        if(!TextUtils.isEmpty(stills.get(position).burl))
        {/* 如果剧照的url不为空 */
            int defResId = R.drawable.default_bjg_picture;

        	String imageUrl = still.burl;
            // buildUrl turns burl into the URL given to the loader, and defResId is passed as its
            // default image.
            ImageDisplayer.getInstance().displayImage(image, ImageUrlUtils.buildUrl(imageUrl), defResId);
        }
        else
        {
            image.setImageResource(R.drawable.default_bjg_picture);
        }
        // The view must be added to the container before it is returned as the key.
        container.addView(view, 0);

        return view;
	}

	/**
	 * 该方法是用来判断视图是否与对象key对应
	 */
	@Override
	public boolean isViewFromObject(View v, Object key)
	{
		// Identity holds because instantiateItem returns the page view itself as the key.
		return v.equals(key);
	}
}
