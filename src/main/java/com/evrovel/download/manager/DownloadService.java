/*
 * Started service that owns all active downloads in two maps keyed by url, which DownloadHandler
 * and PackageReceiver also read and change. A start with extras creates or reuses the task for
 * that url. If its download is already complete, the service opens the installer, or wipes the
 * records and starts over when the file is gone. It then launches a DownloadThread unless the task
 * is already downloading. A start without extras, such as one with a null intent, rebuilds tasks
 * for every unfinished url in the database and resumes them. States are announced through one
 * reused broadcast intent.
 */
package com.evrovel.download.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.evrovel.R;
import com.evrovel.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownloadService extends Service implements DownloadConstants
{

    Context context = this;
    private DownloadDao dao = DownloadDao.getInstance();
    private BroadcastReceiver packageReceiver = new PackageReceiver(this);
    private Handler handler = new DownloadHandler(this);
    private Intent statusIntent;
    private IntentFilter filter;
    /**
     * Entries are added here and removed by DownloadHandler on failure, by PackageReceiver after
     * an install, and here when a completed file is missing.
     */
    Map<String, DownloadTask> downloadTasks = new HashMap<>();
    protected NotificationManager notificationManager;
    /**
     * Bytes received but not yet added to the task's completed size; each url put into
     * downloadTasks gets an entry of 0 at the same time, because DownloadHandler unboxes it
     * without a null check.
     */
    Map<String, Integer> pendingProgress = new HashMap<>();
    static String TAG = DownloadService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public void onCreate()
    {
        super.onCreate();
        this.notificationManager = ((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public void onDestroy()
    {
        super.onDestroy();
        // The receiver is registered in onStartCommand rather than onCreate, so this relies on at
        // least one start having happened.
        unregisterReceiver(this.packageReceiver);
    }

    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Runs on the first start only: it builds the status broadcast intent and registers
        // PackageReceiver for package add, remove and replace events, whose data URIs need the
        // package scheme in the filter to match.
        if ((this.filter == null) || (this.statusIntent == null))
        {
            this.statusIntent = new Intent("com.evrovel.broadcast.download");
            this.filter = new IntentFilter();
            this.filter.addAction("android.intent.action.PACKAGE_ADDED");
            this.filter.addAction("android.intent.action.PACKAGE_REMOVED");
            this.filter.addAction("android.intent.action.PACKAGE_REPLACED");
            this.filter.setPriority(Integer.MAX_VALUE);
            this.filter.addDataScheme("package");
            registerReceiver(this.packageReceiver, this.filter);
        }
        if ((intent != null) && (intent.getExtras() != null))
        {
            int notifyId = intent.getExtras().getInt("appId");
            String appName = intent.getExtras().getString("appName");
            String packageName = intent.getExtras().getString("package");
            String url = intent.getExtras().getString("url");
            Bitmap icon = (Bitmap)intent.getExtras().getParcelable("icon");
            // An existing task for the url is reused, which keeps its notification and its running
            // state.
            DownloadTask downloader = this.downloadTasks.get(url);
            if (downloader == null)
            {
                Notification notification = buildNotification();
                downloader = new DownloadTask();
                downloader.setHandler(this.handler);
                downloader.setUrl(url);
                downloader.setNotifyId(notifyId);
                downloader.setNotification(notification);
                downloader.setPackageName(packageName);
                downloader.setAppName(appName);
                this.downloadTasks.put(url, downloader);
                this.pendingProgress.put(url, Integer.valueOf(0));
            }
            // A url whose segment rows are all completed is not fetched again: if its file exists,
            // the installer is opened and state 1 is broadcast; otherwise the task is replaced by
            // a fresh one, so that the code below downloads it anew.
            if (downloader.isUrlComplete(url))
            {
                if (DownloadHelper.getInstance().installApk(this.downloadTasks.get(url).getFilePath()))
                {
                    sendStateBroadcast(1, packageName);
                    return super.onStartCommand(intent, flags, startId);
                }
                // Deleting the rows makes isUrlNew true again, so prepareSegments will probe the
                // size and lay out the segments afresh.
                this.downloadTasks.get(url).deleteRecords(url);
                this.downloadTasks.get(url).reset();
                this.downloadTasks.remove(url);
                this.pendingProgress.remove(url);

                Notification notification = buildNotification();
                downloader = new DownloadTask();
                downloader.setHandler(this.handler);
                downloader.setUrl(url);
                downloader.setNotifyId(notifyId);
                downloader.setNotification(notification);
                downloader.setPackageName(packageName);
                downloader.setAppName(appName);
                this.downloadTasks.put(url, downloader);
                this.pendingProgress.put(url, Integer.valueOf(0));
            }
            // A task already in state 2 keeps running, and a toast is shown instead of starting a
            // second thread.
            if (downloader.isDownloading())
            {
                Toast.makeText(this.context, "已存在此下载任务", Toast.LENGTH_SHORT).show();
            }
            else
            {
                new DownloadThread(this, downloader).start();
            }
        }
        else
        {
            // Url, notify id, package, app name and time come from the stored rows, while the
            // handler and the notification must be attached here before the thread runs.
            ArrayList<DownloadTask> downloaderList = this.dao.loadUnfinishedTasks();
            for (int i = 0; i < downloaderList.size(); i++)
            {
                Notification notification = buildNotification();
                DownloadTask downloader = downloaderList.get(i);
                downloader.setHandler(this.handler);
                downloader.setNotification(notification);
                this.downloadTasks.put(downloader.getUrl(), downloader);
                this.pendingProgress.put(downloader.getUrl(), Integer.valueOf(0));
                if (downloader.isDownloading())
                {
                    Toast.makeText(this.context, "已存在此下载任务", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    new DownloadThread(this, downloader).start();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each task gets its own notification built on the notification_item layout; DownloadThread
     * and DownloadHandler fill in its bar and title later, and tapping it opens MainActivity.
     */
    private Notification buildNotification()
    {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        Notification notification = new Notification();
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = getResources().getString(R.string.start_download);
        notification.contentView = new RemoteViews(getPackageName(), R.layout.notification_item);
        notification.contentIntent = pendingIntent;
        return notification;
    }

    /**
     * The same intent object is reused for each broadcast, with its extras overwritten; this code
     * sends 0 for progress, 1 for complete, 2 for failure and 3 for an added package. statusIntent
     * stays null until the first onStartCommand.
     */
    public final void sendStateBroadcast(int apkState, String packageName)
    {
        this.statusIntent.putExtra("apk_state", apkState);
        this.statusIntent.putExtra("packageName", packageName);
        sendBroadcast(this.statusIntent);
    }

}
