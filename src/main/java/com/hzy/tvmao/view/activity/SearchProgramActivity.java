/*
 * Searches programmes by keyword and lists the results. The search view's listener calls search,
 * which passes the keyword to the SearchController created in setupData; the response callback
 * then calls showResult. showResult maps the returned EPG entries into a ProgramList and shows
 * them with a new ProgramListAdapter, which also gets the weekday names loaded in setupViews.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.hzy.tvmao.control.SearchController;
import com.hzy.tvmao.model.legacy.api.result.ProgramList;
import com.hzy.tvmao.model.legacy.api.result.ProgramMapper;
import com.hzy.tvmao.utils.ui.KeyboardUtils;
import com.hzy.tvmao.view.adapter.ProgramListAdapter;
import com.hzy.tvmao.view.widget.ProgramSearchView;
import com.seldeno.app.data.SearchData;
import com.seldeno.app.gionee.R;

public class SearchProgramActivity extends BaseActivity {

    ListView resultList;

    ProgramSearchView searchView;
    private ImageView backButton;

    private SearchController searchController;

    private String[] weekNames;

    private ProgramSearchView.SearchListener searchListener = new SearchProgramTextListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.cn_search);
    }



    @Override
    public void setupViews() {
        setActionBarLayout(R.layout.cn_search_actionbar);

        resultList = (ListView) findViewById(R.id.cn_search_detail);
        searchView = (ProgramSearchView) findViewById(R.id.search_view);
        weekNames = this.getResources().getStringArray(R.array.weeks_name_list);

        backButton = (ImageView) findViewById(R.id.search_back);
        KeyboardUtils.hideKeyboard(searchView);
        resultList.setOnTouchListener(new SearchProgramTouchListener(this));
    }

    @Override
    public void setupListeners() {
        searchView.setSearchListener(searchListener);
        backButton.setOnClickListener(new SearchProgramCloseListener(this));
    }

    @Override
    public void setupData() {
        searchController = new SearchController();
    }

    void search(String keyword) {
        // searchController is only created in setupData, so a search before that fails with a
        // NullPointerException.
        searchController.search(keyword, new SearchProgramResponseCallback(this));
    }


    void showResult(Object result) {
        // Any other result type is ignored and the list already on screen stays.
        if (result instanceof SearchData) {
            SearchData sd = (SearchData) result;
            ProgramList programs = new ProgramList();
            ProgramMapper.mapPrograms(sd.epgs, programs);

            // A new adapter for each result replaces the previous list rather than adding to it.
            ProgramListAdapter adapter = new ProgramListAdapter(weekNames, this);
            resultList.setAdapter(adapter);
            adapter.setPrograms(programs.getItems());
        }
    }




}
