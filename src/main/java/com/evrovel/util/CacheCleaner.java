package com.evrovel.util;

import java.io.File;
import java.io.IOException;

/**
 * Empties a cache folder: everything inside it is deleted, the folder itself stays.
 */
public final class CacheCleaner {

	private CacheCleaner() {
	}

	public static void clean(File dir) throws IOException {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				clean(child);
			}
			if (!child.delete()) {
				throw new IOException("cannot delete " + child);
			}
		}
	}
}
