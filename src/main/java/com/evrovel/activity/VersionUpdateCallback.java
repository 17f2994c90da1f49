/*
 * Receives the version check result for the main screen. It shows the update dialog only when the
 * request succeeded and MainActivity reports the returned version as newer.
 */
package com.evrovel.activity;

import com.evrovel.bean.VersionUpdate;
import com.evrovel.api.GetVersionListener;

final class VersionUpdateCallback implements GetVersionListener {
  final MainActivity activity;

  VersionUpdateCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(boolean success, VersionUpdate item) {
    if (success && MainActivity.hasNewVersion(activity, item)) {
      MainActivity.showUpdateDialog(activity, item);
    }
  }
}
