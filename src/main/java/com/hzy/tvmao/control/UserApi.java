/*
 * Starts user-account server requests, each as a ControlAction task named by one of the action
 * constants and given the caller's callback. It also keeps a static cache of the stored user,
 * which is loaded from UserDao on first read or whenever null is set. Login goes through a
 * CallbackWrapper and is skipped while a task is still found under the login action name.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.model.db.dao.UserDao;

public class UserApi extends ControlApiBase {
    /**
     * Shared by all instances. setCachedUserInfo(null) reloads the value from the database instead
     * of clearing it.
     */
    static UserBean userInfoCache;
    public static String GET_USER_INFO_ACTION = "getUserInfo";
    public static String BIND_JPUSH_ID_ACTION = "bindJPushID";
    public static String UPDATE_USER_INFO_ACTION = "updatauserinfo";
    public static String USER_LOGIN_ACTION = "userlogin";
    public static String GET_USER_BASE_INFO_ACTION = "getUserBaseInfo";
    public static String UPDATE_USER_BASE_INFO_ACTION = "updateUserBaseInfo";
    public static String UPDATE_AVATAR_ACTION = "updateAvatar";
    public static String UPDATE_USER_FAV_EPG_ACTION = "updateUserFavEpg";
    public static String GET_USER_FAV_PROGRAM_ACTION = "getUserFavProgram";
    public static String GET_USER_FAV_CHANNEL_ACTION = "getUserFavChannel";
    public static String GET_SYNC_USER_DATA_ACTION = "getsyncuserdata";
    public static String SYNC_USER_DATA_ACTION = "syncuserdata";

    public static UserBean getCachedUserInfo() {
        if (userInfoCache == null) {
            userInfoCache = UserDao.getInstance().getUser();
        }
        return userInfoCache;
    }

    public static void setCachedUserInfo(UserBean uBean) {
        if (uBean == null) {
            userInfoCache = UserDao.getInstance().getUser();
        } else {
            userInfoCache = uBean;
        }
    }

    public void getUserBaseInfo(String userId, ControlCallback callback) {
        ControlAction userInfoTask = new UserInfoTask(this, callback, GET_USER_BASE_INFO_ACTION, userId);
        userInfoTask.start();
    }

    public void updateUserInfo(String userId, String lineupHash, String notice, String countryCode, ControlCallback callback) {
        // The task receives notice before lineupHash, which is not the method's parameter order.
        ControlAction uiTask = new ResourceInfoTask(this, callback, UPDATE_USER_INFO_ACTION, userId, notice, lineupHash, countryCode);
        uiTask.start();
    }

    public void userLogin(String userId, String userName, ControlCallback callback) {
        callback = new CallbackWrapper(this, callback);
        // Arguments pass by position, so userId arrives as userName and userName arrives as
        // password in loginIfNeeded.
        loginIfNeeded(userId, userName, callback);
    }

    private void loginIfNeeded(final String userName, final String password, final ControlCallback wrapperCallback) {
        // If a task is already found under USER_LOGIN_ACTION, no new task is started for this
        // call.
        if (findTask(USER_LOGIN_ACTION) == null) {
            ControlAction uiTask = new LoginTask(this, wrapperCallback, USER_LOGIN_ACTION, userName, password);
            uiTask.start();
        }
    }

    public void updateUserBaseInfo(String nickName, String sex, String area, ControlCallback callback) {
        // The task receives area before sex, which is not the method's parameter order.
        ControlAction eiTask = new ActionResultTask(this, callback, UPDATE_USER_BASE_INFO_ACTION, nickName, area, sex);
        eiTask.start();
    }

    public void updateAvatar(String filePath, ControlCallback callback) {
        ControlAction maTask = new ResultQueryTask(this, callback, UPDATE_AVATAR_ACTION, filePath);
        maTask.start();
    }

    public void updateFavEpg(short action, String epgId, String nickName, boolean isMyLove, String epgName, ControlCallback callback) {
        ControlAction feTask = new KeyMapTask(this, callback, UPDATE_USER_FAV_EPG_ACTION, action, epgId, nickName, epgName, isMyLove);
        feTask.start();
    }


    public void getSyncUserData(ControlCallback callback) {
        // During a sync, the server list returned here goes to SyncResponseHandler.
        ControlAction task = new StatusQueryTask(this, callback, GET_SYNC_USER_DATA_ACTION);
        task.start();
    }

    /**
     * During a sync, devsInfo is the JSON list built by uploadLocalDevices.
     */
    public void syncUserData(String devsInfo, ControlCallback uploadCallback) {
        ControlAction task = new DeviceQueryTask(this, uploadCallback, SYNC_USER_DATA_ACTION, devsInfo);
        task.start();
    }
}
