package com.evrovel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.common.frame.TabHostActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * The README's start command: mvn -q test -Dtest=StartApp. Starts the server stand-in and the app
 * under Robolectric at the manifest's launcher activity, lets the splash run its two seconds, skips
 * the guide as a user would and prints each screen it reaches; {@link #start()} hands the main
 * screen to a run that drives it further (clicks on its views, then an idle of the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	public static TabHostActivity start() throws Exception {
		AppServer server = new AppServer(0).start();
		System.setProperty("evrovel.host", "127.0.0.1:" + server.port());
		System.out.println("server stand-in on 127.0.0.1:" + server.port());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = open(launch);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Activity guide = open(shadowOf(splash).getNextStartedActivity());
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		System.out.println("  guide page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + "; tapping skip");
		guide.findViewById(R.id.skipBtn).performClick();
		TabHostActivity main = (TabHostActivity) open(shadowOf(guide).getNextStartedActivity());
		int tabs = main.bottomLayout.getChildCount(), shown = 0;
		while (shown < tabs && !main.bottomLayout.getChildAt(shown).isSelected()) {
			shown++;
		}
		System.out.println("  " + tabs + " tabs; tab " + (shown + 1) + " shown");
		return main;
	}

	private static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("at " + type.getSimpleName());
		return activity;
	}

	@Test
	public void run() throws Exception {
		start();
	}
}
