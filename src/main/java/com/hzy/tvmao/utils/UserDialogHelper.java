/*
 * Singleton that builds two dialogs and keeps the one last shown in dialog, which the listener
 * classes dismiss. In the nickname flow, showNicknameDialogIfNeeded loads the cached user and
 * opens the register dialog when the name still contains the default nickname text.
 * NicknameTextWatcher gates its button, NicknameSubmitListener calls registerNickname, and
 * NicknameResultCallback saves the accepted name. In the add-number flow, showAddNumberDialog
 * prefills the number after the last one saved for the current remote and wires HdCheckListener
 * and AddNumberClickListener to the channel bean.
 */
package com.hzy.tvmao.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.CommentControl;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.model.db.dao.UserDao;
import com.seldeno.app.gionee.R;

public class UserDialogHelper {

	public static int mode = 1;
	public static int lastMode = 0;
	UserDao userDao = UserDao.getInstance();
	/**
	 * The cached user loaded by showNicknameDialogIfNeeded; NicknameResultCallback writes the
	 * accepted nickname into it, so it stays null until that method has run.
	 */
	UserBean bean;
	private static UserDialogHelper instance;
    /**
     * Replaced on each show call, so listeners can only dismiss the most recently shown dialog.
     */
    public AlertDialog dialog;

	private UserDialogHelper() {
	}

	public static UserDialogHelper getInstance() {
		if (instance == null) {
			instance = new UserDialogHelper();
		}
		return instance;
	}

/**
 * 检测用户是否还在使用默认昵称
 * 如果是则调用显示对话框的方法，并把第一次显示的标记设为true
 */
	public boolean showNicknameDialogIfNeeded(Context context, String name) {
		bean = UserApi.getCachedUserInfo();

        // The check is a substring match against the localized default name text; an empty name
        // never opens the dialog.
        if(!TextUtils.isEmpty(bean.name) && bean.name.contains((TmApp.getContext().getResources().getString(R.string.tetxt_showdialog_kkuser)))){
            showRegisterDialog(context, bean, name);
            PrefStore.getInstance().putBoolean(PrefKeys.firstShowNameKey, true);
            AppLog.debug("对话框执行");
            return true;
        }

        return false;

	}

	public void showRegisterDialog(Context context, UserBean userBean, String title) {
		dialog = new AlertDialog.Builder(context).create();
		View view = View.inflate(context, R.layout.cn_register_first, null);
		TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
		dialog_title.setText(title);
		EditText inputName = (EditText) view.findViewById(R.id.nickname);
		Button registerSure = (Button) view.findViewById(R.id.register_sure);

		if (null != userBean && !TextUtils.isEmpty(userBean.name)) {
			inputName.setHint(userBean.name);
		}
		// The button stays disabled until NicknameTextWatcher sees non-blank input.
		registerSure.setEnabled(false);
		inputName.addTextChangedListener(new NicknameTextWatcher(this, registerSure, inputName));

		registerSure.setOnClickListener(new NicknameSubmitListener(this, inputName));
		dialog.setView(view);
		dialog.show();
	}

	public void registerNickname(String nickname) {
		new CommentControl().changeNickName(nickname,  new NicknameResultCallback(this,  nickname));

	}

	public void showAddNumberDialog(Context context, ChannelBean bean,DoneCallback callback) {
		dialog = new AlertDialog.Builder(context).create();
		View view = View.inflate(context, R.layout.dialog_addnumber,null);
		// A remote that has never saved a number gets the default 0, so the field shows "1"; a
		// stored 12 gives "13".
		int lastNumber = PrefStore.getInstance().getInt(PrefKeys.autoAddNumberKey+IrController.getInstance().getCurrentRemote().getId(),0);// 注意默认值
		TextView contentTitle = (TextView) view.findViewById(R.id.title);
		final EditText inputNumber = (EditText) view.findViewById(R.id.edit_number);
		CheckBox hd = (CheckBox) view.findViewById(R.id.hd);
		Button addData = (Button) view.findViewById(R.id.adddata);
		contentTitle.setText(TmApp.getContext().getResources().getString(R.string.content_text_added)+bean.name);
		if (lastNumber != -1) {
			inputNumber.setText(String.valueOf(lastNumber + 1));
		} else {
			inputNumber.setText("1");
		}

		// Puts the cursor after the prefilled digits so the user can edit them directly.
		inputNumber.setSelection(inputNumber.getText().length());
		hd.setOnCheckedChangeListener(new HdCheckListener(this, bean));
		// lastNumber is passed along so a failed save resets the field to this same suggestion.
		addData.setOnClickListener(new AddNumberClickListener(this,inputNumber,bean,callback,lastNumber));
		dialog.setView(view);
		dialog.show();
	}


}
