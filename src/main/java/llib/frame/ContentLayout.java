/*
 * A vertical LinearLayout that asks to fill its parent in both directions, used as the root for
 * frames and their content.
 */
package llib.frame;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ContentLayout extends LinearLayout {
    public ContentLayout(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
    }
}
