/*
 * Only holds public fields for a shared instance, its context, its preferences and its editor;
 * nothing here sets them.
 */
package com.wangjie.androidbucket.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {

    public static PreferenceHelper instance;
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
}
