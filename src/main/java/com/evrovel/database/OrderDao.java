/*
 * Maps Order beans to and from rows of the order1 table for BaseDao, with every column handled as
 * a string. Column positions are looked up by name on the first fromCursor call and kept in static
 * fields for all later calls and instances, so each cursor must share the first one's column
 * layout.
 */
package com.evrovel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrovel.bean.Order;
import com.otech.yoda.db.BaseDao;

/**
 * Order Dao
 */
public final class OrderDao extends BaseDao {

	/**
	 * Set once on first use and never reset; every OrderDao instance shares it.
	 */
	private static boolean indicesResolved = false;

	private static int idIndex = -1;
	private static int orderNoIndex = -1;
	private static int startStationIndex = -1;
	private static int endStationIndex = -1;
	private static int amountIndex = -1;
	private static int statusIndex = -1;
	private static int createtimeIndex = -1;
	private static int payChannelIndex = -1;

	@Override
	public final ContentValues toContentValues(final Object object) {
		final Order entity = (Order) object;
		final ContentValues values = new ContentValues();
		// Only the seven data columns are written; _id is left out, and fromCursor reads the same
		// seven back.
		values.put("order_no", entity.getOrder_no());
		values.put("start_station", entity.getStart_station());
		values.put("end_station", entity.getEnd_station());
		values.put("amount", entity.getAmount());
		values.put("status", entity.getStatus());
		values.put("createtime", entity.getCreatetime());
		values.put("pay_channel", entity.getPay_channel());
		return values;
	}

	@Override
	public final Object fromCursor(final Cursor cursor) {
		if (!indicesResolved) {
			indicesResolved = true;
			
			idIndex = cursor.getColumnIndexOrThrow("_id");
			orderNoIndex = cursor.getColumnIndexOrThrow("order_no");
			startStationIndex = cursor.getColumnIndexOrThrow("start_station");
			endStationIndex = cursor.getColumnIndexOrThrow("end_station");
			amountIndex = cursor.getColumnIndexOrThrow("amount");
			statusIndex = cursor.getColumnIndexOrThrow("status");
			createtimeIndex = cursor.getColumnIndexOrThrow("createtime");
			payChannelIndex = cursor.getColumnIndexOrThrow("pay_channel");
		}

		// Builds a fresh Order for each row; the caller must already have moved the cursor onto a
		// valid row.
		final Order entity = new Order();
		entity.setOrder_no(cursor.getString(orderNoIndex));
		entity.setStart_station(cursor.getString(startStationIndex));
		entity.setEnd_station(cursor.getString(endStationIndex));
		entity.setAmount(cursor.getString(amountIndex));
		entity.setStatus(cursor.getString(statusIndex));
		entity.setCreatetime(cursor.getString(createtimeIndex));
		entity.setPay_channel(cursor.getString(payChannelIndex));

		return entity;
	}

	/**
	 * Binds this DAO to the order1 table.
	 */
	public OrderDao(SQLiteOpenHelper helper) {
		super(helper, "order1");
	}

}
