/*
 * Defines the order1 table, whose seven text columns reuse Order's field names; realPrice, payurl,
 * tick_code and tn have no column, so this table does not keep them.
 */
package com.evrovel.database;

import android.provider.BaseColumns;

import com.otech.yoda.database.TableSchema;

public final class OrderTable implements BaseColumns, TableSchema {

	@Override
	public final String getTableName() {
		return "order1";
	}

	@Override
	public final String getCreateSql() {
		return "CREATE TABLE order1"
				+ "(_id INTEGER PRIMARY KEY "
				+ ", order_no  TEXT"
				+ ",start_station  TEXT"
				+ ",end_station  TEXT"
				+",amount  TEXT"
				+",status  TEXT"
				+",createtime  TEXT"
				+",pay_channel  TEXT)";
	}

}
