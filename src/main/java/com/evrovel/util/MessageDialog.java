/*
 * Callers set the parts, then call setup, then show, as FavoriteLongClickListener does. Setup
 * reads the fields at that moment, so later setter calls do not change views already built. The OK
 * button reaches the clickListener inherited from DialogHelper through DialogButtonForwarder; the
 * other buttons go through ButtonClick.
 */
package com.evrovel.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a title, a message, a view of the caller's and a row of buttons. The setters
 * collect the parts (a null text or a zero resource id leaves a part out); {@link #setup()} builds
 * the views. A button does not close the dialog: its listener does.
 */
public class MessageDialog extends DialogHelper {
	private String title;
	private String message;
	private View customView;
	private final List<String> buttonTexts = new ArrayList<String>();
	private final List<DialogInterface.OnClickListener> buttonListeners = new ArrayList<DialogInterface.OnClickListener>();
	private int okText;
	private int cancelText;
	private DialogInterface.OnClickListener cancelListener;

	public MessageDialog(Context context, byte style) {
		super(context);
		// This must run before setup calls setContentView, so the dialog has no system title bar
		// and shows its own title view instead.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setTitle(String title) {
		// Null leaves any earlier title in place.
		if (title != null) {
			this.title = title;
		}
	}

	public void setTitleRes(int resId) {
		if (resId != 0) {
			title = getContext().getString(resId);
		}
	}

	public void setMessage(String message) {
		// Null is ignored instead of clearing, so FavoriteLongClickListener's setMessage(resId)
		// followed by setMessage(null) keeps the resource text.
		if (message != null) {
			this.message = message;
		}
	}

	public void setMessage(int resId) {
		if (resId != 0) {
			message = getContext().getString(resId);
		}
	}

	public void setCustomView(View view) {
		customView = view;
	}

	public void addButton(String text, DialogInterface.OnClickListener listener) {
		if (text != null) {
			buttonTexts.add(text);
			buttonListeners.add(listener);
		}
	}

	public void setOkText(int resId) {
		// Zero, the default, leaves the OK button out of setup; setCancelText works the same way.
		okText = resId;
	}

	public void setCancelText(int resId) {
		cancelText = resId;
	}

	public void setOkListener(DialogInterface.OnClickListener listener) {
		// The listener is stored in DialogHelper's field, which DialogButtonForwarder reads when
		// OK is pressed.
		clickListener = listener;
	}

	public void setCancelListener(DialogInterface.OnClickListener listener) {
		cancelListener = listener;
	}

	public void setup() {
		Context context = getContext();
		// This is 16 dp in pixels: at density 2.0 it gives 32 px on each side.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(padding, padding, padding, padding);
		if (title != null) {
			TextView titleView = new TextView(context);
			titleView.setText(title);
			titleView.setTextSize(18);
			root.addView(titleView);
		}
		if (message != null) {
			TextView messageView = new TextView(context);
			messageView.setText(message);
			root.addView(messageView);
		}
		if (customView != null) {
			root.addView(customView);
		}
		LinearLayout buttons = new LinearLayout(context);
		buttons.setGravity(Gravity.RIGHT);
		// Buttons from addButton come first, in the order added, and each reports its list index
		// as which. Cancel follows with BUTTON_NEGATIVE, and OK is added last, so it sits
		// rightmost.
		for (int i = 0; i < buttonTexts.size(); i++) {
			addButton(buttons, buttonTexts.get(i), new ButtonClick(buttonListeners.get(i), i));
		}
		if (cancelText != 0) {
			addButton(buttons, context.getString(cancelText), new ButtonClick(cancelListener, DialogInterface.BUTTON_NEGATIVE));
		}
		if (okText != 0) {
			addButton(buttons, context.getString(okText), new DialogButtonForwarder(this));
		}
		root.addView(buttons);
		setContentView(root);
	}

	private void addButton(LinearLayout row, String text, View.OnClickListener listener) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(listener);
		row.addView(button);
	}

	/** Hands a button's click to its listener, if it has one. */
	private final class ButtonClick implements View.OnClickListener {
		private final DialogInterface.OnClickListener listener;
		private final int which;

		ButtonClick(DialogInterface.OnClickListener listener, int which) {
			this.listener = listener;
			this.which = which;
		}

		@Override
		public void onClick(View view) {
			// A button without a listener does nothing, and the dialog stays open.
			if (listener != null) {
				listener.onClick(MessageDialog.this, which);
			}
		}
	}
}
