/*
 * Shows a tip popup at the bottom of an activity suggesting a channel change, only while a
 * preference counter is still zero. showChannelTipOnce checks the counter and bumps it.
 * showChangeChannelTip then builds the popup through createTipPopup, fills in the message and
 * wires one button to TutorialClickListener, which opens the tutorial, and the other to
 * DismissClickListener, which logs an event and closes the popup. The helper is a lazily created
 * singleton.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.PrefStore;
import com.seldeno.app.gionee.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 换台提示
 */
public class ChannelTipHelper {
	
	public static Set<String> shownTips = new HashSet<String>();
	
    private static ChannelTipHelper smInstance;

    /**
     * Created on the first call and reused after that.
     */
    public static ChannelTipHelper getInstance() {
        if (smInstance == null) {
            smInstance = new ChannelTipHelper();
        }
        return smInstance;
    }

	private void showChangeChannelTip(final Context context, String message) {
		// The context is cast to Activity, so callers must pass an Activity; the popup is anchored
		// to its content view.
		View parentGroup = ((Activity) context).getWindow().findViewById(android.R.id.content);
		PopupWindow popupWindow = createTipPopup(R.layout.layout_tvwall_dialog_change_channel);
		// Replaces the transparent background and focusable setting applied in createTipPopup, so
		// the shown tip does not take focus.
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setFocusable(false);
		popupWindow.showAtLocation(parentGroup, android.view.Gravity.BOTTOM, 0, 0);
		View customTipView = popupWindow.getContentView();
		TextView msgTxt = (TextView) customTipView.findViewById(R.id.tvwall_contact_userguide_msg);
		View buttonView = customTipView.findViewById(R.id.tvwall_contact_userguide_no);
		View closeButton = customTipView.findViewById(R.id.tvwall_contact_userguide_yes);
		// Built as the prefix string, then the caller's message, then "?".
		msgTxt.setText(TmApp.getInstance().getResources().getString(R.string.text_tvwalluser_tvhuan)+message+"?");

		// The view with id ..._no opens the tutorial, and the one with id ..._yes closes the
		// popup.
		buttonView.setOnClickListener(new TutorialClickListener(this, context));
		closeButton.setOnClickListener(new DismissClickListener(this,popupWindow));
	}

	private PopupWindow createTipPopup(int layoutRes) {
		View customTipView = DensityUtils.inflate(layoutRes,TmApp.getInstance());
		// Inflated with the application context; the constructor's last argument makes it
		// focusable, which the caller may override.
		PopupWindow popupWindow = new PopupWindow(customTipView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.update();
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		return popupWindow;
	}


    /**
     * 显示换台提示，只在第一次时显示
     * @return 是否成功显示
     */
	public boolean showChannelTipOnce(Context context,ChannelBean channelBean) {
		int channelTipCount = PrefStore.getInstance().getInt(
                PrefKeys.tvWallTipsTurnEpgCountKey, 0);
		// The counter is written before the popup is shown, so after the first call it is 1 and
		// later calls return false.
		if(channelTipCount == 0) {
			PrefStore.getInstance().putInt(
                    PrefKeys.tvWallTipsTurnEpgCountKey , channelTipCount + 1);
			// The message is the channel name, then the header string, then the channel number.
			showChangeChannelTip(context, channelBean.name + TmApp.getInstance().getResources().getString(R.string.text_headerview_channel) + channelBean.number);
			return true;
		}

		return false;
	}
}
