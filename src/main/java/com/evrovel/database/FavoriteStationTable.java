/*
 * Defines the favoriteStation table: an integer _id key, matching BaseColumns, plus ten text
 * columns for the start and end station codes, names and lines, Amount, IsFavoritte, frStationId
 * and IsRecentUse.
 */
package com.evrovel.database;

import android.provider.BaseColumns;

import com.otech.yoda.database.TableSchema;

public final class FavoriteStationTable implements BaseColumns, TableSchema {

	@Override
	public final String getTableName() {
		return "favoriteStation";
	}

	@Override
	public final String getCreateSql() {
		return "CREATE TABLE favoriteStation"
		+ "(_id INTEGER PRIMARY KEY "
		+ ", B_station_code  TEXT"
		+ ",E_station_code  TEXT"
		+ ",B_station_name  TEXT"
		+ ",E_station_name  TEXT"
		+ ",start_line  TEXT"
		+",end_line  TEXT"
		+",Amount  TEXT"
		+",IsFavoritte  TEXT"
		+",frStationId TEXT"
		+",IsRecentUse  TEXT)";
	}

}
