package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evrovel.R;
import com.evrovel.view.ExpandTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PeripheralMatchTest {

	private static void pick(ListView list, int row) {
		list.getAdapter().getView(row, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theDistanceAndRegionFiltersListTheirEntriesAndSetTheTabText() {
		FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
		PeripheralMatchActivity nearby = new PeripheralMatchActivity();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, nearby).commitNow();
		ExpandTabView bar = nearby.expandTabView;
		assertEquals("美食", bar.getButtonText(0));
		assertEquals("东门", bar.getButtonText(1));

		bar.getChildAt(0).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView distances = (ListView) nearby.distanceFilter.findViewById(R.id.listView);
		assertEquals(6, distances.getAdapter().getCount());
		pick(distances, 2);
		assertEquals("酒店", bar.getButtonText(0));
		assertFalse(popup.isShowing());

		ListView lines = (ListView) nearby.areaFilter.findViewById(R.id.listView);
		ListView stations = (ListView) nearby.areaFilter.findViewById(R.id.listView2);
		assertEquals(3, lines.getAdapter().getCount());
		assertEquals(5, stations.getAdapter().getCount());
		pick(lines, 1);
		ListAdapter line2 = stations.getAdapter();
		assertEquals(4, line2.getCount());
		assertEquals("南桥", line2.getItem(0));
		pick(stations, 1);
		assertEquals("博物馆", bar.getButtonText(1));
	}
}
