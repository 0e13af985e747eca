/*
 * Shows the signed-in user's name, sex icon and avatar, and opens the favourites, alarm, message,
 * tutorial and settings screens. The display is filled from three sources: saved account login
 * data (updateLoginState), a login response (showLoginInfo), and user info from the cache or
 * server (onNotification, showDbUserInfo, onResponse). initViews registers for USER_INFO_UPDATE,
 * and each notification either redraws from the cached user or asks UserApi for fresh info with
 * this activity as the callback. onResume redraws the login state on every resume after the first.
 */
package com.hzy.tvmao.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obtatec.account.sdk.vo.LoginInfo;
import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.PushMessageControl;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.model.db.dao.UserDao;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.GioneeLoginUtils;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.utils.ui.ImageUrlUtils;
import com.hzy.tvmao.view.lib.CircleImageView;
import com.seldeno.app.data.UserData;
import com.seldeno.app.gionee.R;

public class PersonalCenterActivity extends BaseActivity implements
		ControlCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_center);
	}

	/**
	 * Used only for the notification-driven info request; fetchUserInfo creates its own UserApi.
	 */
	private UserApi userController = new UserApi();

	CircleImageView avatarView;
	private TextView nameView;
	private Drawable maleIcon;
	private Drawable femaleIcon;
	/**
	 * False until the first onResume, so that pass does not repeat the updateLoginState call that
	 * initViews already made.
	 */
	private boolean hasResumed;
	public static String UPDATE_MSG_ACTION = "OP_UPDATE_MSG";

	@Override
	public void initViews() {
		// Registering here routes USER_INFO_UPDATE events to onNotification for as long as this
		// registration lasts.
		NotificationCenter.getInstance().register(this, NotificationType.USER_INFO_UPDATE);
		avatarView = (CircleImageView) findViewById(R.id.cn_personalcenter_pic);
		nameView = (TextView) findViewById(R.id.cn_personalcenter_name);
		maleIcon = getResources().getDrawable(R.drawable.cn_user_male);
		femaleIcon = getResources().getDrawable(R.drawable.cn_user_female);
		setActivityTitle(TmApp.getInstance().getResources().getString(R.string.content_text_personal_center));
		updateLoginState();
	}

	@Override
	public void initListeners() {
		avatarView.setOnLongClickListener(new PersonalCenterLongClickListener(this));
	}

	/**
	 * Shows the loading dialog first, then logs in with the device id and account user id. The
	 * result is handled by LoginResponseCallback, which hides it.
	 */
	public void fetchUserInfo() {
		showLoading();
		UserApi apiControler = new UserApi();
		apiControler.userLogin(AppUtils.getDeviceId2(), GioneeLoginUtils.getUserId(), new LoginResponseCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (hasResumed) {
			updateLoginState();
		}
		hasResumed = true;
	}

	/**
	 * When logged in, the saved name and local icon are shown only if checkAccountLogin also
	 * passes, and the avatar click is removed. When logged out, the placeholder and not-login text
	 * are shown and the avatar click goes to LogoutClickListener.
	 */
	private void updateLoginState() {
		if (GioneeLoginUtils.isLoggedIn()) {
			if(GioneeLoginUtils.checkAccountLogin()){
				nameView.setText(GioneeLoginUtils.getSavedUsername());
				String photoPath = "file://"+GioneeLoginUtils.getUserIconPath();
				ImageDisplayer.getInstance().displayImage(avatarView, photoPath, R.drawable.gionee_not_login_icon);
			}
			avatarView.setOnClickListener(null);
		} else {
			avatarView.setImageResource(R.drawable.gionee_not_login_icon);
			nameView.setText(R.string.not_login);
			avatarView.setOnClickListener(new LogoutClickListener(this));
		}
	}

	@Override
	public void initData() {
		// logout's only step is requesting the unread push-message count.
		logout();
	}

	/**
	 * 显示登陆用户信息，并保存于本地
	 */
	void showLoginInfo(LoginInfo info) {
		// The info is saved before it is displayed, so later updateLoginState calls can read it
		// back.
		GioneeLoginUtils.saveLoginInfo(info);
		nameView.setText(info.getName());
		Bitmap photo = info.getPhoto();
		// If the login info has no photo, the placeholder replaces whatever avatar was shown
		// before.
		if (photo != null) {
			avatarView.setImageBitmap(photo);
		} else {
			avatarView.setImageResource(R.drawable.gionee_not_login_icon);
		}
		AppLog.debug(info.toString());
	}

	private void logout() {
		PushMessageControl.getUnreadCount();
	}

	@Override
	public void onResponse(ControlResponseBean controlResponse) {
		// On success with null data, nothing changes; on failure, a toast is shown and the avatar
		// is reset, but the name text stays as it was.
		if (controlResponse.isOk()) {
			if (controlResponse.getData() != null) {
				UserData userBean = (UserData) controlResponse.getData();
				// An empty server name keeps the name already shown instead of blanking it.
				if (!TextUtils.isEmpty(userBean.name)) {
					nameView.setText(userBean.name);
				}
				// sex is compared case-insensitively as "u", "m" or "f". String.valueOf turns null
				// into "null", which matches none of them, so any other value leaves the current
				// icon in place.
				if ("u".equalsIgnoreCase(String.valueOf(userBean.sex))) {
					nameView.setCompoundDrawables(null, null, null, null);
				} else if ("m".equalsIgnoreCase(String
						.valueOf(userBean.sex))) {
					// setCompoundDrawables draws nothing unless the drawable has bounds, so they
					// are set first from its minimum size.
					maleIcon.setBounds(0, 0, maleIcon.getMinimumWidth(),
							maleIcon.getMinimumHeight());
					nameView.setCompoundDrawables(null, null, maleIcon, null);
				} else if ("f".equalsIgnoreCase(String
						.valueOf(userBean.sex))) {
					femaleIcon.setBounds(0, 0, femaleIcon.getMinimumWidth(),
							femaleIcon.getMinimumHeight());
					nameView.setCompoundDrawables(null, null, femaleIcon, null);
				}
				if (!TextUtils.isEmpty(userBean.thumbSrc)) {
					ImageDisplayer.getInstance().displayImage(avatarView,
							ImageUrlUtils.getImageUrl(userBean.thumbSrc),
							R.drawable.gionee_not_login_icon);
				} else {
					avatarView.setImageResource(R.drawable.gionee_not_login_icon);
				}
				
				// When a cached user exists, only name, sex and thumbnail are copied into it
				// before it is written back.
				UserBean cacheBean = UserApi.getCachedUserInfo();
				if (cacheBean != null) {
					cacheBean.name = userBean.name;
					cacheBean.sex = userBean.sex;
					cacheBean.thumbSrc = userBean.thumbSrc;
					UserDao.getInstance().replaceUser(cacheBean);
				}
			}
		} else {
			DialogHelper.postToast(this, TmApp.getInstance().getResources().getString(R.string.text_otheruser_fail),
					Toast.LENGTH_SHORT);
			avatarView.setImageResource(R.drawable.gionee_not_login_icon);
		}
	}

	/**
	 * Same display rules as onResponse, applied to the cached user; if either copy changes, change
	 * the other too. cacheBean must not be null.
	 */
	private void showDbUserInfo(UserBean cacheBean) {
		if (!TextUtils.isEmpty(cacheBean.name)) {
			nameView.setText(cacheBean.name);
		}
		if ("u".equalsIgnoreCase(String.valueOf(cacheBean.sex))) {
			nameView.setCompoundDrawables(null, null, null, null);
		} else if ("m".equalsIgnoreCase(String.valueOf(cacheBean.sex))) {
			maleIcon.setBounds(0, 0, maleIcon.getMinimumWidth(),
					maleIcon.getMinimumHeight());
			nameView.setCompoundDrawables(null, null, maleIcon, null);
		} else if ("f".equalsIgnoreCase(String.valueOf(cacheBean.sex))) {
			femaleIcon.setBounds(0, 0, femaleIcon.getMinimumWidth(),
					femaleIcon.getMinimumHeight());
			nameView.setCompoundDrawables(null, null, femaleIcon, null);
		}
		if (!TextUtils.isEmpty(cacheBean.thumbSrc)) {
			ImageDisplayer.getInstance().displayImage(avatarView,
					ImageUrlUtils.getImageUrl(cacheBean.thumbSrc),
					R.drawable.gionee_not_login_icon);
		} else {
			avatarView.setImageResource(R.drawable.gionee_not_login_icon);
		}
	}

	@Override
	public void onClick(View view) {
		
		// Routes each menu row by view id to its screen through AppStackManager; unknown ids are
		// ignored.
		switch (view.getId()) {
		case R.id.personalcenter_fav_channel:	//跳转到我的收藏
			AppStackManager.getInstance().startActivity(this,UserFavActivity.class);
			break;
			
		case R.id.personalcenter_alarm:		//跳转到预约提醒
			AppStackManager.getInstance().startActivity(this,UserAlarmListActivity.class);
			break;
			
		case R.id.personalcenter_message:		//跳转到我的消息
			AppStackManager.getInstance().startActivity(this,UserMessageActivity.class);
			break;

		case R.id.personalcenter_use_help:		//跳转到使用指南
			AppStackManager.getInstance().startActivity(this,UsingTutorialActivity.class);
			break;
		case R.id.personalcenter_settings:		//跳转到设置
			AppStackManager.getInstance().startActivity(this,SettingActivity.class);
			
			break;

		default:
			break;
		}
	}
	

	@Override
	public void onNotification(NotificationEvent event) {
		// The event's contents are not read; any non-null event triggers a refresh.
		if (event == null) return;
		UserBean cacheBean = UserApi.getCachedUserInfo();
		if(cacheBean != null) {
			showDbUserInfo(cacheBean);
		}
		else {
			// With no cached user, the info is fetched from the server and the result arrives in
			// onResponse.
			userController.getUserBaseInfo("", this);
		}
	}

}
