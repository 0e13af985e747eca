/*
 * Episode browser for one drama: intent extras give the program id, a one-based start episode and
 * the episode count. Each episode gets a radio tab in a horizontal strip and a page in a ViewPager
 * backed by DramaPagerAdapter; a sliding drawer holds a grid of the same episodes. currentEpi is
 * the shared zero-based index used by the tabs, the pager and the listener classes that receive
 * this activity. initViews must run before loadData, since it reads the extras that loadData's tab
 * building and adapter depend on.
 */
package com.hzy.tvmao.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.view.adapter.DramaPagerAdapter;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.gionee.R;

public class DramaEpiContainerActivity extends BaseActivity {

    RadioGroup epiGroup;
    HorizontalScrollView scrollView;
    ViewPager pager;
    private GridView gridView;
    SlidingDrawer drawer;
    ImageButton handleButton;

    private FrameLayout pagerContainer;
    int currentEpi;
    private int epiNum;
    /** 剧集总数 */
    int epiCount;

    /** 节目ID */
    private String resId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drama_epi_container);
    }

    /**
     * Converts the one-based episode number to the zero-based currentEpi, e.g. epiNum 3 gives
     * currentEpi 2 and a title built from the prefix string, 3 and the suffix string.
     */
    private void readEpisodeExtras() {
        Bundle bundle = getIntent().getExtras();
        resId = bundle.getString("BUNDLE_DETAIL_PROGRAM_RESID");// 节目ID
        epiNum = bundle.getInt("BUNDLE_DRAMA_EPI_NUM");
        epiCount = bundle.getInt("BUNDLE_DRAMA_EPI_COUNT");
        currentEpi = epiNum - 1;
        setActionBarTitle(TmApp.getInstance().getResources().getString(R.string.text_dramaepi_di) + (currentEpi + 1)
                + TmApp.getInstance().getResources().getString(R.string.text_dramaepi_ji));
    }

    @Override
    public void initViews() {
        // Reading extras here ensures epiCount and currentEpi are set before loadData builds tabs
        // and pages.
        readEpisodeExtras();
        // 取得剧集选择的RadioGroup
        epiGroup = (RadioGroup) findViewById(R.id.cn_drama_epi_epirg);
        // 取得其剧集的ViewPager
        pager = (ViewPager) findViewById(R.id.cn_drama_epi_pager);
        // 获得滑动出来的Grid
        gridView = (GridView) findViewById(R.id.cn_drama_epi_gridview);
        // 取得槽
        drawer = (SlidingDrawer) findViewById(R.id.cn_drama_epi_drawer);
        // 取得下面选集的底部View
        scrollView = (HorizontalScrollView) findViewById(R.id.cn_drama_epi_hscrollview);
        // ViewPager的容器净身高为剩余的
        pagerContainer = (FrameLayout) findViewById(R.id.cn_drama_epi_pager_view);
        // 把柄
        handleButton = (ImageButton) findViewById(R.id.handle);
        /** 其上边界的高度等于把柄的高度再加12dp */
        int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // measure(0, 0) measures with UNSPECIFIED specs, giving the handle's natural height before
        // layout; e.g. 12dp at density 2 is 24px, plus a 60px handle gives a 84px top margin.
        handleButton.measure(0, 0);
        topMargin += handleButton.getMeasuredHeight();
        // The cast assumes the pager container sits inside a FrameLayout; the margin keeps the
        // pager below the drawer handle.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)pagerContainer.getLayoutParams();
        lp.topMargin = topMargin;
        pagerContainer.setLayoutParams(lp);
        /** 把菜单浮动到最前 */
        drawer.bringToFront();
    }

    @Override
    public void bindListeners() {

        // Drawer open and close are handled by listener classes that get this activity.
        drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
        drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
        // 添加对ViewPager的监听
        pager.setOnPageChangeListener(new EpiPageChangeListener(this));
    }

    private void buildEpiButtons() {
        // The drawer grid gets its adapter here, so it is filled only when loadData runs.
        gridView.setAdapter(new EpiGridAdapter(this));

        // 先移除掉监听器
        epiGroup.setOnCheckedChangeListener(null);

        LayoutInflater inflater = getLayoutInflater();
        // 一开始的边距为10
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        // 加入一个GlobalLayout的监听，测试大小
        epiGroup.getViewTreeObserver().addOnGlobalLayoutListener(new EpiTabScrollLayoutListener(this));

        // 设置其RadioButton的Params
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.MATCH_PARENT);

        // Tabs are added with the checked listener removed, so checking the start episode does not
        // trigger a page change.
        lp.setMargins(0, 0, 0, 0);
        RadioButton siteButton = null;
        for (int i = 0; i < epiCount; i++) {
            siteButton = (RadioButton) inflater.inflate(R.layout.adapter_drama_epi_hor_rb, null);
            siteButton.setText(TmApp.getInstance().getResources().getString(R.string.text_dramaepi_di) + (i + 1)
                    + TmApp.getInstance().getResources().getString(R.string.text_dramaepi_ji));
            // Id and tag both hold the zero-based index i, so the checked listener can map a tab
            // back to its pager position.
            siteButton.setId(i);
            siteButton.setTag(i);
            epiGroup.addView(siteButton, lp);

            /** 默认有checked值的选集 */
            if (i == currentEpi) {
                // Only the start episode's tab is checked and bolded; highlightEpi keeps the bold
                // in step afterwards.
                siteButton.setChecked(true);
                siteButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }// for
        // 重新加入CheckedChangeListener
        epiGroup.setOnCheckedChangeListener(new EpiTabCheckedListener(this));
    }

    /**
     * Bolds the tab at curEpi and unbolds the rest; an index at or beyond the tab count changes
     * nothing, and the checked state is left alone.
     */
    void highlightEpi(int curEpi) {
        int count = epiGroup.getChildCount();
        if (curEpi < count) {
            for (int i = 0; i < count; i++) {
                RadioButton radioButton = (RadioButton)epiGroup.getChildAt(i);
                if (i == curEpi) {
                    radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }

    @Override
    public void loadData() {
        // 对GridView的设置
        this.buildEpiButtons();
        // 加入适配器
        pager.setAdapter(new DramaPagerAdapter(getSupportFragmentManager(), this, epiCount, resId));
        // Set after the adapter so the pager opens on the start episode; the zero-based currentEpi
        // matches the page index.
        pager.setCurrentItem(currentEpi);
    }

}
