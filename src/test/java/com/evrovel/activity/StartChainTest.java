/*
 * Drives the app's first screens under Robolectric: the splash screen's timed hand-off to
 * FeaturesActivity, the exit extra that makes the splash finish at once, and the guide pager's
 * skip and enter buttons, which both start MainActivity. The main looper's clock only moves when a
 * test calls idleFor, so delayed posts run only then.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evrovel.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

	@Test
	public void splashOpensTheGuideAfterTwoSeconds() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// At 1900 ms nothing has started yet, and the further 200 ms brings the clock to 2100 ms,
		// past two seconds, so the delay is checked from both sides.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(FeaturesActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void theExitExtraOnlyFinishes() {
		// With EXIT set to true the splash finishes during setup, and idling three seconds, past
		// the two-second delay, shows that no next screen starts later.
		Intent exit = SplashActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("EXIT", true);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, exit).setup().get();
		assertTrue(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void skipOnTheFirstPageAndEnterOnTheLastOpenTheMainScreen() {
		FeaturesActivity guide = Robolectric.setupActivity(FeaturesActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		assertEquals(4, pager.getAdapter().getCount());
		// On the first page only the skip button is visible, so shownButton returns it.
		shownButton(pager, R.id.skipBtn).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

		guide = Robolectric.setupActivity(FeaturesActivity.class);
		pager = (ViewPager) guide.findViewById(R.id.pager);
		// Jumps without animation to index 3, the last of the four pages, and the idle lets the
		// pager lay out that page so its enter button becomes visible.
		pager.setCurrentItem(3, false);
		shadowOf(Looper.getMainLooper()).idle();
		shownButton(pager, R.id.enterBtn).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	/** The one page of the pager that shows the button with this id. */
	private static View shownButton(ViewPager pager, int id) {
		View shown = null;
		// Walks the pager's laid-out child pages, not adapter positions, and each child must hold
		// a view with this id or findViewById gives null. assertNull(shown) fails if two pages
		// show the button, so the result is the single visible one, or null if none is.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(id);
			if (button.getVisibility() == View.VISIBLE) {
				assertNull(shown);
				shown = button;
			}
		}
		return shown;
	}
}
