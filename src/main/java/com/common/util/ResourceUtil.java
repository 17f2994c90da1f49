/*
 * Looks up a drawable by resource id through the context's resources, with no theme.
 */
package com.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceUtil {

	public static Drawable getDrawable(Context context, int resId) {
		return context.getResources().getDrawable(resId);
	}
}
