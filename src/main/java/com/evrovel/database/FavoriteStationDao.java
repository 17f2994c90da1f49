/*
 * Maps RouteInfo objects to and from rows of the favoriteStation table for BaseDao:
 * toContentValues turns an entity into named column values for writing, and fromCursor builds an
 * entity from the cursor's current row. Column positions are looked up by name on the first
 * fromCursor call and cached in static fields shared by every instance, so each cursor read later
 * must have the same column layout as the first.
 */
package com.evrovel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrovel.model.RouteInfo;
import com.otech.yoda.db.BaseDao;

/**
 * FavoriteStation Dao
 */
public class FavoriteStationDao extends BaseDao {

	/**
	 * Set on the first fromCursor call and never reset, so the positions below are looked up once
	 * for the life of the class.
	 */
	private static boolean indicesResolved = false;

	private static int idIndex = -1;
	
	private static int bStationCodeIndex = -1;
	private static int eStationCodeIndex = -1;
	private static int bStationNameIndex = -1;
	private static int eStationNameIndex = -1;
	private static int amountIndex = -1;
	private static int isFavoriteIndex = -1;
	private static int isRecentUseIndex = -1;
	private static int startLineIndex = -1;
	private static int endLineIndex = -1;
	private static int frStationIdIndex = -1;

	@Override
	public final ContentValues toContentValues(final Object object) {
		final RouteInfo entity = (RouteInfo) object;
		final ContentValues values = new ContentValues();
		// Column names must match the table schema exactly, including the IsFavoritte spelling,
		// which fromCursor looks up the same way.
		values.put("B_station_code", entity.getStartStationCode());
		values.put("E_station_code", entity.getEndStationCode());
		values.put("B_station_name", entity.getStartStationName());
		values.put("E_station_name", entity.getEndStationName());
		values.put("Amount", entity.getAmount());
		values.put("IsFavoritte", entity.getFavorite());
		values.put("IsRecentUse", entity.getRecentUse());
		values.put("start_line", entity.getStartLine());
		values.put("end_line", entity.getEndLine());
		values.put("frStationId", entity.getFrStationId());
		return values;
	}

	@Override
	public final Object fromCursor(final Cursor cursor) {
		if (!indicesResolved) {
			indicesResolved = true;

			idIndex = cursor.getColumnIndexOrThrow("_id");
			bStationCodeIndex = cursor.getColumnIndexOrThrow("B_station_code");
			eStationCodeIndex = cursor.getColumnIndexOrThrow("E_station_code");
			bStationNameIndex = cursor.getColumnIndexOrThrow("B_station_name");
			eStationNameIndex = cursor.getColumnIndexOrThrow("E_station_name");
			amountIndex = cursor.getColumnIndexOrThrow("Amount");
			isFavoriteIndex = cursor.getColumnIndexOrThrow("IsFavoritte");
			isRecentUseIndex= cursor.getColumnIndexOrThrow("IsRecentUse");
			startLineIndex = cursor.getColumnIndexOrThrow("start_line");
			endLineIndex = cursor.getColumnIndexOrThrow("end_line");
			frStationIdIndex = cursor.getColumnIndexOrThrow("frStationId");
		}

		final RouteInfo entity = new RouteInfo();
		// Every column, Amount and both flags included, is read as a string at its cached
		// position.
		entity.setStartStationCode(cursor.getString(bStationCodeIndex));
		entity.setEndStationCode(cursor.getString(eStationCodeIndex));
		entity.setStartStationName(cursor.getString(bStationNameIndex));
		entity.setEndStationName(cursor.getString(eStationNameIndex));
		entity.setAmount(cursor.getString(amountIndex));
		entity.setFavorite(cursor.getString(isFavoriteIndex));
		entity.setRecentUse(cursor.getString(isRecentUseIndex));
		entity.setStartLine(cursor.getString(startLineIndex));
		entity.setEndLine(cursor.getString(endLineIndex));
		entity.setFrStationId(cursor.getString(frStationIdIndex));

		return entity;
	}

	/**
	 * Binds this DAO to the favoriteStation table; this one-argument form is the constructor
	 * DaoFactory.createDao looks up.
	 */
	public FavoriteStationDao(SQLiteOpenHelper helper) {
		super(helper, "favoriteStation");
	}

}
