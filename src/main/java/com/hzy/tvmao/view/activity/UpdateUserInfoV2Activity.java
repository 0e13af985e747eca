/*
 * Edits the signed-in user's nickname, sex and avatar through UserApi. This activity is the
 * ControlCallback whose onResponse handles every reply, and it also listens for AVATAR_CROPPED
 * through NotificationCenter. loadUserData fills the form from the cached UserBean or asks the
 * server, and that reply is stored through UserDao and shown. For the avatar, an OK result for
 * request 17 starts cropping cropUri, and only the later AVATAR_CROPPED notification uploads
 * tempFile; the upload reply updates the preview and the cached thumbnail. pendingAction tracks
 * which action sheet is open so the back key closes it, and tempFile survives recreation through
 * the instance state bundle.
 */
package com.hzy.tvmao.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.UserApi;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.db.bean.UserBean;
import com.hzy.tvmao.model.db.dao.UserDao;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.utils.ui.ImageUrlUtils;
import com.hzy.tvmao.view.lib.ActionDialog;
import com.hzy.tvmao.view.lib.cropimage.CropImageIntentBuilder;
import com.seldeno.app.data.UserData;
import com.seldeno.app.gionee.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UpdateUserInfoV2Activity extends BaseActivity implements ControlCallback {

    // view
    private View photoView;
    private ImageView avatarView;
    EditText nameEdit;
    private Spinner sexSpinner;
    private View backView;
    private View saveView;

    private ProgressDialog progressDialog;

    /**
     * Baseline that the form is compared against on back; it is null until loadUserData or a
     * base-info reply fills it, and it is cleared in onDestroy when the activity is only being
     * recreated.
     */
    UserData userData;

    /**
     * Set once a base-info update returns code 1, so onBackPressed stops offering the save sheet.
     */
    boolean saved = false;

    private ActionDialog saveDialog;

    private ActionDialog albumDialog;

    /**
     * 0 when no sheet is open, 1 after showAlbumDialog, 2 after showSaveDialog; onBackPressed
     * branches on this value.
     */
    int pendingAction = 0;

    // control
    private UserApi userInfoController = new UserApi();

    // file
    File tempFile;

    /**
     * Input image handed to CropImageIntentBuilder when an OK result for request 17 arrives.
     */
    Uri cropUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads back the upload file under the same "tempFile" key used by onSaveInstanceState, so
        // a crop notification after recreation can still find it.
        if (savedInstanceState != null) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        }

        setContentView(R.layout.activity_update_user);
    }

    @Override
    public void initViews() {

        // This registration is what lets onNotification receive AVATAR_CROPPED, and that
        // notification is the only trigger for the avatar upload.
        NotificationCenter.getInstance().register(this, NotificationType.AVATAR_CROPPED);

        photoView = findViewById(R.id.cn_update_user_photo);
        avatarView = (ImageView) findViewById(R.id.cn_update_user_pic);
        nameEdit = (EditText) findViewById(R.id.cn_update_user_name);
        sexSpinner = (Spinner) findViewById(R.id.cn_update_user_sex);
        backView = findViewById(R.id.update_user_back);
        saveView = findViewById(R.id.update_user_save);

        this.progressDialog = DialogHelper.createProgressDialog(this);
        // Touching outside may cancel the dialog early, and onResponse and onDestroy dismiss it
        // only while it is still showing.
        progressDialog.setCanceledOnTouchOutside(true);

        // The item order comes from the string array; getSelectedSex and showUserData both assume
        // positions 0, 1 and 2 stand for "u", "m" and "f".
        ArrayAdapter<String> sexAdapter = new ArrayAdapter<String>(this, R.layout.user_sex_spinner_item, getResources().getStringArray(R.array.user_sex_spinner_array));
        sexAdapter.setDropDownViewResource(R.layout.user_sex_spinner_dropdown);
        sexSpinner.setAdapter(sexAdapter);

    }

    @Override
    public void bindListeners() {
        photoView.setOnClickListener(new SheetClickListenerV2(this));
        nameEdit.setOnClickListener(new EnableEditClickListenerV2(this));
        saveView.setOnClickListener(new SaveNicknameClickListenerV2(this));
        backView.setOnClickListener(new BackClickListenerV2(this));
    }

    @Override
    public void loadUserData() {
        // A cached user is copied into a fresh UserData that serves as the back-key baseline; with
        // no cache the form stays empty until the GET_USER_BASE_INFO reply reaches onResponse.
        UserBean user = UserApi.getCachedUserInfo();
        if (user != null) {
            userData = new UserData();
            userData.name = user.name;
            userData.sex = user.sex;
            userData.thumbSrc = user.thumbSrc;
            showUserData(userData);
        } else {
            userInfoController.getUserBaseInfo("", this);
        }
    }

    /**
     * Builds a non-cancelable two-choice sheet (save and exit, or leave without saving) and sets
     * pendingAction to 2 so back dismisses it; NicknameDialogListenerV2 receives the choice.
     */
    public void showSaveDialog() {
        pendingAction = 2;
        saveDialog = ActionDialog.create(this, getFragmentManager())
                        .setMessage(TmApp.getInstance().getResources().getString(R.string.is_negative))
                        .setItems(TmApp.getInstance().getResources().getString(R.string.text_updateuser_saveandexit), TmApp.getInstance().getResources().getString(R.string.text_updateuser_nosave))
                        .setCancelable(false)
                        .setListener(new NicknameDialogListenerV2(this)).build();

    }

    /**
     * Builds a non-cancelable sheet with two avatar sources, album and photo, and sets
     * pendingAction to 1; AvatarSourceDialogListener receives the pick.
     */
    public void showAlbumDialog() {
        pendingAction = 1;
        albumDialog = ActionDialog.create(this, getFragmentManager())
                        .setMessage(TmApp.getInstance().getResources().getString(R.string.is_negative))
                        .setItems(TmApp.getInstance().getResources().getString(R.string.text_updateuser_fromalbum),TmApp.getInstance().getResources().getString(R.string.text_updateuser_photo))
                        .setCancelable(false)
                        .setListener(new AvatarSourceDialogListener(this)).build();
    }

    final void saveUserInfo() {
        // Trims the nickname and removes every space, so "  Li Ming " is sent as "LiMing";
        // onResponse and onBackPressed repeat this normalization, and the third argument is passed
        // as null.
        String nickName = nameEdit.getText().toString().trim().replaceAll(" ", "");
        String sex = getSelectedSex();
        userInfoController.updateUserBaseInfo(nickName, sex, null, this);
    }

    /**
     * Maps spinner position 0, 1 or 2 to "u", "m" or "f"; any other position, such as -1 when
     * nothing is selected, yields null.
     */
    final String getSelectedSex() {
        String sex = null;
        int selectedPosition = sexSpinner.getSelectedItemPosition();
        switch (selectedPosition) {
        case 0:
            sex = "u";
            break;
        case 1:
            sex = "m";
            break;
        case 2:
            sex = "f";
            break;
        default:
            break;
        }
        return sex;
    }

    /**
     * True when the name or the sex differs from userData; the stored sex becomes a one-character
     * string first, so with name "Tom", sex 'm' and the spinner on position 1 the result is false.
     */
    boolean isUserInfoChanged(String name, String sex) {
        return !(userData.name.equals(name) && String.valueOf(userData.sex).equals(sex));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK camera result (request 17) starts cropping cropUri into avatar.jpg at the root of
        // external storage, at most 180 px wide. The upload waits for AVATAR_CROPPED.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            new CropImageIntentBuilder(cropUri).withOutput(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/avatar.jpg"))).withMaxWidth(180).start(UpdateUserInfoV2Activity.this);
        }
    }

    /**
     * Returns null when the Uri cannot be opened or the stream holds no decodable image; the
     * stream is closed in finally in both cases.
     */
    private Bitmap decodeBitmap(Uri fileUri) {
        Bitmap b = null;
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(fileUri);
            b = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return b;
    }

    /**
     * Any exception while reading the storage state is printed and reported as not mounted.
     */
    public boolean isExternalStorageMounted() {
        boolean isMounted = false;
        try {
            isMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return isMounted;
    }

    @Override
    public void onResponse(ControlResponseBean resp) {
        // Dismissed first because every request kind shares this one progress dialog.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        if (resp != null) {
            // The task key selects which of the three independent branches below runs; an unknown
            // key does nothing.
            String action = resp.getTaskKey();
            /**
             * 执行修改基础资料操作
             */
            if (UserApi.UPDATE_USER_BASE_INFO_ACTION.equals(action)) {
                // The update reply is judged by its response code: 0 shows the server message, 1
                // means success, and any other code also shows the server message.
                if (resp.getRespCode() == 0) {
                    DialogHelper.postToast(this, resp.getRespMsg(), Toast.LENGTH_SHORT);
                } else if (resp.getRespCode() == 1) {
                    saved = true;
                    DialogHelper.postToast(this, TmApp.getInstance().getResources().getString(R.string.text_updateuser_suc), Toast.LENGTH_SHORT);
                    // The saved values are read again from the widgets and normalized as in
                    // saveUserInfo, then written into the cached user so listeners of
                    // USER_INFO_CHANGED see them before the activity finishes.
                    String nickName = nameEdit.getText().toString().trim().replaceAll(" ", "");
                    String sex = getSelectedSex();
                    UserBean user = UserApi.getCachedUserInfo();
                    user.name = nickName;
                    user.sex = sex.charAt(0);
                    UserDao.getInstance().saveUser(user);
                    NotificationCenter.getInstance().dispatchType(NotificationType.USER_INFO_CHANGED);
                    finish();
                } else {
                    DialogHelper.postToast(this, resp.getRespMsg(),Toast.LENGTH_SHORT);
                }
            }
            /**
             * 执行基础资料获取操作
             */
            if (UserApi.GET_USER_BASE_INFO_ACTION.equals(action) && resp.isOk()) {
                // Only an OK reply with data counts; it becomes the new baseline and is copied
                // into the user loaded from UserDao before the form is filled.
                if (resp.getData() != null) {
                    UserData data = (UserData) resp.getData();
                    userData = data;
                    UserBean user = UserDao.getInstance().getUser();
                    user.name = data.name;
                    user.sex = data.sex;
                    user.thumbSrc = data.thumbSrc;
                    UserDao.getInstance().saveUser(user);
                    showUserData(data);
                }
            }
            /**
             * 执行上传用户头像操作
             */
            if (UserApi.UPDATE_AVATAR_ACTION.equals(action)) {
                if (resp.isOk()) {

                    // The preview is decoded from tempFile; the reply message carries the new
                    // thumbnail source, and only a non-empty one is saved, broadcast and confirmed
                    // by toast.
                    Bitmap bm = decodeBitmap(Uri.fromFile(tempFile));

                    avatarView.setImageBitmap(bm);

                    if (!TextUtils.isEmpty(resp.getRespMsg())) {
                        UserBean user = UserApi.getCachedUserInfo();
                        user.thumbSrc = resp.getRespMsg();
                        UserDao.getInstance().saveUser(user);
                        NotificationCenter.getInstance().dispatchType(NotificationType.USER_INFO_CHANGED);
                        DialogHelper.postToast(this, TmApp.getInstance().getResources().getString(R.string.text_updateuser_upload_suc), 0);
                    }
                } else {
                    DialogHelper.postToast(this, TmApp.getInstance().getResources().getString(R.string.text_updateuser_upload_fail), 0);
                }
            }
        }
    }

    /**
     * An empty name leaves the name field untouched; sex is matched case-insensitively, so 'F'
     * selects position 2, and an unknown value keeps the current selection. A non-empty thumbSrc
     * is loaded from the URL built by ImageUrlUtils with the default drawable passed along;
     * otherwise the default drawable is set directly.
     */
    private void showUserData(UserData data) {
        if (!TextUtils.isEmpty(data.name)) {
            nameEdit.setText(data.name);
        }
        if ("u".equalsIgnoreCase(String.valueOf(data.sex))) {
            sexSpinner.setSelection(0);
        } else if ("m".equalsIgnoreCase(String.valueOf(data.sex))) {
            sexSpinner.setSelection(1);
        } else if ("f".equalsIgnoreCase(String.valueOf(data.sex))) {
            sexSpinner.setSelection(2);
        }

        if (!TextUtils.isEmpty(data.thumbSrc)) {
            ImageDisplayer.getInstance().displayImage(avatarView, ImageUrlUtils.toImageUrl(data.thumbSrc), R.drawable.gn_tabbutton_my);
        } else {
            avatarView.setImageResource(R.drawable.gn_tabbutton_my);
        }
    }

    @Override
    public void onBackPressed() {
        // pendingAction 1 or 2 means a sheet is open, so back only dismisses it; 0 leads to
        // leaving, with a save prompt first when the form differs from userData and nothing has
        // been saved.
        switch (this.pendingAction) {
        case 0:
            // Without a loaded baseline there is nothing to compare, so the activity just
            // finishes.
            if (userData == null) {
                finish();
            } else if (isUserInfoChanged(nameEdit.getText().toString().trim().replaceAll(" ", ""), getSelectedSex()) && !saved) {
                // The action-sheet style is applied to this activity before the sheet is built
                // with it as context.
                setTheme(R.style.ActionSheetStyleIOS7);
                showSaveDialog();
            } else {
                finish();
            }
            break;
        case 1:
            if (albumDialog != null) {
                albumDialog.dismiss(this.getFragmentManager());
            }
            break;
        case 2:
            if (saveDialog != null) {
                saveDialog.dismiss(this.getFragmentManager());
            }
        default:
            break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            AppLog.debug("onRestoreInstanceState--user");
            // Uses the same "tempFile" key as onCreate and onSaveInstanceState.
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written while no upload file exists, so a later restore leaves tempFile null.
        if (tempFile != null) {
            outState.putSerializable("tempFile", this.tempFile);
        }
    }
    
    @Override
    public void onNotification(NotificationEvent notification) {
        // A finished crop uploads tempFile; if tempFile is null the notification is ignored and no
        // progress dialog appears.
        if (notification.type == NotificationType.AVATAR_CROPPED) {
            if (tempFile != null) {
                // The dialog stays up until onResponse receives the avatar reply.
                progressDialog.show();
                userInfoController.updateAvatar(tempFile.getAbsolutePath(), this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // When the activity is destroyed without finishing, as on recreation, open sheets are
        // dismissed through the fragment manager and the baseline is dropped.
        if (!isFinishing()) {
            if (saveDialog != null) {
                saveDialog.dismiss(this.getFragmentManager());
            }
            if (albumDialog != null) {
                albumDialog.dismiss(this.getFragmentManager());
            }
            userData = null;
        }
        // The progress dialog is dismissed in every case so its window does not outlive the
        // activity.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
