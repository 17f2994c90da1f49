/*
 * Wraps an Activity's content in a vertical ContentLayout. getView returns that layout for the
 * activity to show, and inflateLayout adds a layout resource's views into it as children.
 */
package llib.activity;

import android.app.Activity;
import android.view.View;

import llib.frame.BaseFrame;
import llib.frame.ContentLayout;

public final class ActivityFrame extends BaseFrame {

    private Activity activity;
    public ContentLayout contentView;

    public ActivityFrame(Activity activity) {
        this.activity = activity;
        contentView = new ContentLayout(activity);
    }

    @Override
    public final View getView() {
        return contentView;
    }

    public final void inflateLayout(int resource) {
        // Passing contentView as the root attaches the inflated views to it.
        activity.getLayoutInflater().inflate(resource, contentView);
    }


}
