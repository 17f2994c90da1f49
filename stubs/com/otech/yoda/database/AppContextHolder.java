package com.otech.yoda.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's support library com.otech.yoda (served by no registry): holds the
 * context and the SQLiteOpenHelper of one database, and creates the tables that the subclass
 * registers.
 */
public abstract class AppContextHolder {

	public final Context context;
	public final SQLiteOpenHelper sqliteHelper;
	private final List<TableSchema> tables = new ArrayList<TableSchema>();

	/**
	 * version counts from 0; the open helper's versions count from 1.
	 */
	protected AppContextHolder(Context context, String dbName, byte version) {
		this.context = context;
		registerTables();
		sqliteHelper = new SQLiteOpenHelper(context, dbName, null, version + 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				AppContextHolder.this.onCreate(db);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				AppContextHolder.this.onUpgrade(db, oldVersion, newVersion);
			}
		};
	}

	protected abstract void registerTables();

	protected final void addTable(TableSchema table) {
		tables.add(table);
	}

	protected void onCreate(SQLiteDatabase db) {
		for (TableSchema table : tables) {
			db.execSQL(table.getCreateSql());
		}
	}

	/**
	 * Drops the registered tables and creates the database again.
	 */
	protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (TableSchema table : tables) {
			db.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
		}
		onCreate(db);
	}
}
