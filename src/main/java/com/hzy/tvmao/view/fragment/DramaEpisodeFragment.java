/*
 * Loads the text for one drama episode and shows it in a header line, with a progress bar visible
 * while the request runs. initViews reads the program resource id and the episode number from the
 * arguments. loadData then passes them to ImageFetcher.loadDramaEpisode with this fragment as the
 * callback. onResponse hides the progress bar and fills the header with the content, a no-data
 * message or a load-failure message, each in its own colour.
 */
package com.hzy.tvmao.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.ImageFetcher;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.seldeno.app.data.DramaEpisodeData;
import com.seldeno.app.gionee.R;

public class DramaEpisodeFragment extends BaseFragment implements ControlCallback {
    private View progressBar;
    private TextView headerView;
    private int dramaEpiNum;
    private String programResId;
    private ImageFetcher controller;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drama_epi;
    }

    private void loadArguments() {
        Bundle args = getArguments();
        // getArguments must be non-null here. A missing key gives null for the id and 0 for the
        // episode number.
        programResId = args.getString("BUNDLE_DETAIL_PROGRAM_RESID");
        dramaEpiNum = args.getInt("BUNDLE_DRAMA_EPI_NUM");
    }

    @Override
    public void initViews() {
        // Must run before loadData, which passes these argument values to the request.
        loadArguments();
        progressBar = rootView.findViewById(R.id.cn_drama_epi_pager_progressbar);
        headerView = (TextView) rootView.findViewById(R.id.cn_drama_epi_header_content);
    }

    @Override
    public void loadData() {
        // Stays shown until onResponse hides it; INVISIBLE keeps its space.
        progressBar.setVisibility(View.VISIBLE);
        controller = new ImageFetcher();
        controller.loadDramaEpisode(programResId, dramaEpiNum, this);
    }

    @Override
    public void onResponse(ControlResponseBean responseData) {
        progressBar.setVisibility(View.INVISIBLE);
        if (responseData.isOk()) {
            // A successful response whose data is not DramaEpisodeData leaves the header
            // unchanged.
            if (responseData.getData() instanceof DramaEpisodeData) {
                DramaEpisodeData programs = (DramaEpisodeData) responseData.getData();
                // Null or empty content counts as no data.
                if (!TextUtils.isEmpty(programs.content)) {
                    headerView.setText(programs.content);
                    headerView.setTextColor(getResources().getColor(R.color.tab_title_color_normal));
                } else {
                    headerView.setText(TmApp.getInstance().getResources().getString(
                            R.string.text_dramafragment_nodata));
                    headerView.setTextColor(getResources().getColor(R.color.drama_epi_normal));
                }
            }
        } else {
            headerView.setText(TmApp.getInstance().getResources().getString(
                    R.string.text_dramafragment_loadfail));
            headerView.setTextColor(getResources().getColor(R.color.drama_epi_normal));
        }
    }

}
