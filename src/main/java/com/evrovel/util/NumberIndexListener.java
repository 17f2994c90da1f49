package com.evrovel.util;

/**
 * Told the line number that the user touches on a {@link NumSideBar}.
 */
public interface NumberIndexListener {
	void onNumberSelected(String number);
}
