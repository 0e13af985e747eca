/*
 * Exercises the signed-in user's profile against the cloud server: nickname edits, an album avatar
 * taken through crop and upload, favourites and pushed messages. setUp empties the stores, clears
 * four singletons by reflection and starts the account app through AccountSignInTest.
 * signedInCentre then signs in as Carol and opens the personal centre. The tests move from screen
 * to screen with next, which builds the activity a screen started, and confirm each result both in
 * the UI and by reading the server back through ApiClient2.
 */
package com.hzy.tvmao.view.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.cloud.CloudServer;
import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.dao.LineupDao2;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.push.PushStandIn;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.view.fragment.VoteContainerFragment;
import com.hzy.tvmao.view.lib.cropimage.CropImageActivity;
import com.hzy.tvmao.view.lib.cropimage.ShowAlbumActivity;
import com.hzy.tvmao.view.lib.cropimage.ShowPhotoActivity;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.obtatec.account.app.AccountAppStandIn;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.LineupData;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.gionee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static com.hzy.tvmao.view.activity.AccountSignInTest.await;
import static com.hzy.tvmao.view.activity.AccountSignInTest.next;
import static com.hzy.tvmao.view.activity.ProgrammesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in user's profile (nickname, album avatar), favourites and pushed messages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The account app started in setUp. Each test tells it whom to sign in as before the personal
     * centre signs in.
     */
    private AccountAppStandIn account;

    @Before
    public void setUp() throws Exception {
        RemoteMainActivityTest.resetStores();
        // Each named class's static "instance" field is set to null, so the next getInstance
        // creates a fresh object bound to the emptied stores. A missing class or field throws and
        // fails setUp.
        for (String name : new String[] {"model.db.dao.UserDao", "model.db.dao.JpushMessageDao", "model.db.dao.LineupDao2",
                "control.LineupManager"}) {
            java.lang.reflect.Field f = Class.forName("com.hzy.tvmao." + name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        account = AccountSignInTest.start();
    }

    private PersonalCenterActivity signedInCentre() throws Exception {
        // The account identity has to be set before signIn, which reads it.
        account.signInAs("1003", "Carol");
        PersonalCenterActivity centre = AccountSignInTest.openPersonalCentre();
        TextView name = AccountSignInTest.signIn(centre);
        // Sign-in completes asynchronously, so the test waits until the centre shows Carol's name.
        await(() -> "Carol".contentEquals(name.getText()));
        return centre;
    }

    /** A long press on the avatar opens the profile editor. */
    private static UpdateUserInfoV2Activity editProfile(PersonalCenterActivity centre) throws Exception {
        centre.findViewById(R.id.cn_personalcenter_pic).performLongClick();
        return next(centre, UpdateUserInfoV2Activity.class);
    }

    @Test
    public void aNewNicknameIsShownAndKeptByTheServer() throws Exception {
        PersonalCenterActivity centre = signedInCentre();
        UpdateUserInfoV2Activity edit = editProfile(centre);
        ((EditText) edit.findViewById(R.id.cn_update_user_name)).setText("Carrie");
        edit.findViewById(R.id.update_user_save).performClick();
        // The save is complete once the editor finishes. Only then are the centre and the server
        // read.
        await(edit::isFinishing);
        assertEquals("Carrie", ((TextView) centre.findViewById(R.id.cn_personalcenter_name)).getText().toString());
        assertEquals("Carrie", ApiClient2.getUserData("" + UserApi.getCachedUserInfo().userId).data.name);
    }

    @Test
    public void anAlbumPhotoIsCroppedAndUploadedOnce() throws Exception {
        // the phone's album: one photo file and its media-store row
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/me.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Every query to the "media" authority returns the same single row, whatever the URI,
        // selection or sort order.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                // The cursor takes the caller's projection. addRow requires that projection to
                // have seven columns to match the row, or it throws.
                MatrixCursor rows = new MatrixCursor(columns); // the album's projection, one photo
                rows.addRow(new Object[] {"me.jpg", photo.getPath(), null, 1, 7, "Camera", 1700000000});
                return rows;
            }

            public boolean onCreate() { return true; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        // The upload count is read before the flow, so the assertion counts only uploads made by
        // this test.
        int before = CloudServer.get().avatarUploads;

        UpdateUserInfoV2Activity edit = editProfile(signedInCentre());
        edit.findViewById(R.id.cn_update_user_photo).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The sheet's first child is the from-album choice.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        sheet.getChildAt(0).performClick(); // from the album
        ShowAlbumActivity albums = next(edit, ShowAlbumActivity.class);
        ListView list = (ListView) albums.findViewById(R.id.show_aibum_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShowPhotoActivity photos = next(albums, ShowPhotoActivity.class);
        GridView grid = (GridView) photos.findViewById(R.id.show_photo_grid);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_show_photo_image).performClick();
        CropImageActivity crop = next(photos, CropImageActivity.class);
        crop.findViewById(R.id.crop_save).performClick();
        await(() -> CloudServer.get().avatarUploads > before);
        // After the first upload arrives, the test waits another 500 ms so that a duplicate upload
        // would be counted before asserting exactly one.
        Thread.sleep(500); // a second upload would have come by now
        assertEquals(before + 1, CloudServer.get().avatarUploads);
        // Finishing the crop also finishes the album and photo screens, leaving none of them on
        // the back stack.
        assertTrue(albums.isFinishing() && photos.isFinishing());
        String thumb = ApiClient2.getUserData("" + UserApi.getCachedUserInfo().userId).data.thumbSrc;
        // The server's stored thumbnail path must end in /avatar.jpg. The path itself is the
        // failure message.
        assertTrue(thumb, thumb.endsWith("/avatar.jpg"));
    }

    @Test
    public void aFavouriteProgrammeIsOnTheFavouritesPage() throws Exception {
        PersonalCenterActivity centre = signedInCentre();
        // the user's set-top box, whose lineup has CCTV-1
        int stb = IrController.getInstance().insertRemote(new IrData(), "华数", "华数", 1, -1, null);
        LineupData.Chnnum cctv1 = new LineupData.Chnnum();
        cctv1.cid = 1;
        cctv1.num = 1;
        cctv1.name = "CCTV-1";
        cctv1.hd = 1;
        // The stored lineup maps channel id 1 to CCTV-1, the same cid the programme carries below.
        LineupDao2.getInstance().storeLineup(stb, 101, Collections.singletonList(cctv1));
        LineupManager.getInstance().reloadCacheForDevice(stb); // as the guide set-up leaves it
        // Binds this box as the device whose lineup the app uses.
        PrefStore.getInstance().putInt(PrefKeys.tvWallBindDeviceKey, stb);

        ProgramData.PairProgram p01 = new ProgramData.PairProgram();
        p01.resId = "p01";
        p01.typeId = 11;
        p01.cid = 1;
        p01.ishd = 1;
        ProgramDetailNavigator.openDetail(p01, centre, ProgramDetailNavigator.DETAIL_PAGE_FIRST);
        ProgramDetailActivity detail = next(centre, ProgramDetailActivity.class);
        await(() -> detail.epgGroup != null);
        detail.findViewById(R.id.program_detail_fav).performClick();
        // Waits for the favourite request to finish before the favourites page is opened.
        await(() -> !detail.favInProgress);

        // The cache is pointed at a different device id, stb + 1, so the favourites page is
        // checked without this box's lineup in the cache.
        LineupManager.getInstance().reloadCacheForDevice(stb + 1); // another box's channels were looked at last
        centre.findViewById(R.id.personalcenter_fav_channel).performClick();
        UserFavActivity favs = next(centre, UserFavActivity.class);
        // The list fills asynchronously, so the test waits for the programme's name before
        // asserting it.
        await(() -> text(favs.programListView.getRefreshableView()).contains("山海情"));
        assertTrue(text(favs.programListView.getRefreshableView()).contains("山海情"));
    }

    @Test
    public void aPushedMessageIsListedAndOpensItsVote() throws Exception {
        // The programme's first hot vote from the server, so the pushed message refers to a vote
        // that exists.
        ObjectVoteList.SimpleVote vote = ApiClient2.getVoteList((short) 11, "p01", "hot", 0, 10).data.list.get(0);
        // The message is pushed before sign-in and must still be listed afterwards. Its JSON names
        // the programme, the vote id and the vote title.
        PushStandIn.push(2, "{\"typeId\":11,\"resourceId\":\"p01\",\"resourceName\":\"山海情\",\"voteid\":" + vote.id
                + ",\"rthumb\":\"\",\"rname\":\"山海情\",\"rct\":\"新投票\",\"votett\":\"" + vote.title + "\",\"rtime\":1700000000000}");
        PersonalCenterActivity centre = signedInCentre();
        centre.findViewById(R.id.personalcenter_message).performClick();
        UserMessageActivity messages = next(centre, UserMessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.message_list);
        // text puts "|" after each label, so the row starts with the sender name 山海情 and later
        // contains the vote title.
        assertTrue(text(list).startsWith("山海情|") && text(list).contains(vote.title)); // who it is from, then the vote

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(VoteDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The vote is passed whole as a serializable extra, so its id survives the hand-over.
        assertEquals(vote.id, ((ObjectVoteList.SimpleVote) opened.getSerializableExtra(VoteContainerFragment.voteDataKey)).id);
    }
}
