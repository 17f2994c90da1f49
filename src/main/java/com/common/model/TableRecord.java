/*
 * Declares an ORMLite table record type with no fields of its own.
 */
package com.common.model;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class TableRecord extends BaseRecord {
}
