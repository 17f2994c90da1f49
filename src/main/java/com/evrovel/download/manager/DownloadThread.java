/*
 * Runs a task's setup off the caller's thread, because prepareSegments may make a network request.
 * It stops if preparation failed; otherwise it fills the notification with the starting percentage
 * and app name, posts it, broadcasts state 0 and starts the segment threads.
 */
package com.evrovel.download.manager;

import com.evrovel.R;

public final class DownloadThread extends Thread
{

    private DownloadTask task;
    final DownloadService service;

    public DownloadThread(DownloadService service, DownloadTask task)
    {
        this.service = service;
        this.task = task;
    }

    public final void run()
    {
        this.task.isUrlNew(this.task.getUrl());
        ProgressInfo progressInfo = this.task.prepareSegments();
        if (progressInfo == null)
        {
            return;
        }
        // The percentage uses long arithmetic; e.g. 400 of 1000 bytes shows 40.
        this.task.getNotification().contentView.setProgressBar(R.id.content_view_progress, 100, (int)(100L * progressInfo.completedSize / progressInfo.totalSize), false);
        this.task.getNotification().contentView.setTextViewText(R.id.content_view_text1, this.task.getAppName());
        this.service.notificationManager.notify(this.task.getNotifyId(), this.task.getNotification());
        service.sendStateBroadcast(0, this.task.getPackageName());
        this.task.startSegments();
    }
}
