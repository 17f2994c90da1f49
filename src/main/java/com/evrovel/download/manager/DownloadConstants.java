/*
 * Holds the shared download directory: an iafc folder under external storage.
 */
package com.evrovel.download.manager;

import android.os.Environment;

import java.io.File;

public interface DownloadConstants {
	
	String downloadDir = Environment.getExternalStorageDirectory().toString()
			+ File.separator + "iafc/";
	
}
