package com.evrovel.download.manager;

/**
 * The size of a download and how much of it is done.
 */
public final class ProgressInfo
{

    final int totalSize;
    final int completedSize;
    final String url;

    public ProgressInfo(int totalSize, int completedSize, String url)
    {
        this.totalSize = totalSize;
        this.completedSize = completedSize;
        this.url = url;
    }

}
