/*
 * Opens PersonalCenterActivity only when the given id equals the cached current user's id. For any
 * other id, nothing happens.
 */
package com.hzy.tvmao.view.navigation;

import android.content.Context;

import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.view.activity.PersonalCenterActivity;

public class PersonalCenterNavigator {

    public static void navigateIfCurrentUser(Context context, int  userId) {
        if (UserApi.getCachedUserInfo().userId == userId) {
            AppStackManager.getInstance().startActivity(context, PersonalCenterActivity.class);
        }
    }

}
