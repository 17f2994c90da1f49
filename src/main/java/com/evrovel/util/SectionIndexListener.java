package com.evrovel.util;

/**
 * Told the letter (A-Z or #) that the user touches on a {@link SideBar}.
 */
public interface SectionIndexListener {
	void onLetterSelected(String letter);
}
