/*
 * An adapter that shows a list of IR keys as rectangular buttons. Each button takes its label from
 * the key's fname and its colours from the key's fkey. Every bound button gets an
 * IrKeyClickListener holding that key. The listener calls sendKey, which sends through whatever
 * remote IrController currently holds, and then reports the press using deviceId.
 */
package com.hzy.tvmao.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.List;

public class ExtKeyAdapter extends BaseAdapter {
    private List<IrData.IrKey> keys;
    /**
     * Not used for sending. It is passed to the analytics reports on each click.
     */
    int deviceId;

    public ExtKeyAdapter(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setKeys(List<IrData.IrKey> keys) {
        // The list itself is stored rather than copied. A null list shows zero rows.
        this.keys = keys;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return keys == null ? 0 : keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IrData.IrKey keyInfo = keys.get(position);
        TouchTextView tv;
        if (convertView == null) {
            // Inflates only when the list has no recycled view to reuse.
            convertView = ViewUtils
                    .inflateLayoutInGroup(R.layout.layout_remoter_rect_btn_gionee, parent);
        }
        tv = (TouchTextView) ViewUtils.findCachedView(convertView, R.id.remoter_common_rectbtn);
        tv.setText(keyInfo.fname);
        // The fkey values "red", "green", "blue" and "yellow" each select a matching background
        // and text colour. Any other fkey gets the plain style.
        if(StringUtils.isSameString(keyInfo.fkey,"red")){
            tv.setBackgroundResource(R.drawable.remote_bt_bg_rect_red);
            tv.setTextColor(TmApp.getInstance().getResources().getColorStateList(R.color.selector_text_color_ext_red_pad));
        }else if(StringUtils.isSameString(keyInfo.fkey,"green")){
            tv.setBackgroundResource(R.drawable.remote_bt_bg_rect_green);
            tv.setTextColor(TmApp.getInstance().getResources().getColorStateList(R.color.selector_text_color_ext_green_pad));
        }else if(StringUtils.isSameString(keyInfo.fkey,"blue")){
            tv.setBackgroundResource(R.drawable.remote_bt_bg_rect_blue);
            tv.setTextColor(TmApp.getInstance().getResources().getColorStateList(R.color.selector_text_color_ext_blue_pad));
        }else if(StringUtils.isSameString(keyInfo.fkey,"yellow")){
            tv.setBackgroundResource(R.drawable.remote_bt_bg_rect_yellow);
            tv.setTextColor(TmApp.getInstance().getResources().getColorStateList(R.color.selector_text_color_ext_yellow_pad));
        }else{
            tv.setBackgroundResource(R.drawable.remote_bt_bg_rect);
            tv.setTextColor(TmApp.getInstance().getResources().getColorStateList(R.color.selector_text_color_ext_pad));
        }
        // A new listener is attached on every bind, because a recycled view may now show a
        // different key.
        tv.setOnClickListener(new IrKeyClickListener(this,keyInfo));
        return tv;
    }

    void sendKey(String key) {
        RemoteItem remoter = IrController.getInstance().getCurrentCode();
        // Nothing is sent when no remote is current or the key name is empty.
        if (remoter != null && !TextUtils.isEmpty(key)) {
            remoter.sendKeyByName(key);
        }
    }
}
