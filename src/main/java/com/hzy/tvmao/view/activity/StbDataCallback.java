/*
 * Receives the set-top box list for the IPTV selection screen. It dismisses the progress dialog
 * first in every case. On success it stores the list on the activity, gives it to the adapter and
 * shows the divider; on failure it shows a failure toast.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.data.StbList;
import com.seldeno.app.gionee.R;

import java.util.List;

class StbDataCallback implements ControlCallback
{
    final ChooseIPTVSTBActivity activity;
    
    StbDataCallback(ChooseIPTVSTBActivity activity)
    {
        this.activity = activity;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hzy.tvmao.control.ControlCallback#onResponse(com.hzy.tvmao.control
     * .bean.ControlResponseBean)
     */
    @Override
    public void onResponse(final ControlResponseBean t)
    {
        DialogHelper.dismissProgressDialog(activity.progressDialog2);
        
        if (t.isOk())
        {
            // Unchecked cast. StbItemClickListener later indexes stbs by row position, so this
            // field and the adapter must hold the same list.
            activity.stbs = (List<StbList.Stb>) t.getData();
            activity.adapter.setStbList(activity.stbs);
            activity.dividerView.setVisibility(View.VISIBLE);
        }
        else
        {
            
            DialogHelper.showToast(TmApp.getInstance().getResources()
                    .getString(R.string.text_stb_data_fail));
        }
    }
}
