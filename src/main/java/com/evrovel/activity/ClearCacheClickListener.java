/*
 * Settings click handler that empties the "iafc_cache" directory of the app context and confirms
 * with a short toast.
 */
package com.evrovel.activity;

import android.view.View;
import android.widget.Toast;

import com.evrovel.AppContext;
import com.evrovel.R;
import com.evrovel.util.CacheCleaner;
import com.evrovel.util.CacheDirectories;

import java.io.IOException;

final class ClearCacheClickListener
        implements View.OnClickListener {

    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        AppContext appContext = AppContext.getInstance();
        try {
            CacheCleaner.clean(CacheDirectories.getDirectory(appContext, "iafc_cache"));
            // Reached only when clean returns normally. If it throws, the exception is printed and
            // no toast is shown.
            Toast.makeText(activity.activity, activity.getString(R.string.clear_successful), Toast.LENGTH_SHORT).show();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
