/*
 * Handles package events for DownloadService. When a package is added, the first task whose
 * package name matches has its notification cancelled, its archives deleted according to the
 * checkbutton preference, its database rows removed and its entries dropped from both service
 * maps. State 3 is broadcast for the package whether or not a task matched. Remove and replace
 * events change nothing.
 */
package com.evrovel.download.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

final class PackageReceiver extends BroadcastReceiver
{

    final DownloadService service;

    PackageReceiver(DownloadService downloadService)
    {
        this.service = downloadService;
    }

    public final void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED"))
        {
            // strip the "package:" prefix of the data URI
            String packageName = intent.getDataString().substring(8);
            for (Map.Entry<String, DownloadTask> entry : this.service.downloadTasks.entrySet())
            {
                DownloadTask downloader = entry.getValue();
                String url = downloader.getUrl();
                if (packageName.equals(downloader.getPackageName()))
                {
                    this.service.notificationManager.cancel(downloader.getNotifyId());
                    DownloadHelper.deleteApkByPackage(packageName);
                    this.service.downloadTasks.get(url).deleteRecords(url);
                    this.service.downloadTasks.get(url).reset();
                    this.service.downloadTasks.remove(url);
                    this.service.pendingProgress.remove(url);
                    // Leaving the loop right after removing from downloadTasks keeps the entry
                    // iterator from advancing over a changed map, which would throw a
                    // ConcurrentModificationException.
                    break;
                }
            }
            service.sendStateBroadcast(3, packageName);
        }
        else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED"))
        {
            String packageName = intent.getDataString().substring(8);
        }
        else
        {
            intent.getAction().equals("android.intent.action.PACKAGE_REPLACED");
        }

    }

}
