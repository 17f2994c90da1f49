package com.evrovel.util;

import com.evrovel.bean.User;

/**
 * Told when an avatar upload ends: the user the server returns, or null when it failed.
 */
public interface UploadListener {

	void onUploadFinish(User user);
}
