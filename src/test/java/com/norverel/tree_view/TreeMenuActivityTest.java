/*
 * Checks the tree menu screen: its list first shows all nine nodes expanded, a tap on a top entry
 * collapses it and a second tap reopens it, and a tap on a leaf shows a toast with that leaf's
 * name.
 */
package com.norverel.tree_view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.evrovel.R;
import com.evrovel.util.tree.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TreeMenuActivityTest {

	@Test
	public void topEntriesShowAndNodesCloseAndOpenOnATap() {
		TreeMenuActivity screen = Robolectric.buildActivity(TreeMenuActivity.class).setup().get();
		ListView tree = (ListView) screen.findViewById(R.id.id_tree);
		// Every level below the default expand level (10) starts open: all nine entries, parents first.
		assertEquals(9, tree.getAdapter().getCount());
		assertEquals("操作指引", ((Node) tree.getAdapter().getItem(0)).getName());
		assertEquals("常见问题", ((Node) tree.getAdapter().getItem(6)).getName());

		shadowOf(tree).performItemClick(0);
		// Collapsing the first top entry hides its five descendants, leaving 4 rows; the second
		// top entry moves from index 6 to index 1.
		assertEquals(4, tree.getAdapter().getCount());
		assertEquals("常见问题", ((Node) tree.getAdapter().getItem(1)).getName());
		shadowOf(tree).performItemClick(0);
		assertEquals(9, tree.getAdapter().getCount());
		assertEquals(2, ((Node) tree.getAdapter().getItem(2)).getLevel());

		// Row 8 is the last leaf, and its name is expected as the toast text.
		shadowOf(tree).performItemClick(8);
		assertEquals("常见问题2", ShadowToast.getTextOfLatestToast());
	}
}
