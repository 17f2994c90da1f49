package com.evrovel.bean;

/**
 * An entry type of the help tree; TreeListViewAdapter reads the entries' annotated fields.
 */
public class Bean {
}
