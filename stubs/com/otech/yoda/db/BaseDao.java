package com.otech.yoda.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's support library com.otech.yoda (served by no registry): reads and
 * writes the rows of one table through the subclass's mappers. Rows are read with all the
 * table's columns, in the table's order.
 */
public abstract class BaseDao<T> {

	protected final SQLiteOpenHelper helper;
	protected final String table;

	public BaseDao(SQLiteOpenHelper helper, String table) {
		this.helper = helper;
		this.table = table;
	}

	public abstract ContentValues toContentValues(T entity);

	public abstract T fromCursor(Cursor cursor);

	public List<T> query(String where, String[] args) {
		Cursor cursor = helper.getReadableDatabase().query(table, null, where, args, null, null, null);
		List<T> list = new ArrayList<T>();
		try {
			while (cursor.moveToNext()) {
				list.add(fromCursor(cursor));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * The first matching row, or null when none matches.
	 */
	public T queryOne(String where, String[] args) {
		List<T> list = query(where, args);
		return list.isEmpty() ? null : list.get(0);
	}

	public List<T> loadAll() {
		return query(null, null);
	}

	public long save(T entity) {
		return helper.getWritableDatabase().insert(table, null, toContentValues(entity));
	}

	/**
	 * Inserts all the rows in one transaction.
	 */
	public void save(List<T> list) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			for (T entity : list) {
				db.insert(table, null, toContentValues(entity));
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public void insertAll(List<T> list) {
		save(list);
	}

	public int delete(String where, String[] args) {
		return helper.getWritableDatabase().delete(table, where, args);
	}
}
