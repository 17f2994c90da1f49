/*
 * Stores per-segment download progress in the download_info table, one row per segment keyed by
 * url and thread_id, and answers whether a url is new or finished. insertSegments writes the rows
 * when a download first starts, and loadSegments reads them back to resume it. Completion is
 * derived from the is_compeleted column across all rows of a url. loadUnfinishedTasks scans every
 * row to rebuild one DownloadTask per unfinished url, and deleteByUrl drops a url's rows so that
 * the next start treats it as new.
 */
package com.evrovel.download.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class DownloadDao
{

    private DownloadDbHelper helper;
    /**
     * Created lazily by getInstance and then returned to every caller, so all callers share one
     * helper and database.
     */
    private static DownloadDao instance = null;

    private DownloadDao()
    {
        this.helper = DownloadDbHelper.getInstance();
    }

    public static DownloadDao getInstance()
    {
        if (instance == null)
            instance = new DownloadDao();
        return instance;
    }

    /**
     * Overwrites progress, completion flag and time only on the row matching both threadId and
     * url; if no row matches, nothing changes.
     */
    public final void updateProgress(int threadId, int completedSize, String url, int isCompleted, int time)
    {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        db.execSQL("update download_info set compelete_size=?, is_compeleted=?, time=? where thread_id=? and url=?", new Object[] { Integer.valueOf(completedSize), Integer.valueOf(isCompleted), Integer.valueOf(time), Integer.valueOf(threadId), url });
    }

    /**
     * Inserts one row per segment, each as its own statement with no surrounding transaction; an
     * empty list inserts nothing.
     */
    public final void insertSegments(List<DownloadSegment> segments)
    {
        SQLiteDatabase db = this.helper.getWritableDatabase();
        for (DownloadSegment segment : segments)
        {
            db.execSQL("insert into download_info(thread_id,start_pos, end_pos,compelete_size,url,notify_id,app_name,package,is_compeleted,time) values (?,?,?,?,?,?,?,?,?,?)", new Object[] { Integer.valueOf(segment.threadId), Integer.valueOf(segment.startPos), Integer.valueOf(segment.endPos), Integer.valueOf(segment.completedSize), segment.url, Integer.valueOf(segment.notifyId), segment.appName, segment.packageName, Integer.valueOf(segment.isCompleted), Integer.valueOf(segment.time) });
        }
    }

    public final boolean isUrlNew(String url)
    {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        // count(*) always yields exactly one row, so moveToFirst and getInt(0) are valid even for
        // an unknown url, and a count of 0 means the url is new.
        Cursor cursor = db.rawQuery("select count(*)  from download_info where url=?", new String[] { url });
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count == 0;
    }

    /**
     * Builds one DownloadTask per distinct url whose rows are not all completed, filling url,
     * notify id, package, app name and time from the first row seen for that url; the caller must
     * still attach a handler and a notification.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public final ArrayList<DownloadTask> loadUnfinishedTasks()
    {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        Cursor cursor = db.query("download_info", null, null, null, null, null, null);
        ArrayList temp = new ArrayList();
        ArrayList unDoneDownloaderList = new ArrayList();
        if (cursor.moveToFirst())
        {
            // temp holds the urls already turned into tasks, so a url with several segment rows
            // yields one task; a completed url is never added to temp, so it is rechecked for each
            // of its rows.
            for (int i = 0; i < cursor.getCount(); i++)
            {
                cursor.moveToPosition(i);
                String url = cursor.getString(cursor.getColumnIndex("url"));
                if ((!temp.contains(url)) && (!isDownloadComplete(url)))
                {
                    temp.add(url);
                    DownloadTask downloader = new DownloadTask();
                    downloader.setUrl(url);
                    downloader.setNotifyId(cursor.getInt(cursor.getColumnIndex("notify_id")));
                    downloader.setPackageName(cursor.getString(cursor.getColumnIndex("package")));
                    downloader.setAppName(cursor.getString(cursor.getColumnIndex("app_name")));
                    downloader.setTime(cursor.getInt(cursor.getColumnIndex("time")));
                    unDoneDownloaderList.add(downloader);
                }
            }
        }
        cursor.close();
        return unDoneDownloaderList;
    }

    public final List<DownloadSegment> loadSegments(String url)
    {
        List<DownloadSegment> segments = new ArrayList();
        SQLiteDatabase db = this.helper.getReadableDatabase();
        // The column order of this select fixes the indices 0 to 9 read below, which feed the
        // DownloadSegment constructor in the same order that insertSegments writes them.
        Cursor cursor = db.rawQuery("select thread_id, start_pos, end_pos,compelete_size,url,notify_id,app_name,package,is_compeleted,time from download_info where url=?", new String[] { url });
        while (cursor.moveToNext())
        {

            DownloadSegment downloadSegment = new DownloadSegment(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4), cursor.getInt(5), cursor.getString(6), cursor.getString(7), cursor.getInt(8), cursor.getInt(9));
            segments.add(downloadSegment);
        }
        cursor.close();
        return segments;
    }

    /**
     * A url with no rows counts as not complete; otherwise it is complete only when every row has
     * a non-zero is_compeleted (index 8), and the loop stops at the first 0. For example, two rows
     * with flags 1 and 0 give false.
     */
    public final boolean isDownloadComplete(String urlstr)
    {
        boolean mark = true;
        if (isUrlNew(urlstr))
        {
            mark = false;
        }
        else
        {
            SQLiteDatabase db = this.helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select thread_id, start_pos, end_pos,compelete_size,url,notify_id,app_name,package,is_compeleted,time from download_info where url=?", new String[] { urlstr });
            while (cursor.moveToNext())
            {
                if (cursor.getInt(8) == 0)
                {
                    mark = false;
                    break;
                }
            }
            cursor.close();
        }
        return mark;
    }

    /**
     * Removes every row of the url, after which isUrlNew returns true and prepareSegments lays out
     * the download from scratch.
     */
    public final void deleteByUrl(String url)
    {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        db.delete("download_info", "url=?", new String[] { url });
    }

}
