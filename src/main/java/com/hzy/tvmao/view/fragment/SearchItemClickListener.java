/*
 * Reacts to a tap in the search results by either loading one remote's codes or starting a brand
 * lookup, depending on the row's itemtype.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.control.bean.SearchDataList;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseBrandFragment fragment;
    SearchItemClickListener(ChooseBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Position 0 is the search header, so rows map to searchItems at position - 1.
        if (position > 0) {
            AnalyticsUtils.reportBpChoose(fragment.deviceType.type);
            final SearchDataList item = fragment.searchItems.get(position - 1);
            switch (item.itemtype) {
                case 0:// 搜索列表点击条目
                    // Rows with title 1 do nothing when tapped. Others load the codes for remoteId
                    // and hand the reply to RemoteSearchCallback, which closes the dialog.
                    if (item.title != 1) {
                        DialogHelper.showProgressDialog(fragment.progressDialog);
                        fragment.remoteSearcher.loadIrData(String
                                        .valueOf(item.remoteId),
                                new RemoteSearchCallback(this, item));
                    }
                    break;
                // Brand rows built by filterBrands. The raw position goes to requestRemotes, and
                // because the filter is non-empty, handleRemoteResponse reads searchItems with it.
                case 1:
                    if (fragment.deviceType.type == 5) {
                        fragment.searchOnline(item.brandId, item.bname);
                    } else {
                        fragment.requestRemotes(fragment.deviceType.type,
                                item.brandId, position);
                    }
                    break;
                default:
                    break;
            }


        }
    }
}
