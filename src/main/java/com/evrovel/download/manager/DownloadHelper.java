/*
 * Process-wide helper built eagerly from the application context. It starts DownloadService with
 * the extras that onStartCommand reads, opens the system installer for a downloaded file, and
 * deletes downloaded archives that belong to a given package. startDownload uses the url's
 * hashCode as the notification id, so a given url always maps to the same id.
 */
package com.evrovel.download.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.evrovel.AppContext;

import java.io.File;
import java.util.regex.Pattern;

public final class DownloadHelper
{

    private static final DownloadHelper instance = new DownloadHelper();
    private Context context;

    private DownloadHelper()
    {
        this.context = AppContext.getInstance();
    }

    public static DownloadHelper getInstance()
    {
        return instance;
    }

    public final void startDownload(String appName, String packageName, String url)
    {
        Intent intent = new Intent(this.context, DownloadService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("appId", url.hashCode());
        bundle.putString("appName", appName);
        bundle.putString("package", packageName);
        bundle.putString("url", url);
        // An explicit null icon is stored, so the icon read back in onStartCommand is null.
        bundle.putParcelable("icon", null);
        intent.putExtras(bundle);
        this.context.startService(intent);
    }

    /**
     * Returns false with no side effect when the file is missing; otherwise it starts the
     * installer as a new task, which an application context needs in order to start an activity,
     * and returns true without waiting for the install.
     */
    public final boolean installApk(String filePath)
    {
        File file = new File(filePath);
        boolean result;
        if (!file.exists())
        {
            result = false;
        }
        else
        {
            result = true;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            this.context.startActivity(intent);
        }
        return result;
    }

    /**
     * Acts only when the checkbutton preference is set and external storage is mounted. It then
     * scans the download directory and deletes each file ending in apk, in any case, whose
     * archive's package name equals packageName.
     */
    public static void deleteApkByPackage(String packageName)
    {
        if ((PreferenceStore.getInstance().isCheckButtonChecked()) && (Environment.getExternalStorageState().equals("mounted")))
        {
            File[] files = new File(DownloadConstants.downloadDir).listFiles();
            for (int i=0; i<files.length; i++)
            {
                File file = files[i];
                String path = file.getPath();
                // The extension is the text after the last dot; a path without a dot yields the
                // whole path, which does not match apk.
                String extension = path.substring(path.lastIndexOf(".") + 1, path.length());
                boolean isApkFile = extension.toLowerCase().equals("apk");
                if (isApkFile)
                {
                    String path1 = file.getAbsolutePath();
                    PackageManager pm = instance.context.getPackageManager();
                    PackageInfo info = pm.getPackageArchiveInfo(path1, PackageManager.GET_ACTIVITIES);
                    String name = null;
                    // An archive that cannot be parsed gives null info, so its name stays null and
                    // the file is kept.
                    if (info != null)
                    {
                        name = info.applicationInfo.packageName;
                    }
                    if (packageName.equals(name))
                    {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Matches only if the whole string consists of ASCII digits, so a sign, a space or a decimal
     * point makes it false.
     */
    public static boolean isNumeric(String str)
    {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

}
