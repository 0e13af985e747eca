/*
 * Walks the TV remote-adding flow through the real screens against a local server, with IR output
 * recorded by the shadowed ConsumerIrManager. The static helpers (await, awaitNextScreen,
 * closeDialogs, tapBrand, shows) are also called by the other screen tests, so the polling limit
 * of await applies to them too. Robolectric does not start activities by itself, so each test
 * builds the next screen from the intent the previous one started. Matching sends power frames for
 * one candidate, marks it bad, accepts the next one and checks that the saved remote carries that
 * candidate's rid.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hzy.tvmao.cloud.CloudServer;
import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.obtatec.account.app.AccountAppStandIn;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.view.widget.MultiStateView;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import host.ir.IrHost;
import host.ir.ShadowConsumerIrManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a remote from the device-type screen: brand, matching test of candidates, save. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class AddRemoteTest {

    @Before
    public void setUp() {
        // Each test gets a fresh server URL, an installed account app and an empty IR record, so
        // frame counts start from zero.
        LegacyApiConfig.setBaseUrl(CloudServer.start());
        AccountAppStandIn.install(org.robolectric.RuntimeEnvironment.getApplication());
        AppStackManager.exitHook = () -> { };
        IrHost.reset();
    }

    /** Runs the main looper and background work until activity starts another screen. */
    static Intent awaitNextScreen(android.app.Activity activity) throws Exception {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** Runs the main looper and background work until done answers non-null. */
    static <T> T await(Callable<T> done) throws Exception {
        // Runs up to 200 rounds, each advancing the main looper by 100 ms and then sleeping 20 ms
        // so background threads can progress. It returns the first non-null answer, or null if
        // none comes, and callers assert non-null.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T t = done.call();
            if (t != null) {
                return t;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static void closeDialogs() {
        // Dismisses every dialog that has been shown, so later clicks reach the screen beneath.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
    }

    /** Device type TV, then the brand list from the server: the brand screen. */
    static ChooseBrandActivity chooseTvBrands() throws Exception {
        ChooseDeviceV2Activity types = Robolectric.buildActivity(ChooseDeviceV2Activity.class).setup().get();
        // Checks the tile's label first, so a layout change that moves the id to another device
        // type fails here.
        assertEquals("电视", ((android.widget.TextView) types.findViewById(R.id.choose_tv)).getText().toString());
        types.findViewById(R.id.choose_tv).performClick();
        Intent intent = shadowOf(types).getNextStartedActivity();
        final ChooseBrandActivity brands = Robolectric.buildActivity(ChooseBrandActivity.class, intent).setup().get();
        final ListView list = (ListView) brands.findViewById(R.id.brand_list);
        // The list has more than one row only after the server's brands have arrived. Row 0 is not
        // a brand row, which is why tapBrand starts at 1.
        assertNotNull(await(() -> list.getAdapter().getCount() > 1 ? list : null));
        return brands;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly. A
     * substring does not count.
     */
    static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the brand row showing name and returns the next screen's intent (null: none). */
    static Intent tapBrand(ChooseBrandActivity brands, String name) throws Exception {
        ListView list = (ListView) brands.findViewById(R.id.brand_list);
        // Rows are built fresh with getView, so rows beyond the visible area are searched too. If
        // no row matches, nothing is clicked and awaitNextScreen ends with null after its wait.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shows(row, name)) {
                list.performItemClick(row, i, i);
                break;
            }
        }
        return awaitNextScreen(brands);
    }

    /**
     * Finds the power key by its tag in the test panel, clicks it times times, waits until all
     * those frames are recorded and returns the last one's pattern. Example: with 3 frames
     * recorded and times 2, want is 5 and the pattern at index 4 is returned.
     */
    static int[] pressPower(TestDeviceIRActivityV2 test, int times) throws Exception {
        final int before = IrHost.transmitted().size();
        final int want = before + times;
        for (int i = 0; i < times; i++) {
            test.findViewById(R.id.panel_test).findViewWithTag("power").performClick();
        }
        assertNotNull(await(() -> IrHost.transmitted().size() >= want ? want : null));
        return IrHost.transmitted().get(want - 1).pattern;
    }

    @Test
    public void tvRemoteAddedAfterOneCandidateRefusedAndTheNextAccepted() throws Exception {
        ChooseBrandActivity brands = chooseTvBrands();
        Intent intent = tapBrand(brands, "海信");
        assertEquals(TestDeviceIRActivityV2.class.getName(), intent.getComponent().getClassName());
        final TestDeviceIRActivityV2 test = Robolectric.buildActivity(TestDeviceIRActivityV2.class, intent).setup().get();
        // Waits until the key panel exists and at least one candidate's IR data has been cached.
        assertNotNull(await(() -> test.keyPanel != null && test.remoteDataManager.cachedIrData.size() > 0 ? test : null));
        closeDialogs();

        // The first candidate: the device does not answer.
        int[] first = pressPower(test, 2);
        test.findViewById(R.id.test_ir_bm_tip_bad).performClick();
        // Marking the first candidate bad loads a second one into the cache. Index 1 is the
        // candidate that is then tested and must end up saved.
        assertNotNull(await(() -> test.remoteDataManager.cachedIrData.size() > 1 ? test : null));
        // The next candidate answers.
        int[] second = pressPower(test, 1);
        assertNotEquals(java.util.Arrays.toString(first), java.util.Arrays.toString(second));
        test.findViewById(R.id.test_ir_bm_tip_good).performClick();

        Intent saveIntent = shadowOf(test).getNextStartedActivity();
        SaveTestRemoterActivity save = Robolectric.buildActivity(SaveTestRemoterActivity.class, saveIntent).setup().get();
        ((EditText) save.findViewById(R.id.et_remoter_name)).setText("Living room TV");
        save.findViewById(R.id.btn_save_remoter).performClick();
        Intent home = awaitNextScreen(save);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        Device saved = null;
        for (Device d : IrController.getInstance().getRemoteList()) {
            if ("Living room TV".equals(d.getDeviceId())) {
                saved = d;
            }
        }
        assertNotNull(saved);
        assertEquals(2, saved.getRoomId());
        // The saved remote's rid must match the second cached candidate, the one accepted.
        assertEquals(test.remoteDataManager.cachedIrData.get(1).rid, saved.findRemote().getIrData().rid);
        // The home screen is built from the intent the save screen started, and its list must show
        // the new remote by name.
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ListView remotes = (ListView) homeScreen.findViewById(R.id.home_remote_list);
        boolean listed = false;
        for (int i = 0; i < remotes.getAdapter().getCount(); i++) {
            listed |= shows(remotes.getAdapter().getView(i, null, remotes), "Living room TV");
        }
        assertTrue(listed);
    }

    @Test
    public void brandWithoutCandidateRemotesSaysSo() throws Exception {
        ChooseBrandActivity brands = chooseTvBrands();
        // A brand with no candidates starts no screen, so tapBrand's wait ends with null. A toast
        // with the data-failure text is expected instead.
        assertNull(tapBrand(brands, "长虹"));
        android.widget.Toast toast = await(() -> ShadowToast.getLatestToast());
        assertTrue(shows(toast.getView(), brands.getString(R.string.text_stb_data_fail)));
    }

    @Test
    public void brandSearchListsAMatchingBrandOnce() throws Exception {
        ChooseBrandActivity brands = chooseTvBrands();
        ((EditText) brands.findViewById(R.id.filter_edit)).setText("海信");
        assertEquals(2, ((ListView) brands.findViewById(R.id.search_brand)).getAdapter().getCount()); // its header and 海信
    }

    @Test
    public void brandsThatArriveWhileFilteringAreListedOnceTheFilterIsCleared() throws Exception {
        // With the active network cleared, the first brand load fails and the state view shows its
        // error. The saved network info is restored before the retry.
        ConnectivityManager network = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ChooseDeviceV2Activity types = Robolectric.buildActivity(ChooseDeviceV2Activity.class).setup().get();
        types.findViewById(R.id.choose_tv).performClick();
        ChooseBrandActivity brands = Robolectric.buildActivity(ChooseBrandActivity.class,
                shadowOf(types).getNextStartedActivity()).setup().get();
        MultiStateView state = (MultiStateView) brands.findViewById(R.id.multiStateView);
        assertNotNull(await(() -> state.getViewState() == MultiStateView.ViewState.ERROR ? state : null));

        // back online, the user retries and types in the filter before the list arrives
        shadowOf(network).setActiveNetworkInfo(online);
        // Clicking the error view retries. The filter is typed before the content arrives, which
        // is the case checked: once the filter is cleared, the full brand list must have more than
        // one row.
        state.getView(MultiStateView.ViewState.ERROR).performClick();
        EditText filter = (EditText) brands.findViewById(R.id.filter_edit);
        filter.setText("海");
        assertNotNull(await(() -> state.getViewState() == MultiStateView.ViewState.CONTENT ? state : null));
        filter.setText("");
        assertTrue(((ListView) brands.findViewById(R.id.brand_list)).getAdapter().getCount() > 1);
    }
}
