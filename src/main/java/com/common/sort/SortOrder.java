/*
 * Two short constants for sort direction, with ASE as 0 and DESC as 1.
 */
package com.common.sort;

import java.io.Serializable;

public class SortOrder implements Serializable{
	public static final short ASE = 0,DESC = 1;
}
