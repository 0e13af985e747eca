/*
 * Full-screen gallery of stills, opened with a StillsData list and a start position from the
 * intent. onCreate loads the data and builds groups, one category holding every still followed by
 * one per tag, before the layout is set. initViews sets up a pager that starts at position, with a
 * title showing the page number and count. The current page is saved with the instance state and
 * read back on recreate, overriding the intent's position, and helper listeners built with this
 * activity handle page changes, the category button and back.
 */
package com.hzy.tvmao.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.view.lib.photoview.HackyViewPager;
import com.seldeno.app.data.StillsData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StillsActivity extends BaseActivity {
    /**
     * Zero-based index of the still shown first; the title shows it as position + 1.
     */
    int position;
    int total;
    HackyViewPager viewPager;

    TextView titleView;

    private StillsData stillsData;

    /**
     * Index 0 always holds the all-stills category; groupStills adds the tag categories after it.
     */
    List<StillsCategory> groups = new ArrayList<StillsCategory>();


    RelativeLayout titleLayout;

    RelativeLayout cateLayout;

    TextView cateButton;

    private View backView;
    PopupWindow popupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The data is loaded first: setContentView runs initViews, which reads it.
        loadStillsData();

        if (savedInstanceState != null) {
            // A saved page overrides the position read from the intent, so a recreated screen
            // returns to the page last shown.
            position = savedInstanceState.getInt("STATE_POSITION");
        }

        setContentView(R.layout.activity_stills);
    }

    private void loadStillsData() {
        // Extras must hold the serialized StillsData; if the extras or that entry are missing,
        // this throws a NullPointerException.
        Bundle bundle = this.getIntent().getExtras();

        position = bundle.getInt("BUNDLE_DETAIL_STILL_POSITION", 0);


        stillsData = (StillsData) bundle.getSerializable("BUNDLE_DETAIL_SITLLDATA");


        // total counts the full list, not any tag category.
        total = stillsData.list.size();
        groupStills();


    }


    public void initViews() {
        backView = findViewById(R.id.cn_still_ls_back);

        cateButton = (TextView) findViewById(R.id.cn_still_ls_catebt);
        titleView = (TextView) findViewById(R.id.cn_still_ls_title);
        // Built from position + 1 and the full list size, with localised text around them, so
        // position 0 of 12 stills reads as still 1 of 12.
        titleView.setText(TmApp.getInstance()
                                .getResources()
                                .getString(R.string.text_dramaepi_di) + (position + 1) + TmApp.getInstance()
                                                                                               .getResources()
                                                                                               .getString(R.string.text_stills_zhang) + "/" + stillsData.list.size() + TmApp.getInstance()
                                                                                                                                                                                .getResources()
                                                                                                                                                                                .getString(R.string.text_stills_zhang));
        titleLayout = (RelativeLayout) findViewById(R.id.cn_still_ls_title_layout);
        titleLayout.setTag(1);

        cateLayout = (RelativeLayout) findViewById(R.id.cn_still_ls_cate);
        cateLayout.setOnClickListener(new StillsCateClickListener(this));
        viewPager = (HackyViewPager) findViewById(R.id.cn_still_ls_pager);
        viewPager.setAdapter(new StillsPagerAdapter(this, stillsData.list));
        // Opens on the still chosen by the caller, or on the saved page when recreated.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new StillsPageChangeListener(this));

        backView.setOnClickListener(new StillsBackClickListener(this));

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the page the pager is on; onCreate reads it back into position.
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only passes the change to the base class; nothing is rebuilt here.
        super.onConfigurationChanged(newConfig);
    }

    private void groupStills() {
        //全部
        StillsCategory category = new StillsCategory(stillsData.list.size(), TmApp.getInstance()
                                                                  .getResources()
                                                                  .getString(R.string.text_stills_all), stillsData.list);
        this.groups.add(category);
        //按tag分类

        Map<Integer, String> tagMap = new HashMap<Integer, String>();
        // Keeps one label per tagId and skips stills whose tag text is empty; if stills share a
        // tagId but have different texts, the last one read wins.
        for (int i = 0; i < stillsData.list.size(); i++) {
            short tagId = stillsData.list.get(i).tagId;
            if (!TextUtils.isEmpty(stillsData.list.get(i).tag)) {
                tagMap.put((int) tagId, stillsData.list.get(i).tag);
            }
        }

        // HashMap iteration order is unspecified, so the tag categories after the first can come
        // in any order.
        for (Map.Entry<Integer, String> entry : tagMap.entrySet()) {
            int tagId = entry.getKey();
            List stills = new ArrayList();


            // Stills are matched by tagId only. A still with empty tag text whose tagId has a
            // label elsewhere joins that category, while a tagId with no label at all appears only
            // in the all-stills category. Example: tagIds 1, 1, 2 with tags A, empty, B give All
            // (3), A (2) and B (1).
            for (int i = 0; i < stillsData.list.size(); i++) {
                if (tagId == stillsData.list.get(i).tagId) {
                    stills.add(stillsData.list.get(i));
                }
            }
            StillsCategory categoryTag = new StillsCategory(stills.size(), entry.getValue(), stills);
            this.groups.add(categoryTag);
        }


    }


    @Override
    public void setupData() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupListeners() {

    }
}
