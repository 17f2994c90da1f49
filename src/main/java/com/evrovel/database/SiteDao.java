/*
 * Reads StationInfo rows from the IAFC_SITE table by column position; writing is not supported, as
 * toContentValues throws NoSuchMethodError for any input.
 */
package com.evrovel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrovel.model.StationInfo;
import com.otech.yoda.db.BaseDao;

public class SiteDao extends BaseDao {

	private static boolean indicesResolved = false;

	private static int idIndex = -1;
	private static int siteColumnIndex2 = -1;
	private static int siteColumnIndex3 = -1;
	private static int siteColumnIndex4 = -1;
	private static int siteColumnIndex5 = -1;
	private static int siteColumnIndex6 = -1;
	private static int siteColumnIndex7 = -1;
	private static int siteColumnIndex8 = -1;
	private static int siteColumnIndex9 = -1;

	@Override
	public final ContentValues toContentValues(final Object object) {
		throw new NoSuchMethodError();
	}

	// Columns are read by position
	@Override
	public final Object fromCursor(final Cursor cursor) {
		// Assumes the query returns at least sixteen columns in this order: id, code, project id,
		// user id, name, line number, English name, site code, then the Lx/Ly, Mx/My, Hx/Hy and
		// Ehx/Ehy pairs; each is read as a string.
		final StationInfo entity = new StationInfo();
		entity.setId(cursor.getString(0));
		entity.setCode(cursor.getString(1));
		entity.setProjectId(cursor.getString(2));
		entity.setUserId(cursor.getString(3));
		entity.setName(cursor.getString(4));
		entity.setLineNum(cursor.getString(5));
		entity.setEnName(cursor.getString(6));
		entity.setSiteCode(cursor.getString(7));
		entity.setLx(cursor.getString(8));
		entity.setLy(cursor.getString(9));
		entity.setMx(cursor.getString(10));
		entity.setMy(cursor.getString(11));
		entity.setHx(cursor.getString(12));
		entity.setHy(cursor.getString(13));
		entity.setEhx(cursor.getString(14));
		entity.setEhy(cursor.getString(15));

		return entity;
	}

	/**
	 * Binds this DAO to the IAFC_SITE table.
	 */
	public SiteDao(SQLiteOpenHelper helper) {
		super(helper, "IAFC_SITE");
	}

}
