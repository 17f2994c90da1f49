/*
 * Opens the app database data.db through a single shared helper and registers three table schemas.
 * On first creation it seeds the database from two SQL asset scripts before the superclass runs
 * its own creation step. On upgrade it drops five fixed tables and then defers to the superclass.
 */
package com.evrovel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.otech.yoda.database.AppContextHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 数据库管理类
 */
public final class DatabaseHelper extends AppContextHolder {
	private DatabaseHelper(Context context) {
		super(context, "data.db", (byte) 0);
	}
	
	/**
	 * Synchronized so that concurrent first calls build only one instance; the Context from the
	 * first call is kept, and later arguments are ignored.
	 */
	public synchronized static DatabaseHelper getInstance(Context context) {
		if(null == instance) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}
	
	/**
	 * 实例
	 */
	public static DatabaseHelper instance;
	
	@Override
	protected final void registerTables() {
        addTable(new GnewsTable());
        addTable(new FavoriteStationTable());
        addTable(new OrderTable());
	}
	
	@Override
	protected final void onCreate(SQLiteDatabase db) {
		InputStream inputStream;
		BufferedReader bufferedReader = null;
		long start = System.currentTimeMillis();
		try {
            inputStream = context.getAssets().open("citys.sql");
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // Each line of citys.sql is executed as one complete statement, so every statement in
            // the script must fit on a single line.
            for(;bufferedReader.ready();) {
                String line = bufferedReader.readLine();
                db.execSQL(line);
            }
		} catch(IOException e) {
			e.printStackTrace();
		} finally {
			if(bufferedReader != null) {
                try {
					bufferedReader.close();
				} catch(IOException e) {
				}
			}
			
		}
		SqlScriptLoader.runIafcScript(context, db);
		super.onCreate(db);
	}
	
	@Override
	protected final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS T_City");
        db.execSQL("DROP TABLE IF EXISTS T_District");
        db.execSQL("DROP TABLE IF EXISTS T_Province");
        db.execSQL("DROP TABLE IF EXISTS IAFC_SITE");
        db.execSQL("DROP TABLE IF EXISTS IAFC_TICK_PRICE");
        super.onUpgrade(db, oldVersion, newVersion);
	}
}
