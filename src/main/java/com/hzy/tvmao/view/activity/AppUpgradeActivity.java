/*
 * An upgrade screen driven by a VersionUpgrade passed in the intent. loadFragment shows the new
 * version name and the release note on flipper child 0. It also derives apkPath, the local file
 * name, from the last path segment of the download url. startDownload resets the counters and runs
 * the single downloadTask on a new thread. The total and downloaded counts are shown through
 * updateProgress, and progressHandler is bound to this activity. installApk opens the file at
 * apkPath with the package-archive MIME type. Back on child 0 follows the forceUpgrade rule in
 * handleExit; back on any other child sets cancelled and closes the screen.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hzy.tvmao.control.bean.UpgradeData;
import com.hzy.tvmao.utils.AppDirs;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.seldeno.app.gionee.R;

import java.io.File;

/**
 * App 升级界面
 *
 */
public class AppUpgradeActivity extends BaseActivity {

    UpgradeData.VersionUpgrade upgradeData;  //升级信息实体

    /**
     * The local target file: upgradeDir followed by the last path segment of upgradeData.url.
     */
    String apkPath;
    ViewFlipper flipper;
    private Button cancelButton;
    private Button okButton;
    private TextView newVersionText;
    private TextView versionInfoText;

    private ProgressBar progressBar;
    private TextView progressText;
    private TextView loadingText;
    private TextView countText;

    private Thread downloadThread;
    private Runnable downloadTask;

    /**
     * Byte or chunk counts as passed to updateProgress. Both are reset to 0 before each download.
     */
    int total;  //total num
    int downloaded;
    /**
     * Set to true when back is pressed away from child 0. Nothing in this class reads it, so other
     * code in the package must check it.
     */
    boolean cancelled = false;
    static final String upgradeDir = AppDirs.fileDir;

    Handler progressHandler = new UpgradeHandler(this);

    public AppUpgradeActivity() {
        super();
        // The Runnable is built once here. Each startDownload call wraps this same instance in a
        // new Thread.
        downloadTask = (new DownloadRunnable(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_upgrade);
    }

    @Override
    public void initView() {
        flipper = (ViewFlipper) findViewById(R.id.upgrade_flipper);
        newVersionText = (TextView) findViewById(R.id.upgrade_new_version);
        cancelButton = (Button) findViewById(R.id.upgrade_id_cancel);
        okButton = (Button) findViewById(R.id.upgrade_id_ok);

        versionInfoText = (TextView) findViewById(R.id.upgrade_version_info);

        progressBar = (ProgressBar) findViewById(R.id.upgrade_progressbar);
        progressText = (TextView) findViewById(R.id.upgrade_progress);
        loadingText = (TextView) findViewById(R.id.upgrade_loading);
        countText = (TextView) findViewById(R.id.upgrade_count);
    }

    @Override
    public void initListeners() {
        cancelButton.setOnClickListener(new AppUpgradeCheckListener(AppUpgradeActivity.this));
        okButton.setOnClickListener(new AppUpgradeStartListener(AppUpgradeActivity.this));
    }

    @Override
    public void loadFragment() {
        // The extra must be present, because url is read from it on the next line.
        upgradeData = (UpgradeData.VersionUpgrade)getIntent().getSerializableExtra("params_upgrade_data");
        String url = upgradeData.url;
        // lastIndexOf keeps the slash. For example, the url "a/b/app.apk" gives upgradeDir +
        // "/app.apk".
        this.apkPath = upgradeDir + url.substring(url.lastIndexOf("/"));
        flipper.setDisplayedChild(0);
        newVersionText.setText("最新版本： " + upgradeData.curVersionName);
        versionInfoText.setText(upgradeData.releaseNote);
    }

    private void resetProgress(){
        // With both counts at 0, updateProgress computes 0f/0, which is NaN. Casting NaN to int
        // gives 0, so the screen shows 0%.
        total = downloaded = 0;
        updateProgress(downloaded, total);
    }

    void updateProgress(int loading, int count){
        // Converting to float avoids integer division. For example, 512 of 2048 gives 0.25 * 100 =
        // 25, whereas int math would give 0.
        int percent = (int)((float)loading / count * 100);
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
        loadingText.setText("" + loading);
        countText.setText("" + count);
    }

    final void handleExit(){
        // A forced upgrade cannot be dismissed on its own: leaving calls forceExit rather than
        // finishing this screen.
        if( upgradeData.forceUpgrade ){
            AppStackManager.getInstance().forceExit();
        }else{
            finish();
        }
    }

    final void startDownload(){
        resetProgress();
        // A Thread can be started only once, so every call creates a fresh thread around the
        // shared task.
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    final void installApk(){
        File file = new File(apkPath);
        // Nothing happens if the downloaded file is not on disk.
        if(file.exists()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    @Override
    protected boolean handleBack() {
        int childId = flipper.getDisplayedChild();
        if( childId == 0){
            handleExit();
        }else{
            // Backing out of any child other than 0 raises the cancel flag before finishing.
            cancelled = true;
            finish();
        }
        // Always true, so BaseActivity never runs its default back behaviour for this screen.
        return true;
    }
}
