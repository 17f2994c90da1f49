/*
 * Long-press handler for a favorite route. When the adapter's context is an Activity that is not
 * finishing, it shows a confirmation dialog whose confirm button runs a StationClearListener for
 * this route and whose cancel button runs a ConfirmListener. The resulting dialog, or null when
 * none is shown, is stored in the adapter.
 */
package com.evrovel.ticket;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.evrovel.R;
import com.evrovel.model.RouteInfo;
import com.evrovel.util.ConfirmListener;
import com.evrovel.util.DialogParams;
import com.evrovel.util.MessageDialog;

final class FavoriteLongClickListener implements View.OnLongClickListener {
    final FavoriteAdapter adapter;
    private final RouteInfo routeInfo;

    FavoriteLongClickListener(FavoriteAdapter favoriteAdapter, RouteInfo routeInfo) {
	super();
	this.adapter = favoriteAdapter;
	this.routeInfo = routeInfo;
    }

    public final boolean onLongClick(View view) {
	Context context = this.adapter.context;
	StationClearListener clearListener = new StationClearListener(this, this.routeInfo);
	MessageDialog dialog;
	// only show the confirm dialog while the hosting activity is alive
	if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
	    DialogParams params = new DialogParams();
	    params.messageResId = R.string.msg_delete_favorite;
	    params.okTextResId = R.string.sure;
	    params.okListener = clearListener;
	    ConfirmListener backListener = new ConfirmListener();
	    params.cancelTextResId = R.string.back;
	    params.cancelListener = backListener;
	    dialog = new MessageDialog(context, (byte) 0);
	    dialog.setTitle(params.title);
	    dialog.setMessage(params.messageResId);
	    dialog.setMessage(params.message);
	    dialog.setOkText(params.okTextResId);
	    dialog.setCancelText(params.cancelTextResId);
	    dialog.setOkListener(params.okListener);
	    dialog.setCancelListener(params.cancelListener);
	    dialog.setup();
	    dialog.show();
	} else {
	    dialog = null;
	}
	// Overwrites any earlier reference, so the adapter only tracks the latest dialog.
	this.adapter.dialog = dialog;
	// Returning false reports the long click as not consumed.
	return false;
    }
}
