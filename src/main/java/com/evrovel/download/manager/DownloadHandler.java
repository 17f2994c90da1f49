/*
 * Receives progress messages (what 0) and failure messages (what 2) keyed by url, and updates the
 * DownloadService's shared task and pending-progress maps, its notifications and its state
 * broadcasts on the thread whose Looper it was built on. Progress is batched: byte counts build up
 * in pendingProgress until they reach a tenth of the file, and only then are the task's completed
 * size, its progress bar and a state 0 broadcast updated. When the total reaches the file size
 * exactly, the task is marked finished, a completion notification is posted, state 1 is broadcast
 * and the installer is opened. A failure drops the task.
 */
package com.evrovel.download.manager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evrovel.R;

final class DownloadHandler extends Handler
{

    final DownloadService service;

    DownloadHandler(DownloadService downloadService)
    {
        this.service = downloadService;
    }

    public final void handleMessage(Message msg)
    {
        if (msg.what == 0)
        {
            // obj holds the download url and arg1 the bytes received since the last message; the
            // url must be a key of both downloadTasks and pendingProgress, or the lookups below
            // throw.
            String url = (String)msg.obj;
            int length = msg.arg1;
            int completedSize = this.service.downloadTasks.get(url).getCompletedSize();
            int fileSize = this.service.downloadTasks.get(url).getTotalSize();
            // Completion needs exact equality of saved size plus batched bytes plus this chunk
            // with the total; e.g. total 1000, completed 900, pending 60 and a 40-byte chunk
            // finish the download.
            if (fileSize == completedSize + this.service.pendingProgress.get(url).intValue() + length)
            {
                this.service.downloadTasks.get(url).markFinished();
                Uri uri = Uri.parse("file://" + this.service.downloadTasks.get(url).getFilePath());
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // The notification opens the downloaded file with the package-archive MIME type,
                // so tapping it starts the installer.
                PendingIntent pendingIntent = PendingIntent.getActivity(this.service, 0, intent, 0);
                Notification notification = new Notification.Builder(this.service).setAutoCancel(true).setDefaults(Notification.DEFAULT_SOUND).setContentTitle(this.service.downloadTasks.get(url).getAppName()).setContentText(this.service.getResources().getString(R.string.compelete_download)).setContentIntent(pendingIntent).setSmallIcon(R.drawable.ic_launcher).setWhen(System.currentTimeMillis()).setOngoing(false).getNotification();
                this.service.notificationManager.notify(this.service.downloadTasks.get(url).getNotifyId(), notification);
                service.sendStateBroadcast(1, this.service.downloadTasks.get(url).getPackageName());
                DownloadHelper.getInstance().installApk(this.service.downloadTasks.get(url).getFilePath());
            }
            // the notification is only refreshed once at least 10% more of the file has arrived
            else if ((this.service.pendingProgress.get(url).intValue() + length) * 100L / fileSize < 10)
            {
                // With total 1000 and pending 50, a 30-byte chunk gives 80 * 100 / 1000 = 8, below
                // 10, so it is only added to pending; the 100L keeps the product in long
                // arithmetic.
                this.service.pendingProgress.put(url, Integer.valueOf(this.service.pendingProgress.get(url).intValue() + length));
            }
            else
            {
                service.sendStateBroadcast(0, this.service.downloadTasks.get(url).getPackageName());
                // The bar runs from 0 to 100; e.g. 450 of 1000 bytes sets it to 45.
                this.service.downloadTasks.get(url).getNotification().contentView.setProgressBar(R.id.content_view_progress, 100, (int)((completedSize + this.service.pendingProgress.get(url).intValue() + length) * 100L / fileSize), false);
                this.service.downloadTasks.get(url).setCompletedSize(completedSize + this.service.pendingProgress.get(url).intValue() + length);
                this.service.notificationManager.notify(this.service.downloadTasks.get(url).getNotifyId(), this.service.downloadTasks.get(url).getNotification());
                // Resetting pending to 0 starts the next batch from the newly saved completed
                // size.
                this.service.pendingProgress.put(url, Integer.valueOf(0));
            }
        }
        else if (msg.what == 2)
        {
            String url = (String)msg.obj;
            Toast.makeText(this.service.context, "下载失败，请重新下载", Toast.LENGTH_SHORT).show();
            // The notify id is read from the task, so it must still be in the map here, before the
            // removals below.
            this.service.notificationManager.cancel(this.service.downloadTasks.get(url).getNotifyId());
            service.sendStateBroadcast(2, this.service.downloadTasks.get(url).getPackageName());
            this.service.downloadTasks.remove(url);
            this.service.pendingProgress.remove(url);
            // the failed download is dropped, so that a new try starts it afresh; the service stops
            // only when no other download is still running
            for (DownloadTask task : this.service.downloadTasks.values())
            {
                if (task.isDownloading())
                {
                    return;
                }
            }
            this.service.stopSelf(-1);
        }
    }

}
