/*
 * Shows the brand list for one device type and turns a tapped brand into a remote test screen.
 * initData creates the controllers and calls loadBrands, whose reply goes through onResponse to
 * populateBrands to fill brandItems. Typing in the filter box rebuilds searchItems and toggles
 * showingBrands. A tap on either list reaches requestRemotes, whose reply handleRemoteResponse
 * routes to openRemoteTest or openSearchRemoteTest by showingBrands; for device type 5 it reaches
 * searchOnline instead. The helper classes in this package read and write its package-private
 * fields, and the chosen brand reaches the next activity through the BrandInfoBean singleton.
 */
package com.hzy.tvmao.view.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.control.AcMatchCodeControl;
import com.hzy.tvmao.control.BrandControl;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.ControlRequest;
import com.hzy.tvmao.control.IrCloudControl;
import com.hzy.tvmao.control.bean.BrandDataList;
import com.hzy.tvmao.control.bean.BrandInfoBean;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.control.bean.SearchDataList;
import com.hzy.tvmao.model.db.bean.DeviceTypeBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.IrDataCache;
import com.hzy.tvmao.utils.NetworkUtils;
import com.hzy.tvmao.utils.ui.ClearEditText;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.utils.ui.SideBar;
import com.hzy.tvmao.view.activity.TestDeviceIRActivityV2;
import com.hzy.tvmao.view.adapter.BrandAdapter;
import com.hzy.tvmao.view.adapter.SearchDeviceAdapter;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.hzy.tvmao.view.widget.MultiStateView.ViewState;
import com.seldeno.app.data.BrandList;
import com.seldeno.app.data.ModelList;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChooseBrandFragment extends BaseFragment implements
        ControlCallback {
    /**
     * Set by RemoteSearchCallback from the id returned when a searched remote is stored.
     */
    int savedRemoteId;
    /**
     * Shared with the listener and callback classes: shown before each remote request and
     * dismissed by whichever callback handles the reply.
     */
    ProgressDialog progressDialog;
    MultiStateView stateView;
    BrandAdapter brandAdapter;
    /**
     * Filled by populateBrands with the recommended rows followed by the full sorted list; list
     * row N maps to index N - 1 because of the header view.
     */
    List<BrandDataList> brandItems;
    /**
     * What the search list shows; rebuilt on every non-empty filter.
     */
    List<SearchDataList> searchItems;
    /**
     * Read from the host activity's "brand" intent extra; its type field selects the request path
     * and the analytics value throughout.
     */
    DeviceTypeBean deviceType;
    ListView brandList;
    IrCloudControl remoteSearcher;
    private BrandControl brandController;
    private ControlRequest irController;
    private SearchDeviceAdapter searchAdapter;
    private ListView searchList;
    /**
     * Every brand match for the current filter, cleared at the start of each non-empty
     * filterBrands call.
     */
    private List<SearchDataList> matchedItems;
    private TextView brandListText;
    private List<ModelList.Model> models;
    private ClearEditText filterEdit;
    private View errorView;
    /**
     * Index 0 heads the brand list and index 1 the search list; both stay hidden until there is
     * something to show.
     */
    private LinearLayout[] headViews = new LinearLayout[2];
    /**
     * Read from the fragment arguments and forwarded unchanged to TestDeviceIRActivityV2.
     */
    private boolean remoteBindTv;
    /**
     * True while the filter is empty; decides whether a remote reply indexes brandItems or
     * searchItems.
     */
    private boolean showingBrands = true;
    private SideBar sideBar;
    /**
     * Used only for the device type 5 request in searchOnline.
     */
    private AcMatchCodeControl deviceController = new AcMatchCodeControl();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv_choose;
    }

    @Override
    public void initViews() {
        stateView = (MultiStateView) getActivity().findViewById(
                R.id.multiStateView);
        errorView = stateView.getView(ViewState.ERROR);
        headViews[0] = (LinearLayout) View.inflate(getActivity(),
                R.layout.headview_choosetvbrand, null);
        headViews[1] = (LinearLayout) View.inflate(getActivity(),
                R.layout.headview_searchdevice, null);
        filterEdit = (ClearEditText) getActivity().findViewById(
                R.id.filter_edit);
        brandList = (ListView) getActivity().findViewById(R.id.brand_list);
        searchList = (ListView) getActivity().findViewById(R.id.search_brand);
        brandListText = (TextView) getActivity().findViewById(
                R.id.brand_list_text);
        sideBar = (SideBar) getActivity().findViewById(R.id.sidrbar);
        sideBar.setTextView(brandListText);// 关联顶部的显示字符idView
        // The headers shift every list position by one, which is why the click handlers subtract
        // one before indexing.
        brandList.addHeaderView(headViews[0]);
        brandAdapter = new BrandAdapter(getActivity(), brandItems);
        brandList.setAdapter(brandAdapter);
        brandItems = new ArrayList<BrandDataList>();
        searchList.addHeaderView(headViews[1]);
        searchAdapter = new SearchDeviceAdapter(getActivity(), searchItems);
        searchList.setAdapter(searchAdapter);
        searchItems = new ArrayList<SearchDataList>();
        matchedItems = new ArrayList<SearchDataList>();
        headViews[0].setVisibility(View.GONE);
        headViews[1].setVisibility(View.GONE);
        // loadBrands dereferences deviceType and stateView, both set here, so this method must run
        // before the first load.
        deviceType = (DeviceTypeBean) getActivity().getIntent()
                .getSerializableExtra("brand");
        progressDialog = DialogHelper.createProgressDialog(getActivity());
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // Tapping the error view reloads the brand list through loadBrands.
        errorView.setOnClickListener(new RetryClickListener(this));
        filterEdit.addTextChangedListener(new SearchTextWatcher(this));
        sideBar.setOnTouchingLetterChangedListener(new SideBarListener(this)); /*
                                                                                 * 设置右侧触摸监听
																				 */

        brandList
                .setOnItemClickListener(new BrandItemClickListener(this));
        searchList
                .setOnItemClickListener(new SearchItemClickListener(this));

    }

    /**
     * The progress dialog opened here is dismissed in handleRemoteResponse on both outcomes.
     * position is the raw list position, header included, and index receives the brand id.
     */
    final void requestRemotes(int deviceType, int index, final int position) {
        DialogHelper.showProgressDialog(progressDialog);
        irController.fetchRemotes(deviceType, index, 0, 0, new BindResultCallback(
                this, position));
    }

    /**
     * 获取数据的统一方法
     */
    void handleRemoteResponse(ControlResponseBean bean, int position) {
        if (bean.isOk()) {
            RemoteList data = (RemoteList) bean.getData();
            DialogHelper.dismissProgressDialog(progressDialog);
            // Chooses which list the position is resolved against by whether the filter is empty
            // at the moment the reply arrives.
            if (showingBrands) {
                openRemoteTest(position, data);
            } else {
                openSearchRemoteTest(position, data);
            }
        } else {
            DialogHelper.dismissProgressDialog(progressDialog);
            DialogHelper.showToast(TmApp.getInstance().getResources()
                    .getString(R.string.text_stb_data_fail));
        }
    }

    /**
     * 进入遥控板测试界面
     */
    private void openRemoteTest(int position, RemoteList data) {
        // The selection reaches the next screen through the BrandInfoBean singleton; the intent
        // carries only the remote_bind_tv flag.
        if (brandItems != null) {
            Intent intent = new Intent(getActivity(),
                    TestDeviceIRActivityV2.class);
            intent.putExtra("remote_bind_tv", remoteBindTv);
            BrandInfoBean.getInstance().setTVData(deviceType.type,
                    brandItems.get(position - 1).cname,
                    brandItems.get(position - 1).brandId, data);
            startActivity(intent);
        }
    }

    private void openSearchRemoteTest(int position, RemoteList data) {
        Intent intent = new Intent(getActivity(),
                TestDeviceIRActivityV2.class);
        intent.putExtra("remote_bind_tv", remoteBindTv);
        AppLog.debug("bname===" + searchItems.get(position - 1).bname);
        // Search rows keep the brand name in bname rather than cname.
        BrandInfoBean.getInstance().setTVData(deviceType.type,
                searchItems.get(position - 1).bname,
                searchItems.get(position - 1).brandId, data);
        startActivity(intent);

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or a missing key leave the flag false.
            remoteBindTv = bundle.getBoolean("remote_bind_tv", false);
        }
        brandController = new BrandControl();
        remoteSearcher = new IrCloudControl();
        irController = new ControlRequest();
        // The controllers must exist before loadBrands, since its success path uses
        // brandController and later clicks use the other two.
        loadBrands();
    }

    final void loadBrands() {
        // LOADING is shown first; the offline branch replaces it with ERROR after 200 ms through
        // ErrorStateRunnable, and a tap on the error view comes back here to retry.
        stateView.setViewState(ViewState.LOADING);
        if (NetworkUtils.isConnected()) {
            brandController.loadBrandList(deviceType.type, this);
        } else {
            UiHandler.postDelayed(new ErrorStateRunnable(this), 200L);
        }
    }

    @Override
    public void onResponse(ControlResponseBean bean) {
        // The content state is set on success and failure alike. A list that arrives during
        // filtering is added too, and shows once the filter is cleared.
        stateView.setViewState(ViewState.CONTENT);
        if (bean.isOk()) {
            AppLog.debug("执行获取列表");
            populateBrands(bean);
        } else {
            DialogHelper.dismissProgressDialog(progressDialog);
            DialogHelper.showToast(TmApp.getInstance().getResources()
                    .getString(R.string.text_stb_data_fail));

        }
    }

    // 根据输入内容筛选列表
    void filterBrands(CharSequence filter) {
        // An empty filter only hides the search list and returns to the brand list; searchItems
        // keeps its old contents until the next non-empty filter.
        if (TextUtils.isEmpty(filter)) {
            searchList.setVisibility(View.GONE);
            showingBrands = true;
        } else {
            if (this.deviceType != null) {
                AnalyticsUtils.reportBpSearch(deviceType.type);
            }
            searchList.setVisibility(View.VISIBLE);
            showingBrands = false;
            searchItems.clear();
            matchedItems.clear();
            for (int i = 0; i < brandItems.size(); i++) {
                // cname is matched case-sensitively and ename case-insensitively, both against the
                // trimmed filter. For the filter "Son", a cname must contain "Son" exactly, while
                // an ename of "Sony" matches because "sony" contains "son".
                if (brandItems.get(i).cname.trim()
                        .contains(filter.toString().trim())
                        || brandItems
                        .get(i)
                        .ename
                        .toLowerCase()
                        .trim()
                        .contains(filter.toString().toLowerCase().trim())) {
                    AppLog.debug("相关：" + brandItems.get(i).cname);
                    // Each match becomes a search row of itemtype 1, which SearchItemClickListener
                    // treats as a brand rather than a single remote.
                    SearchDataList bean = new SearchDataList();
                    bean.bname = brandItems.get(i).cname;
                    bean.ename = brandItems.get(i).ename;
                    bean.brandId = brandItems.get(i).brandId;
                    bean.itemtype = 1;

                    matchedItems.add(bean);
                    AppLog.debug("bean的长度——" + matchedItems.size());
                    // searchItems is topped up from matchedItems after each match, skipping
                    // entries equal to ones already present.
                    for (SearchDataList item : matchedItems) {

                        if (!searchItems.contains(item)) {
                            searchItems.add(item);
                        }
                    }

                }
            }

            // A filter that strips to a single ASCII letter shows the rows directly and reveals
            // the header only when something matched. Any longer or non-letter filter goes through
            // showMatchedResults, which always shows the header, even with zero matches. For
            // example, "s" takes the first branch, while "so" or "1" take the second.
            if (shouldSearchOnline(filter.toString().trim())) {
                searchAdapter.setData(searchItems);
                if (searchItems.size() > 0) {
                    headViews[1].setVisibility(View.VISIBLE);
                }
            } else {
                showMatchedResults();
            }

        }
    }

    /**
     * Appends rather than replaces, so each successful load adds to brandItems.
     */
    public void populateBrands(ControlResponseBean bean) {
        AppLog.debug("执行获取brand语句");
        List<BrandList.Brand> mBrand = (List<BrandList.Brand>) bean.getData();
        if (mBrand.size() > 0) {
            headViews[0].setVisibility(View.VISIBLE);
        }
        AppLog.debug("执行获取mBrand的大小：" + mBrand.size());
        List<BrandList.Brand> mRecommentBrand;
        // The first ten brands in server order, or all of them when there are ten or fewer, are
        // copied as recommended rows of type 1. With 25 brands, brandItems gets 10 + 25 = 35 rows.
        if (mBrand.size() > 10) {
            mRecommentBrand = mBrand.subList(0, 10);
        } else {
            mRecommentBrand = mBrand;
        }
        for (int i = 0; i < mRecommentBrand.size(); i++) {
            BrandDataList brandIrBean = new BrandDataList();
            brandIrBean.brandId = mRecommentBrand.get(i).brandId;
            brandIrBean.cname = mRecommentBrand.get(i).cname;
            brandIrBean.ename = mRecommentBrand.get(i).ename;
            brandIrBean.initial = mRecommentBrand.get(i).initial;
            brandIrBean.type = 1;
            brandItems.add(brandIrBean);
        }
        // Sorting comes after the recommended copy so those rows keep server order; the sort
        // reorders mBrand itself, the list the subList view was taken from.
        Collections.sort(mBrand);
        for (int i = 0; i < mBrand.size(); i++) {
            BrandDataList brandIrBean = new BrandDataList();
            brandIrBean.brandId = mBrand.get(i).brandId;
            brandIrBean.cname = mBrand.get(i).cname;
            brandIrBean.ename = mBrand.get(i).ename;
            brandIrBean.initial = mBrand.get(i).initial;
            // Type 0 marks the rows of the full sorted list.
            brandIrBean.type = 0;
            brandItems.add(brandIrBean);
        }
        brandAdapter.setBrands(brandItems);
    }

    public void showMatchedResults() {
        AppLog.debug("执行search语句");
        if (models != null) {
            models.clear();
            AppLog.debug("清除数据");
        }
        // Rebuilds searchItems from matchedItems, again skipping entries equal to ones already
        // present, then always reveals the search header.
        if (searchItems != null) {
            searchItems.clear();
        }
        for (SearchDataList item : matchedItems) {

            if (!searchItems.contains(item)) {
                searchItems.add(item);
            }
        }

        headViews[1].setVisibility(View.VISIBLE);
        searchAdapter.setData(searchItems);

    }

    /**
     * True when the filter, with all whitespace removed, is empty or exactly one ASCII letter;
     * filterBrands then skips showMatchedResults.
     */
    private boolean shouldSearchOnline(String text) {
        return isSingleLetter(stripSpaces(text));
    }

    private String stripSpaces(String filter) {
        // \s removes inner spaces too, so "a b" becomes "ab" and no longer counts as a single
        // letter.
        String tar = filter.replaceAll("\\s", "");
        AppLog.debug("搜索的名字：" + tar);
        return tar;
    }

    private boolean isSingleLetter(String filter) {
        if (TextUtils.isEmpty(filter)) {
            AppLog.debug("不进行网上搜索1");
            return true;
        }
        // Only one character reaches the letter pattern, so its + never matters; a single digit or
        // a single CJK character returns false.
        if (filter.length() == 1) {
            Matcher m = Pattern.compile("[a-zA-Z]+").matcher(filter);
            AppLog.debug("不进行网上搜索" + m.matches());
            return m.matches();
        }
        return false;
    }

    /**
     * 根据字母查询其第一次出现的位置
     *
     */
    int findLetterPosition(int position, char clampedLetter) {
        // Walks forward from clampedLetter through SideBar.LETTERS until a following letter has a
        // section in the adapter, then scrolls brandList there; it acts only when position is -1.
        // For example, if B and C have no section but D does, a call for B checks C, gets -1,
        // recurses for C, finds D's position and scrolls. Returns the position found one step
        // ahead, or -1 when none was found there, including when a deeper call did the scrolling.
        int found = -1;
        if (position == -1) {
            for (int i = 0; i < SideBar.LETTERS.length; i++) {
                if (SideBar.LETTERS[i].charAt(0) != clampedLetter) {
                    continue;
                }

                // 出现的字母列表包含当前clampedLetter
                if ((i + 1) < SideBar.LETTERS.length
                        && SideBar.LETTERS[i + 1].charAt(0) <= 'Z') {
                    // Reached only when the next entry exists and its first character is not above
                    // 'Z'; the walk stops at the last entry or at such a character.
                    found = brandAdapter
                            .findSectionPosition(SideBar.LETTERS[i + 1].charAt(0));
                    if (found != -1) {
                        brandList.setSelection(found);
                    } else {
                        findLetterPosition(found,
                                SideBar.LETTERS[i + 1].charAt(0));
                    }
                }

            }
        }
        return found;
    }

    void searchOnline(int brandId, String brandName) {
        // Clearing first means a failed request leaves the cache empty instead of holding an
        // earlier brand's codes, since AcIrCallback replaces the list only on success. The list
        // must already be non-null. The brand id is passed both as the request id and as
        // AcIrCallback's brandPosition.
        IrDataCache.irDataList.clear();
        DialogHelper.showProgressDialog(progressDialog);
        deviceController.fetchAcRemotes(5,
                brandId, 0, 0, new AcIrCallback(this, brandName,
                        brandId));
    }
}
