/*
 * Base for frame builders that expose their root view through getView.
 */
package llib.frame;

import android.view.View;

public abstract class BaseFrame {
    public abstract View getView();
}
