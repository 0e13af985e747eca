/*
 * Looks up the remote controls for an air-conditioner match in two network calls. The first asks
 * for the remote IDs that match the category, brand, model and country stored in the fields. The
 * second fetches the full remotes for those IDs, sent as one comma-separated list.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.seldeno.app.data.RemoteList;

import java.util.Iterator;

class AcRemotesTask extends KeyedTask {
    final int brandId;
    final int categoryId;
    final AcMatchCodeControl control;
    final int countryId;
    final int modelId;

    AcRemotesTask(AcMatchCodeControl acMatchCodeControl, ControlCallback controlCallback, String key, int categoryId, int brandId, int modelId, int countryId) {
        super(acMatchCodeControl, controlCallback, key);
        this.control = acMatchCodeControl;
        this.categoryId = categoryId;
        this.brandId = brandId;
        this.modelId = modelId;
        this.countryId = countryId;
    }

    @Override
    protected ControlResponseBean execute() {
        ApiResult fetchRemoteIds = ApiClient2.fetchRemoteIds(this.categoryId, this.brandId, this.modelId, this.countryId);
        // The bean starts as code 0 with a fixed failure message. It is overwritten only when the
        // ID lookup succeeds and returns at least one ID, so an empty ID list also ends in code 0.
        ControlResponseBean controlResponseBean = new ControlResponseBean(0, "数据获取失败", null);
        if (fetchRemoteIds.isSuccess()) {
            RemoteList remoteList = (RemoteList) fetchRemoteIds.data;
            if (remoteList.rids.size() > 0) {
                int i;
                StringBuffer stringBuffer = new StringBuffer();
                Iterator it = remoteList.rids.iterator();
                while (it.hasNext()) {
                    i = ((Integer) it.next()).intValue();
                    // Each ID is followed by a comma, so IDs 5 and 9 give "5,9,". The substring
                    // below stops at the last comma, which sends "5,9".
                    stringBuffer.append(i).append(",");
                }
                ApiResult fetchRemotesByIds = ApiClient2.fetchRemotesByIds(stringBuffer.substring(0, stringBuffer.lastIndexOf(",")));
                // The second call's code, message and data are copied into the bean as they come,
                // so a failure there reaches the callback with the server's own code.
                controlResponseBean.setRespCode(fetchRemotesByIds.code);
                controlResponseBean.setRespMsg(fetchRemotesByIds.msg);
                controlResponseBean.setData(fetchRemotesByIds.data);
            }
        }
        return controlResponseBean;
    }

}
