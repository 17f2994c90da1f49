/*
 * Tab host for the app's four main pages, which also checks for updates and handles exit.
 * getTabPages does setup as well as building the tabs: it creates the loading dialog, registers a
 * receiver for the app's download broadcast and starts a version request, whose callback can
 * compare versions and offer an update dialog. Back must be pressed twice within two seconds to
 * exit, and the receiver is unregistered either on that exit or in onDestroy.
 */
package com.evrovel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.common.frame.TabHostActivity;
import com.common.util.ResourceUtil;
import com.evrovel.AppContext;
import com.evrovel.R;
import com.evrovel.bean.VersionUpdate;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.mine.OrderPagerFragment;
import com.evrovel.mine.UserCenterFragment;
import com.evrovel.api.GetVersionRequest;

import llib.frame.pager.tabs.PagerEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends TabHostActivity {
    List<PagerEntry> tabs;
    PagerEntry homeTab;
    PagerEntry searchTab;
    PagerEntry mineTab;
    PagerEntry hdTab;

    ProgressDialog progressDialog;

    private DownloadStateReceiver downloadReceiver;
    private ContentResolver contentResolver;

    /**
     * Both versions are compared as floats: a server version "12" against a local 11 returns true.
     * A version string that is not numeric makes parseFloat throw NumberFormatException.
     */
    static boolean hasNewVersion(MainActivity activity, VersionUpdate update) {
        float localVersion = AppContext.getInstance().getVersionCode(activity.activity);
        float serverVersion = Float.parseFloat(update.getVersion());
        return serverVersion > localVersion;
    }

    /**
     * Clearing the flag means the next back press starts a new two-press cycle.
     */
    static void resetExiting(MainActivity activity) {
        activity.exiting = false;
    }

    static void showUpdateDialog(MainActivity activity, VersionUpdate update) {
        new AlertDialog.Builder(activity.activity)
                .setTitle("检查到新版本，是否要更新?")
                .setPositiveButton(R.string.update, new UpdateDownloadListener(activity, update))
                .setNegativeButton(R.string.cancel, new DismissDialogListener(activity)).create().show();
    }

    @Override
    protected final List<PagerEntry> getTabPages() {
        progressDialog = LoadingDialogs.create(activity);
        downloadReceiver = new DownloadStateReceiver(this, this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evrovel.broadcast.download");
        contentResolver = getContentResolver();
        // The receiver registered here must be unregistered exactly once; see onKeyDown and
        // onDestroy.
        registerReceiver(downloadReceiver, intentFilter);
        // The version check sends an empty parameter map.
        new GetVersionRequest(new VersionUpdateCallback(this), activity, new HashMap<String, String>()).execute();

        tabs = new ArrayList<PagerEntry>();

        homeTab = new PagerEntry(new MetroLineImageActivity(), "", ResourceUtil.getDrawable(activity, R.drawable.selector_main_tab_order));
        searchTab = new PagerEntry(new OrderPagerFragment(), "", ResourceUtil.getDrawable(activity, R.drawable.selector_main_tab_search));
        mineTab = new PagerEntry(new UserCenterFragment(), "", ResourceUtil.getDrawable(activity, R.drawable.selector_main_tab_mine));
        hdTab = new PagerEntry(new PeripheralMatchActivity(), "", ResourceUtil.getDrawable(activity, R.drawable.selector_main_tab_hd));
        tabs.add(homeTab);
        tabs.add(searchTab);
        tabs.add(mineTab);
        tabs.add(hdTab);

        // bottomLayout is the tab bar inherited from TabHostActivity.
        int color = Color.parseColor("#ECECEC");
        bottomLayout.setBackgroundColor(color);
        return tabs;
    }

    Map<String, Integer> tabIndexMap = new HashMap<String, Integer>();

    boolean exiting = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The superclass always handles the key first; for back its result is replaced below.
        boolean ret = super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With presses at 0 s and 1.5 s the app exits; at 0 s and 2.5 s the flag has been
            // reset and the toast just shows again.
            if (exiting) {
                unregisterReceiver(downloadReceiver);
                // Nulling the receiver stops onDestroy from unregistering it a second time, which
                // Android rejects with an exception.
                downloadReceiver = null;
                AppContext.exit(this);
                ret = true;
            } else {
                exiting = true;
                Toast.makeText(this, R.string.msg_are_you_sure_to_exit_app, Toast.LENGTH_SHORT).show();
                Handler handler = new Handler();
                // Clears the exit flag after 2000 ms, the window for the confirming press.
                handler.postDelayed(new ResetExitingRunnable(this), 2000);
                ret = false;
            }
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the back-press exit has already unregistered the receiver.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }
}
