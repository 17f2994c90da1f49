/*
 * An immutable record of one download part's saved state. It holds the thread id, the byte range,
 * the bytes completed, the url, the notification id, the app and package names, the isCompleted
 * flag and the time. The fields are package-private and final, so only this package reads them and
 * none can change after construction.
 */
package com.evrovel.download.manager;

/**
 * One byte range [startPos, endPos] of a download, as a row of download_info keeps it.
 */
public final class DownloadSegment
{

    final int threadId;
    final int startPos;
    final int endPos;
    final int completedSize;
    final String url;
    final int notifyId;
    final String appName;
    final String packageName;
    final int isCompleted;
    final int time;

    public DownloadSegment(int threadId, int startPos, int endPos, int completedSize, String url, int notifyId, String appName, String packageName, int isCompleted, int time)
    {
        this.threadId = threadId;
        this.startPos = startPos;
        this.endPos = endPos;
        this.completedSize = completedSize;
        this.url = url;
        this.notifyId = notifyId;
        this.appName = appName;
        this.packageName = packageName;
        this.isCompleted = isCompleted;
        this.time = time;
    }

}
