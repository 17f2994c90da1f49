package com.example.businessforshops.image;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.widget.TextView;

import com.app.res.IdRes;

/**
 * This class provides the basic structure of an activity.
 * It includes the setting of view, show of title bar and some effect
 * in the use of title bar.
 */
public class ImageBaseActivity extends Activity {
    private TextView titleView = null;

    /**
     * This method will prepare the navigation bar,
     * the layout of activity, and the title of the navigation bar.
     *
     * @param navType   the layout of navigation bar
     * @param layoutId  the layout of this activity
     * @param titleType the title of this activity
     */
    final void initNavBar(int navType, int layoutId, int titleType) {
        // requestWindowFeature must run before setContentView, or Android throws. The custom title
        // layout can be set only after the content view exists. Subclasses must call this before
        // any findViewById.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(layoutId);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, navType);
        // The title view is looked up after the nav layout is installed, so navType must contain
        // text_title, or the next line fails with a null pointer.
        titleView = (TextView) findViewById(IdRes.text_title);
        titleView.setText(titleType);
        titleView.getPaint().setFakeBoldText(true);
    }

    /**
     * Start an Activity.
     * This method will create an Intent, and make it start
     * the activity of the class given by "className".
     *
     * @param className the class of the Activity which will be started.
     */
    final void startActivityOf(Class<?> className) {
        startActivity(new Intent(this, className));
    }
}
