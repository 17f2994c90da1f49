package com.evrovel.ticket;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.evrovel.R;
import com.evrovel.model.RouteInfo;
import com.evrovel.util.BackDialogListener;
import com.evrovel.util.CommonDialog;
import com.evrovel.util.DialogParams2;

final class StationRecordsPanel implements View.OnLongClickListener {
    final StationDialogAdapter adapter;
    private final RouteInfo routeInfo;

    StationRecordsPanel(StationDialogAdapter stationDialogAdapter, RouteInfo stationRecord) {
	super();
	this.adapter = stationDialogAdapter;
	this.routeInfo = stationRecord;
    }

    public final boolean onLongClick(View view) {
	StationDialogAdapter owner = this.adapter;
	Context context = this.adapter.context;
	// Built before the activity check, whether or not a dialog is shown.
	StationClearListener clearListener = new StationClearListener(this, this.routeInfo);
	CommonDialog dialog;
	// only show the confirm dialog while the hosting activity is alive
	if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
	    DialogParams2 params = new DialogParams2();
	    params.message = R.string.msg_delete_favorite;
	    params.positiveText = R.string.sure;
	    params.positiveListener = clearListener;
	    BackDialogListener backListener = new BackDialogListener();
	    params.negativeText = R.string.back;
	    params.negativeListener = backListener;
	    dialog = new CommonDialog(context, (byte) 0);
	    dialog.applyTitle(params.title);
	    dialog.applyMessage(params.message);
	    dialog.applyMessageText(params.messageText);
	    dialog.applyPositiveText(params.positiveText);
	    dialog.applyNegativeText(params.negativeText);
	    dialog.applyPositiveListener(params.positiveListener);
	    dialog.applyNegativeListener(params.negativeListener);
	    dialog.setupViews();
	    dialog.show();
	} else {
	    dialog = null;
	}
	// The adapter keeps only the latest dialog, or null when none was shown.
	owner.dialog = dialog;
	// Returning false reports the long press as unhandled.
	return false;
    }
}
