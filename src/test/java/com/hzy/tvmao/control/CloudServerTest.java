/*
 * Runs user login, remote sync and an unreachable server against CloudServer, an in-process server
 * whose address LegacyApiConfig.setBaseUrl gives the app's API. DB, DAO, IrController and
 * user-cache objects sit in static fields that outlive a test. setUp nulls each one by reflection
 * and empties ControlApiBase.taskMap before the server starts. API results come back through
 * callbacks, so each test polls with await, idling the main looper between tries.
 */
package com.hzy.tvmao.control;

import android.app.Dialog;
import android.os.Looper;

import com.hzy.tvmao.cloud.CloudServer;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.model.db.dao.UserDao;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;
import com.hzy.tvmao.utils.GioneeLoginUtils;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.view.activity.AppStartActivity;
import com.obtatec.account.app.AccountAppStandIn;
import com.obtatec.account.sdk.GioneeAccount;
import com.obtatec.account.sdk.core.db.DaoFactory;
import com.obtatec.account.sdk.core.db.accountinfo.vo.PlayerInfoRowEntity;
import com.obtatec.account.sdk.vo.AccountInfoMainRowEntity;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, remote sync and a missing server, against the cloud server replacement (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class CloudServerTest {

    @Before
    public void setUp() throws Exception {
        // Each pair names a class and the static field to clear. Renaming either makes setUp throw
        // ClassNotFoundException or NoSuchFieldException.
        String[][] singletons = {{"com.hzy.tvmao.model.db.DbHelper", "instance"}, {"com.hzy.tvmao.model.db.dao.UserDao", "instance"},
                {"com.hzy.tvmao.model.db.dao.DeviceDao", "instance"}, {"com.hzy.tvmao.model.db.dao.IrDataDao", "instance"},
                {"com.hzy.tvmao.model.db.dao.PannelDao", "instance"}, {"com.hzy.tvmao.ir.IrController", "instance"},
                {"com.hzy.tvmao.control.UserApi", "userInfoCache"}};
        for (String[] s : singletons) {
            Field f = Class.forName(s[0]).getDeclaredField(s[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        // taskMap is static as well, so it is emptied with the singletons.
        ControlApiBase.taskMap.clear();
        LegacyApiConfig.setBaseUrl(CloudServer.start());
        AccountAppStandIn.install(RuntimeEnvironment.getApplication());
        // A no-op exit hook, so an exit request during these tests does nothing.
        AppStackManager.exitHook = () -> { };
    }

    /** Runs the main looper and waits for the background work until value gives non-null. */
    static <T> T await(Callable<T> value) throws Exception {
        // Up to 500 tries with a 20 ms sleep each, about ten seconds of sleeping. The null result
        // on timeout is turned into a failure by the callers' assertNotNull.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void theStartLogsInAndStoresTheUser() throws Exception {
        Robolectric.buildActivity(AppStartActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is answered only when it shows, since a stored choice may skip it.
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.dialog_connect_net_ok).performClick();
        }
        // Polls until the start's login has written a user into UserDao.
        UserBean user = await(() -> UserDao.getInstance().getUser());
        assertNotNull(user);
        // the server names a new account after the id it gives it
        assertEquals("用户" + user.userId, user.name);
    }

    @Test
    public void syncDownloadsTheServersRemoteAndUploadsTheLocalOne() throws Exception {
        // the phone's account app has an account signed in
        GioneeAccount.getInstance(RuntimeEnvironment.getApplication());
        // Saving a login through the account DAO gives the userLogin call below an account id to
        // send.
        DaoFactory.getAccountInfoMainDao().saveLogin(new AccountInfoMainRowEntity("1001", "tel1001", "pk"),
                new PlayerInfoRowEntity("1001", "p1001", "张三"), "tvmao");
        final UserBean[] login = {null};
        // The callback stores the returned user. The one-element array lets the lambda write to
        // it.
        new UserApi().userLogin("phone-1", GioneeLoginUtils.getUserId(), bean -> login[0] = (UserBean) bean.getData());
        assertNotNull(await(() -> login[0]));

        Map<String, Object> onServer = new HashMap<String, Object>();
        onServer.put("rid", 211);
        onServer.put("remoteName", "客厅电视");
        onServer.put("brandName", "海信");
        onServer.put("brandId", 201);
        onServer.put("deviceType", 2);
        onServer.put("lineupId", -1);
        // syncList returns the server's own list for that user, so adding this map puts a remote
        // on the server before the sync runs.
        CloudServer.get().syncList(login[0].userId).add(onServer);
        // A local remote built from downloaded IR data that the server lacks, so the sync has
        // something to upload.
        IrController.getInstance().insertRemoteFull(ApiClient2.getIrData("511").data, "卧室空调", "格力", -1, 5, 501, null);

        final int[] state = {0};
        // The sync reports int states through the callback, and the test waits for -1 as the end
        // of the run.
        RemoteSyncManager.startSync(s -> state[0] = s);
        assertNotNull(await(() -> state[0] == -1 ? state : null));

        boolean downloaded = false;
        for (Device d : IrController.getInstance().getRemoteList()) {
            // The server remote's remoteName is looked for among the getDeviceId values of the
            // local remotes.
            downloaded |= "客厅电视".equals(d.getDeviceId());
        }
        assertTrue(downloaded);
        // The upload is checked through the string form of the server list, which must hold the
        // local remote's name as a remoteName entry.
        assertTrue(CloudServer.get().syncList(login[0].userId).toString().contains("remoteName=卧室空调"));
    }

    @Test
    public void anUnreachableServerGivesTheNetworkErrorResult() throws Exception {
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so connections to it are refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        LegacyApiConfig.setBaseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/api/");
        final ControlResponseBean[] info = {null};
        final ControlResponseBean[] login = {null};
        new UserApi().getUserBaseInfo("1", bean -> info[0] = bean);
        new UserApi().userLogin("phone-2", null, bean -> login[0] = bean);
        // Waits until both callbacks have fired. Returning info only serves as the non-null
        // signal.
        assertNotNull(await(() -> info[0] != null && login[0] != null ? info : null));
        // The info call must flag a network error, while login is only checked to be not ok.
        assertTrue(info[0].isNetWorkError());
        assertFalse(login[0].isOk());
    }
}
