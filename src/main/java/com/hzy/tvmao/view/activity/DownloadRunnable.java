/*
 * Downloads the upgrade package from upgradeData.url into apkPath and reports progress through the
 * activity. It updates total and downloaded and sends handler message 1 after each read, then
 * message 2 once the stream ends. The loop checks the activity's cancelled flag after each written
 * chunk. The finally block closes both streams and disconnects whether the download ends, is
 * cancelled or fails.
 */
package com.hzy.tvmao.view.activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable {

    final AppUpgradeActivity activity;

    DownloadRunnable(final AppUpgradeActivity n) {
        activity = n;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(activity.upgradeData.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // getContentLength returns -1 when the server sends no length, and that value is
            // stored in total as is.
            final int length = conn.getContentLength();
            is = conn.getInputStream();
            activity.total = length;
            // Progress is reset before the first message so the handler starts from 0 of total.
            activity.downloaded = 0;
            activity.progressHandler.sendEmptyMessage(1);
            File file = new File(AppUpgradeActivity.upgradeDir);
            // The directory is created on demand. If mkdirs fails, the FileOutputStream
            // constructor below throws an IOException that is caught and logged.
            if (!file.exists()) {
                file.mkdirs();
            }
            String apkFile = activity.apkPath;
            File ApkFile = new File(apkFile);
            fos = new FileOutputStream(ApkFile);
            int count = 0;
            byte buf[] = new byte[1024];
            do {
                int numread = is.read(buf);
                // read returns -1 at end of stream, and Math.max keeps count from dropping. For
                // example, after 3072 bytes the final -1 read leaves count at 3072.
                count += Math.max(numread, 0);
                activity.downloaded = count;
                activity.progressHandler.sendEmptyMessage(1);
                // Message 2 is sent only on a real end of stream; leaving the loop through
                // cancellation never sends it.
                if (numread <= 0) {
                    // 下载完成通知安装
                    activity.progressHandler.sendEmptyMessage(2);
                    break;
                }
                fos.write(buf, 0, numread);
            } while (!activity.cancelled); // 点击取消就停止下载.

            fos.close();
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This covers the paths where an exception skipped the explicit closes above.
            closeQuietly(fos);
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Closes c if it is non-null and logs any IOException instead of rethrowing it, so cleanup in
     * finally cannot throw.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
