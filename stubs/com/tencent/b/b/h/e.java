// Stand-in for the WeChat SDK's api factory.
package com.tencent.b.b.h;

import android.content.Context;

public final class e {

	public static a a(Context context, String appId) {
		return new a(appId);
	}
}
