/*
 * Lists the set-top-box remotes from the IR controller in a single-choice list and passes row taps
 * to LocalStbItemClickListener. initData reads the stored binding index at the same time as it
 * loads the list. initListeners uses listView, so initViews must run before it.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.gionee.R;

import java.util.List;

public class LocalStbActivity extends BaseActivity{
    ListView listView;
    List<Device> stbList;
    /**
     * Read from preferences under tvWallBindDeviceKey; it is -1 when nothing has been stored.
     */
    int savedStbIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_local_stb);
    }

    @Override
    public void initViews() {
        listView = (ListView) findViewById(R.id.local_stb_list);
    }

    @Override
    public void initListeners() {
        listView.setOnItemClickListener(new LocalStbItemClickListener(this));
    }

    @Override
    public void initData() {
        setActionBarTitle("选择机顶盒");
        savedStbIndex = PrefStore.getInstance().getInt(PrefKeys.tvWallBindDeviceKey, -1);
        stbList = IrController.getInstance().getType1Remotes();
        // If the list is null, no adapter is set, so the list stays empty and keeps its default
        // choice mode.
        if (stbList != null) {
            listView.setAdapter(new LocalStbAdapter(this, this,
                    R.layout.adapter_vibrator_view, stbList));
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
    }
}
