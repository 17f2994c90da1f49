/*
 * Reads OrderInfo rows from the IAFC_TICK_PRICE table by column position; toContentValues throws
 * NoSuchMethodError, so this DAO cannot build rows for writing.
 */
package com.evrovel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrovel.model.OrderInfo;
import com.otech.yoda.db.BaseDao;

public final class TickPriceDao extends BaseDao {

	private static boolean indicesResolved = false;

	private static int idIndex = -1;
	private static int tickColumnIndex1 = -1;
	private static int tickColumnIndex2 = -1;
	private static int tickColumnIndex3 = -1;

	@Override
	public final ContentValues toContentValues(final Object object) {
		throw new NoSuchMethodError();
	}

	// Columns are read by position
	@Override
	public final Object fromCursor(final Cursor cursor) {
		// Expects seven columns in this order, all read as strings: order id, order code, project
		// id, user id, begin site, end site and price.
		final OrderInfo entity = new OrderInfo();
		entity.setOrderId(cursor.getString(0));
		entity.setOrderCode(cursor.getString(1));
		entity.setProjectId(cursor.getString(2));
		entity.setUserId(cursor.getString(3));
		entity.setBeginSite(cursor.getString(4));
		entity.setEndSite(cursor.getString(5));
		entity.setPrice(cursor.getString(6));

		return entity;
	}

	/**
	 * Binds this DAO to the IAFC_TICK_PRICE table.
	 */
	public TickPriceDao(SQLiteOpenHelper helper) {
		super(helper, "IAFC_TICK_PRICE");
	}

}
