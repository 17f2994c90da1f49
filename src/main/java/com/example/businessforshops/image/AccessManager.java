/*
 * Process-wide holder of an AccessState read from the default shared preferences. The state is
 * stored there under "image_param" as Java-serialized bytes carried in a string. getState loads it
 * lazily and caches it, and any read or cast failure yields null.
 */
package com.example.businessforshops.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.ObjectInputStream;

public final class AccessManager {
    private static AccessManager instance;
    private SharedPreferences preferences;
    private AccessState state;

    private AccessManager() {
	super();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AccessManager getInstance() {
	if (AccessManager.instance == null) {
	    AccessManager.instance = new AccessManager();
	}
	return AccessManager.instance;
    }

    private static Object deserialize(String txt) {
	Object value = null;
	try {
	    ByteArrayInputStream byteStream = new ByteArrayInputStream(
		    txt.getBytes("ISO-8859-1"));
	    ObjectInputStream objectStream = new ObjectInputStream(byteStream);
	    try {
	    	value = objectStream.readObject();
		} catch (EOFException e) {
			System.err.print("read finished");
		}
		byteStream.close();
		objectStream.close();
	} catch (Exception e) {
	    e.printStackTrace();
	    value = null;
	}
	return value;
    }

    private AccessState loadState(Context context) {
		// The preferences are taken from the first context passed in and reused on later calls.
		if (this.preferences == null) {
			this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
		}
		String serString = this.preferences.getString("image_param", null);
		if (serString == null) {
			return null;
		} else {
			try {
				return (AccessState)deserialize(serString);
			} catch (Exception localException) {
				localException.printStackTrace();
			}
			return null;
		}
    }

    public final AccessState getState(Context context) {
	// A null result is not cached, so a missing or unreadable state is looked up again on the next
	// call.
	if (state == null) {
		state = loadState(context);
	}
	return state;
    }
}
