/*
 * A started service that downloads an APK through the system DownloadManager and launches its
 * installation when the download finishes. onStartCommand reads the title, URL and base file name
 * from the intent. It checks the last stored download id, and if that download is running it only
 * shows a toast; otherwise it calls initDownloadManager. That method clears the target file,
 * replaces the completion receiver, enqueues the request, and saves the id and file path in
 * SharedPrefsOther. The receiver reads that saved path back, installs the file and stops the
 * service, and onDestroy unregisters the receiver.
 */
package com.common.framework.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.app.data.sharedpreferences.SharedPrefsOther;
import com.common.framework.util.AppUtil;
import com.common.framework.util.AspLog;
import com.common.framework.util.FileUtils;

import java.io.File;

public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    // 下载地址
    private String downloadUrl;
    // 下载文件标题
    private String title;
    /**
     * This is the base name from the intent; the version suffix and ".apk" are added in
     * onStartCommand.
     */
    private String mFileName;
    // 下载管理器
    private DownloadManager downloadManager;
    // 广播接受者用于监听下载操作是否完毕
    private DownloadCompleteReceiver completeReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // 初始化下载管理器
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 下载地址和下载文件标题
        if (intent != null) {
            title = intent.getExtras().getString("title");
            downloadUrl = intent.getExtras().getString("downloadUrl");
            mFileName = intent.getExtras().getString("fileName");
        }
        // With fileName "app" and a version name of "1.2", this gives "app_1.2.apk"; a missing
        // extra yields "null_1.2.apk".
        String fileName = String.format("%s_%s.apk", mFileName,
                AppUtil.getVersionName(this));
        AspLog.v(TAG, String.format("title:%s, fileName:%s, downloadUrl:%s",
                title, fileName, downloadUrl));
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(downloadUrl)) {
            // 查询最近一次下载的文件ID
            long oldDownloadId = SharedPrefsOther.getInstance().getDownloadId();
            AspLog.v(TAG, "old downloadId:" + oldDownloadId);
            // A stored id of 0 skips the status query and starts a new download at once.
            if (oldDownloadId != 0) {
                if (isDownloading(oldDownloadId)) {
                    Toast.makeText(this, "正在下载...", Toast.LENGTH_SHORT).show();
                } else {
                    initDownloadManager(downloadUrl, title, fileName);
                }
            } else {
                initDownloadManager(downloadUrl, title, fileName);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The order matters: the id and path are saved before the receiver is registered, because the
     * receiver reads the saved path to install.
     */
    private void initDownloadManager(String downloadUrl, String title,
                                     String fileName) {
        String filePath = AppUtil.getDownloadPath(this) + fileName;
        AspLog.v(TAG, "filePath:" + filePath);
        File f = new File(filePath);
        // This removes any leftover file at the target path before the new download is written
        // there.
        if (f.exists()) {
            f.delete();
        }

        // 创建广播接收者，监听下载完成
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
        completeReceiver = new DownloadCompleteReceiver();

        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(downloadUrl));
        // 允许在WIFI和移动网络下下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                | DownloadManager.Request.NETWORK_MOBILE);
        // 在通知栏中显示，下载完成后通知仍保留
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);

        // The explicit file URI makes the download land at filePath, the same path stored below
        // for the receiver.
        request.setDestinationUri(Uri.fromFile(f));
        request.setTitle(title);

        // 将下载请求加入下载队列
        long downloadId = downloadManager.enqueue(request);

        // 保存最近一次下载的文件ID和文件路径
        SharedPrefsOther.getInstance().saveDownloadId(downloadId);
        SharedPrefsOther.getInstance().saveDownloadFilePath(filePath);
        registerReceiver(completeReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Returns true only for STATUS_RUNNING. Paused, pending, successful and failed downloads, and
     * ids with no row, all return false, so the caller starts a fresh download in those cases.
     */
    private boolean isDownloading(long downloadId) {
        boolean isDownloading = false;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c
                    .getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    AspLog.v(TAG, "status: STATUS_PAUSED");
                    break;
                case DownloadManager.STATUS_PENDING:
                    AspLog.v(TAG, "status: STATUS_PENDING");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    AspLog.v(TAG, "status: STATUS_RUNNING");
                    isDownloading = true;
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    AspLog.v(TAG, "status: STATUS_SUCCESSFUL");
                    break;
                case DownloadManager.STATUS_FAILED:
                    AspLog.v(TAG, "status: STATUS_FAILED");
                    break;
            }
        }
        // The cursor is closed whether or not a row was found.
        c.close();
        return isDownloading;
    }

    /**
     * 广播监听下载完成，并启动安装
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // If the extra is missing, -1 is used, and that value is stored as the last
                // download id.
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                SharedPrefsOther.getInstance().saveDownloadId(downloadId);
                String downloadFile = SharedPrefsOther.getInstance()
                        .getDownloadFile();
                AspLog.v(TAG, "onReceive() downloadId:" + downloadId
                        + " downloadFile:" + downloadFile);

                // The stored path is preferred; the DownloadManager URI is used only when no path
                // was saved.
                if (TextUtils.isEmpty(downloadFile)) {
                    Uri uriForDownloadedFile = downloadManager
                            .getUriForDownloadedFile(downloadId);

                    // 自动安装apk文件
                    installApk(uriForDownloadedFile);
                } else {
                    installApk2(downloadFile);
                }

                // Stopping the service runs onDestroy, which unregisters this receiver.
                DownloadService.this.stopSelf();
            }
        }

        /**
         * A null URI, for example when the download did not succeed, only logs a message.
         */
        private void installApk(Uri uri) {
            if (uri == null) {
                AspLog.e(TAG, "warn: apk uri is null...");
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(uri,
                        "application/vnd.android.package-archive");
                // NEW_TASK is required because the activity is started from a service context
                // rather than an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AspLog.v(TAG, "install apk......." + uri.toString());
                startActivity(intent);
            }
        }

        /**
         * This opens the saved file with the APK MIME type through FileUtils, using the
         * application context.
         */
        private void installApk2(String file) {
            FileUtils.startActionFile(getApplicationContext(), new File(file),
                    "application/vnd.android.package-archive");
        }
    }

    @Override
    public void onDestroy() {
        // The receiver exists only if a download was enqueued during this service's life.
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
        super.onDestroy();
    }
}
