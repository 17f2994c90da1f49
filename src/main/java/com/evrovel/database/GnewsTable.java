/*
 * Defines the gnews table: an integer _id key plus fourteen columns, where the ids, the counts,
 * the three State fields and IsFavorited are integers, and the title, source, content and both
 * times are text.
 */
package com.evrovel.database;

import android.provider.BaseColumns;

import com.otech.yoda.database.TableSchema;

public final class GnewsTable implements BaseColumns, TableSchema {

	@Override
	public final String getTableName() {
		return "gnews";
	}

	@Override
	public final String getCreateSql() {
		return "CREATE TABLE gnews(_id INTEGER PRIMARY KEY "
				+ ", NewsID INTEGER"
				+ ", Title TEXT"
				+ ", SourceFrom TEXT"
				+ ", SourceURL TEXT"
				+ ", Content TEXT"
				+ ", PublishTime TEXT"
				+ ", AddTime TEXT"
				+ ", ViewCount INTEGER"
				+ ", BePraisedCount INTEGER"
				+ ", PublishUserID INTEGER"
				+ ", State INTEGER"
				+ ", StateA INTEGER"
				+ ", StateB INTEGER"
				+ ", IsFavorited INTEGER"
				+ "  ); ";
	}
}
