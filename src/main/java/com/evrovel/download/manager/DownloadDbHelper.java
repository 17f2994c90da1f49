/*
 * Opens the download.db SQLite database at schema version 1 and creates the download_info table
 * that DownloadDao reads and writes. A single instance is built lazily from the application
 * context.
 */
package com.evrovel.download.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrovel.AppContext;

public final class DownloadDbHelper extends SQLiteOpenHelper
{

    private static DownloadDbHelper instance = null;

    private DownloadDbHelper(Context context)
    {
        super(context, "download.db", null, 1);
    }

    public static DownloadDbHelper getInstance()
    {
        if (instance == null)
            instance = new DownloadDbHelper(AppContext.getInstance());
        return instance;
    }

    public final void onCreate(SQLiteDatabase db)
    {
        // The table holds one row per download segment; _id is the only key, so nothing stops
        // duplicate url and thread_id pairs.
        db.execSQL("create table if not exists download_info(_id integer PRIMARY KEY AUTOINCREMENT, thread_id integer, start_pos integer, end_pos integer, compelete_size integer,url char,notify_id integer,app_name char,package char,is_compeleted integer,time integer)");
    }

    /**
     * Any version change discards all saved download progress by dropping the table and recreating
     * it with the same schema.
     */
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS download_info");
        db.execSQL("create table if not exists download_info(_id integer PRIMARY KEY AUTOINCREMENT, thread_id integer, start_pos integer, end_pos integer, compelete_size integer,url char,notify_id integer,app_name char,package char,is_compeleted integer,time integer)");
    }

}
