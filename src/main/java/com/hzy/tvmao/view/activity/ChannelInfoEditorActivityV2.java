/*
 * A channel edit screen. initView finds the fields, locks the channel number and gives both check
 * boxes the same two drawables. initListeners attaches the save, search, focus and check handlers.
 * loadFragment reads the ChannelBean extra and, when present, sets the title, the HD box and the
 * increase box's label. onResponse handles ChannelData results by filling completeList through a
 * ChannelAdapter and sizing it to at most five rows.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.ImageFetcher;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.seldeno.app.data.ChannelData;
import com.seldeno.app.gionee.R;

import java.util.List;

public class ChannelInfoEditorActivityV2 extends BaseActivity implements ControlCallback {

    EditText channelNumEdit;
    EditText channelNameEdit;
    private Button saveButton;

    /**
     * Read from the "channelInfo" extra. When it is null, the title and check boxes keep their
     * defaults.
     */
    ChannelBean channelInfo;

    CheckBox increaseCheckBox;
    CheckBox hdCheckBox;
    ListView completeList;

    ImageFetcher controller;
    private List<ChannelData.Channel> channels;
    ChannelData.Channel selectedChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channeleditv2);
    }

    @Override
    public void initView() {
        channelNumEdit = (EditText)findViewById(R.id.channeledit_channelnum);
        channelNameEdit = (EditText)findViewById(R.id.channeledit_channelname);

        saveButton = (Button)findViewById(R.id.channeledit_save);
        hdCheckBox = (CheckBox)findViewById(R.id.channeledit_ishd);
        increaseCheckBox = (CheckBox)findViewById(R.id.channeledit_isIncrease);
        completeList = ( ListView)findViewById(R.id.channeledit_completelist);

        increaseCheckBox.setButtonDrawable(
                DensityUtils.createCheckDrawable(R.drawable.eidt_channel_empty,
                        R.drawable.eidt_channel_play));
        hdCheckBox.setButtonDrawable(
                DensityUtils.createCheckDrawable(R.drawable.eidt_channel_empty,
                        R.drawable.eidt_channel_play));

        // The number can be seen but not edited. Only the name field takes input.
        channelNumEdit.setEnabled(false);
    }

    @Override
    public void initListeners(){
        saveButton.setOnClickListener(new ChannelEditSaveListener(ChannelInfoEditorActivityV2.this));
        channelNameEdit.setOnFocusChangeListener(new SearchFocusListener(ChannelInfoEditorActivityV2.this));
        channelNameEdit.addTextChangedListener(new SearchTextWatcher(ChannelInfoEditorActivityV2.this));
        increaseCheckBox.setOnCheckedChangeListener(new FirstCheckListener(ChannelInfoEditorActivityV2.this));
        hdCheckBox.setOnCheckedChangeListener(new SecondCheckListener(ChannelInfoEditorActivityV2.this));
    }

    @Override
    public void loadFragment() {
        controller = new ImageFetcher();
        // Expects the intent to carry extras.
        channelInfo = (ChannelBean) getIntent().getExtras().getSerializable("channelInfo");
        if (channelInfo != null) {
            setTitle(TmApp.getInstance().getResources().getString(R.string.text_c_edit_zai)+ channelInfo.name +
                    TmApp.getInstance().getResources().getString(R.string.text_c_edit_crpd));
            // hd 0 leaves the box unchecked, and any other value checks it.
            if (channelInfo.hd == 0) {
                hdCheckBox.setChecked(false);
            } else {
                hdCheckBox.setChecked(true);
            }
            increaseCheckBox.setVisibility(View.VISIBLE);
            increaseCheckBox.setText(channelInfo.name+TmApp.getInstance().getResources().getString(R.string.text_c_edit_wh));
        }
    }

    @Override
    public void onResponse(ControlResponseBean response) {
        // Responses whose data is not ChannelData are ignored. A null or empty chn list leaves the
        // list unchanged.
        if( response.getData() instanceof ChannelData ){
            ChannelData data = (ChannelData)response.getData();
            channels = data.chn;
            if (channels != null && !channels.isEmpty()) {
                ChannelAdapter adapter = new ChannelAdapter(ChannelInfoEditorActivityV2.this);
                adapter.setChannels(channels);
                completeList.setAdapter(adapter);
                completeList.setVisibility(View.VISIBLE);
                // Sized after the adapter is set, because the height is measured from the
                // adapter's rows.
                setListViewHeight(completeList);
            }
        }
    }

    /**
     * 动态设置ListView的高度
     */
    private void setListViewHeight(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            //视图最多显示5条
            int count = listAdapter.getCount();

            int totalHeight = 0;
            // Caps the measured rows at five. For example, 8 channels give count 5, and the rest
            // scroll.
            if (listAdapter.getCount() <= 5) {
                count = listAdapter.getCount();
            } else {
                count = 5;
            }

            for (int i = 0; i < count; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes UNSPECIFIED for both sizes, so each row reports its natural
                // height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();

            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows. For example, 3 rows of 60 px with 2 px dividers give
            // 180 + 2 * 2 = 184.
            params.height = totalHeight + (listView.getDividerHeight() * (count - 1));
            listView.setLayoutParams(params);

        }
    }

}
