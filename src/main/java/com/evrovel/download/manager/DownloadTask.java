/*
 * Holds the state of one url's download: notification and package details, sizes, the segment list
 * and a status code. Status starts at 1; startSegments sets it to 2, pause to 3, markFinished to 4
 * and reset back to 1, and only 2 counts as downloading. prepareSegments must run before
 * startSegments. For a new url it sends a HEAD request for the size, preallocates the file and
 * stores one segment covering it; for a known url it reloads the stored segments and sums their
 * sizes. startSegments then starts one SegmentDownloadThread per segment.
 */
package com.evrovel.download.manager;

import android.app.Notification;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask implements DownloadConstants
{

    int status = 1;
    private int time;
    private Notification notification;
    String url;
    private List<DownloadSegment> segments;
    String filePath;
    private int completedSize;
    private int totalSize;
    int timeout;
    private String appName;
    private String packageName;
    private long startTime;
    DownloadDao dao = DownloadDao.getInstance();
    Handler handler;
    private int notifyId;
    private SharedPreferences prefs;
    static final String TAG = DownloadTask.class.getSimpleName();

    public final String getUrl()
    {
        return this.url;
    }

    public final void setNotifyId(int notifyId)
    {
        this.notifyId = notifyId;
    }

    public final void setNotification(Notification notification)
    {
        this.notification = notification;
    }

    public final void setHandler(Handler handler)
    {
        this.handler = handler;
    }

    /**
     * prefs is still null during construction, so the branch always runs and every new task gets a
     * timeout of 10.
     */
    public DownloadTask()
    {
        if ((this.prefs == null) || (this.timeout == 0))
        {
            this.timeout = Integer.parseInt("10");
            if (DownloadHelper.getInstance().isNumeric("10"))
                this.timeout = Integer.parseInt("10");
        }
    }

    public final void setUrl(String url)
    {
        this.url = url;
        // The file name is everything after the last slash, so a url ending in /files/app.apk
        // gives the download directory followed by app.apk; any query string stays in the name.
        this.filePath = downloadDir + this.url.substring(1 + this.url.lastIndexOf("/"));
    }

    public final String getPackageName()
    {
        return this.packageName;
    }

    public final void setCompletedSize(int completedSize)
    {
        this.completedSize = completedSize;
    }

    public final void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public final String getAppName()
    {
        return this.appName;
    }

    public final void setTime(int time)
    {
        this.time = time;
    }

    public final void setAppName(String appName)
    {
        this.appName = appName;
    }

    public final int getNotifyId()
    {
        return this.notifyId;
    }

    public final boolean isUrlComplete(String url)
    {
        return this.dao.isDownloadComplete(url);
    }

    public final Notification getNotification()
    {
        return this.notification;
    }

    public final boolean isUrlNew(String url)
    {
        return this.dao.isUrlNew(url);
    }

    public String toString()
    {
        return "Downloader [urlstr=" + this.url + ", appName=" + this.appName + ", packageName=" + this.packageName + ", compeleteSize=" + this.completedSize + "]";
    }

    public final String getFilePath()
    {
        return this.filePath;
    }

    public final void deleteRecords(String url)
    {
        this.dao.deleteByUrl(url);
    }

    public final int getCompletedSize()
    {
        return this.completedSize;
    }

    public final int getTotalSize()
    {
        return this.totalSize;
    }

    public final boolean isDownloading()
    {
        return status == 2;
    }

    public final void pause()
    {
        status = 3;
    }

    public final void markFinished()
    {
        status = 4;
    }

    public final void reset()
    {
        status = 1;
    }

    public final int getTime()
    {
        return this.time;
    }

    public final long getStartTime()
    {
        return this.startTime;
    }

    /**
     * Returns null after sending a what 2 failure message when the size probe or the file setup
     * fails, which DownloadHandler turns into removal of the task.
     */
    public final ProgressInfo prepareSegments()
    {
        if (this.dao.isUrlNew(this.url))
        {
            Log.v(TAG, "isFirst");
            try
            {
                URL url2 = new URL(this.url);
                HttpURLConnection conn = (HttpURLConnection)url2.openConnection();
                conn.setConnectTimeout(10000);
                conn.setRequestMethod("HEAD");
                // getContentLength returns -1 when the server sends no length, so zero and
                // negative sizes are both treated as failure.
                this.totalSize = conn.getContentLength();
                if (this.totalSize <= 0)
                {
                    conn.disconnect();
                    throw new IOException("no file length");
                }
                // The directory is created only when external storage is mounted; if it does not
                // exist otherwise, file creation below throws and the catch reports failure.
                if (Environment.getExternalStorageState().equals("mounted"))
                {
                    File dir = new File(downloadDir);
                    if (!dir.exists())
                        dir.mkdirs();
                }
                File file = new File(this.filePath);
                if (!file.exists())
                    file.createNewFile();
                RandomAccessFile accessFile = new RandomAccessFile(file, "rw");
                // Preallocating the full length gives every byte range its place in the file
                // before any data arrives.
                accessFile.setLength(this.totalSize);
                accessFile.close();
                conn.disconnect();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                this.handler.sendMessage(this.handler.obtainMessage(2, this.url));
                return null;
            }
            // A single segment is used: the range runs from 0 to totalSize - 1, so 1000 bytes give
            // start 0 and end 999.
            int segSize = this.totalSize / 1;
            this.segments = new ArrayList();

            DownloadSegment segment = new DownloadSegment(0, segSize * 0, -1 + this.totalSize, 0, this.url, this.notifyId, this.appName, this.packageName, 0, 0);
            this.segments.add(segment);
            // The rows are stored before any data is fetched, so from here on the url no longer
            // counts as new.
            this.dao.insertSegments(this.segments);
            return new ProgressInfo(this.totalSize, 0, this.url);
        }
        // On resume, totalSize is rebuilt as the sum of the inclusive ranges and completedSize as
        // the sum of saved progress; e.g. range 0 to 999 with 400 done gives 1000 and 400.
        // completedSize is added to, so this expects a single run per task object.
        this.segments = this.dao.loadSegments(this.url);
        Log.v(TAG, "not isFirst size=" + this.segments.size());
        int fileSize = 0;
        for (DownloadSegment segment : this.segments)
        {
            this.completedSize += segment.completedSize;
            fileSize += segment.endPos - segment.startPos + 1;
        }
        this.totalSize = fileSize;
        return new ProgressInfo(fileSize, this.completedSize, this.url);
    }

    /**
     * Does nothing when no segments are set or the task is already downloading; otherwise it marks
     * the task downloading and records the start time before starting the threads.
     */
    public final void startSegments()
    {
        if ((this.segments != null) && (!isDownloading()))
        {
            status = 2;
            this.startTime = System.currentTimeMillis();
            for (DownloadSegment segment : this.segments)
            {
                new SegmentDownloadThread(this, segment.threadId, segment.startPos, segment.endPos, segment.completedSize).start();
            }
        }
    }

}
