/*
 * Eagerly created holder for a private SharedPreferences file opened from the application context;
 * it exposes the checkbutton flag that DownloadHelper.deleteApkByPackage reads.
 */
package com.evrovel.download.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrovel.AppContext;

public final class PreferenceStore
{

    private static final PreferenceStore instance = new PreferenceStore();
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PreferenceStore()
    {
        this.context = AppContext.getInstance();
        if (this.prefs == null)
        {
            this.prefs = this.context.getSharedPreferences("", Context.MODE_PRIVATE);
            this.editor = this.prefs.edit();
        }
    }

    public static PreferenceStore getInstance()
    {
        return instance;
    }

    /**
     * Defaults to true when the key has never been stored, so archives are deleted unless the flag
     * was saved as false.
     */
    public final boolean isCheckButtonChecked()
    {
        return this.prefs.getBoolean("checkbutton", true);
    }

}
