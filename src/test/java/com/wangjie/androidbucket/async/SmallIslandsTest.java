/*
 * Two small checks. The first is that ThreadPoolManager runs a background task only after init,
 * with the start and finish hooks run on the main thread. The second is that TextureRotationUtil's
 * rotation lookup mirrors only the axis it is asked to flip.
 */
package com.wangjie.androidbucket.async;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import jp.co.cyberagent.android.gpuimage.Rotation;

@RunWith(RobolectricTestRunner.class)
public class SmallIslandsTest {

	@Test
	public void threadPoolDropsTasksBeforeInitAndRunsThemAfter() throws Exception {
		final AtomicInteger runs = new AtomicInteger();
		final CountDownLatch done = new CountDownLatch(1);
		final StringBuffer hooks = new StringBuffer();
		BackgroundTask<Void, Integer> task = new BackgroundTask<Void, Integer>() {
			@Override
			public Integer doInBackground() {
				int run = runs.incrementAndGet();
				done.countDown();
				return run;
			}

			@Override
			public void onStart() {
				hooks.append("start ");
			}

			@Override
			public void onFinish(Integer result) {
				hooks.append("finish ").append(result);
			}
		};
		// Clearing the executor puts the manager back to its uninitialised state, so the first
		// execute is expected to be dropped and runs to end at 1.
		ThreadPoolManager.executor = null;
		ThreadPoolManager.execute(task);
		ThreadPoolManager.init();
		ThreadPoolManager.execute(task);
		// Waits up to five seconds for doInBackground; a missing run then shows in the count
		// check.
		done.await(5, TimeUnit.SECONDS);
		assertEquals(1, runs.get());
		// the hooks run on the main thread, the finish hook with the result
		for (int i = 0; i < 50 && hooks.indexOf("finish") < 0; i++) {
			// The main looper runs posted work only when idled here, so the test sleeps and idles
			// in turns, up to 50 rounds of 20 ms, until the finish hook appears.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("start finish 1", hooks.toString());
	}

	@Test
	public void textureTableFlipsInvertTheChosenAxis() {
		float[] flipped = jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil.getRotation(Rotation.ROTATION_90, true, false);
		// The 90-degree table with the horizontal flip: each x value, at the even indexes, is
		// mirrored as 1 - x.
		assertArrayEquals(new float[] { 0, 1, 0, 0, 1, 1, 1, 0 }, flipped, 0f);
		// With no flips, the lookup must return the library's own 180-degree table.
		assertArrayEquals(jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil.TEXTURE_ROTATED_180, jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil.getRotation(Rotation.ROTATION_180, false, false), 0f);
	}
}
