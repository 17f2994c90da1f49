/*
 * Shows an about screen inside a title bar and, when the agreement text is tapped, shows a bundled
 * HTML document in a WebView inside a message dialog. onClick reads the whole raw resource through
 * readProtocolText, builds the WebView at 60% of screen height, and wraps it in a MessageDialog
 * configured from a DialogParams object. The last dialog is kept in a field, so the next tap and
 * every onPause can dismiss it. onCreate looks up the agreement view only after calling super.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.TextView;

import com.common.frame.UIActivity;
import com.evrovel.R;
import com.evrovel.util.ConfirmListener;
import com.evrovel.util.DateUtils;
import com.evrovel.util.DialogParams;
import com.evrovel.util.DialogUtils;
import com.evrovel.util.MessageDialog;
import llib.activity.TitleBar;
import llib.frame.BaseFrame;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/***
 * @desc:显示app使用协议
 */
public class AboutActivity extends UIActivity implements OnClickListener {

    private TitleBar titleBar;
    private TextView proView;

    /**
     * Holds the most recently built dialog. It is null before the first tap, and it is reset to
     * null when a tap arrives while the activity is finishing.
     */
    private Dialog dialog = null;

    public static void launch(Activity act) {
        Intent intent = new Intent(act, AboutActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the last dialog, possibly null, to DialogUtils.dismiss on every pause.
        DialogUtils.dismiss(dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proView = (TextView) findViewById(R.id.agreement);
        proView.setOnClickListener(this);
    }

    @Override
    public final BaseFrame createContentView() {
        titleBar = new TitleBar(activity, getString(R.string.about_us), "");

        titleBar.inflateLayout(R.layout.activity_about_new);
        return titleBar;
    }

    @Override
    public void onClick(View v) {
        MessageDialog messageDialog = null;
        switch (v.getId()) {
            case R.id.agreement:
                // The file is read on the calling thread before any UI is built. A read failure
                // yields an empty string, so the dialog still opens with a blank page.
                String content = readProtocolText(this);
                // The previous dialog is dismissed before a new one is made, so repeated taps do
                // not stack dialogs.
                DialogUtils.dismiss(dialog);
                int[] screenSize = DateUtils.getScreenSize(this);
                // Index 1 of the returned array is used as the height. For a height of 1920 the
                // WebView gets (int) (1920 * 0.6) = 1152 pixels.
                int screenHeight = screenSize[1];
                WebView webView = new WebView(this);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (screenHeight * 0.6));
                webView.setLayoutParams(layoutParams);
                // The text is loaded as UTF-8 HTML with about:blank as its base URL.
                webView.loadDataWithBaseURL("about:blank", content, "text/html", "UTF-8", null);
                final ConfirmListener confirmListener = new ConfirmListener();
                // When the activity is finishing, no dialog is built, messageDialog stays null,
                // and the field below is set to null.
                if (!isFinishing()) {
                    DialogParams dialogParams = new DialogParams();
                    dialogParams.messageResId = R.string.reg_agree_item;
                    dialogParams.contentView = webView;
                    dialogParams.okTextResId = R.string.sure;
                    dialogParams.okListener = confirmListener;
                    // Every DialogParams field is copied into the dialog. Fields not set above
                    // keep their defaults.
                    messageDialog = new MessageDialog(this, (byte) 0);
                    messageDialog.setMessage(dialogParams.messageResId);
                    messageDialog.setTitle(dialogParams.title);
                    messageDialog.setTitleRes(dialogParams.titleResId);
                    messageDialog.setMessage(dialogParams.message);
                    messageDialog.setCustomView(dialogParams.contentView);
                    messageDialog.addButton(dialogParams.firstButtonText, dialogParams.firstButtonListener);
                    messageDialog.addButton(dialogParams.secondButtonText, dialogParams.secondButtonListener);
                    messageDialog.setOkText(dialogParams.okTextResId);
                    messageDialog.setCancelText(dialogParams.cancelTextResId);
                    messageDialog.setOkListener(dialogParams.okListener);
                    messageDialog.setCancelListener(dialogParams.cancelListener);
                    // setup runs after all setters and before show.
                    messageDialog.setup();
                    messageDialog.show();
                }
                dialog = messageDialog;
                break;
            default:
                break;
        }

    }

    /**
     * Reads R.raw.protocol fully as UTF-8 text. An IOException returns an empty string, because
     * result is assigned only after the loop finishes, and the input stream is closed in every
     * case.
     */
    private static String readProtocolText(Context context) {
        String result = "";
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(R.raw.protocol);
            // The buffer holds 65536 chars. Longer text is read in several passes and appended in
            // order.
            char[] buffer = new char[65536];
            StringBuilder out = new StringBuilder();
            Reader in = new InputStreamReader(is, "utf-8");
            int rsz;
            do {
                rsz = in.read(buffer, 0, buffer.length);
                // read returns -1 at end of stream, which ends the loop. A return of 0 appends
                // nothing and loops again.
                if (rsz > 0) {
                    out.append(buffer, 0, rsz);
                }
            } while (rsz >= 0);
            result = out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;

    }
}
