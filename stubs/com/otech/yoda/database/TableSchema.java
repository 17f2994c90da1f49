package com.otech.yoda.database;

/**
 * Stand-in for the maker's support library com.otech.yoda (served by no registry): a table that
 * AppContextHolder creates when its database is first opened.
 */
public interface TableSchema {

	String getTableName();

	String getCreateSql();
}
