/*
 * Opens TicketBookActivity, TicketBuyHistoryActivity, MetroSearchActivity and MainTestActivity
 * directly by Intent, using the server and logged-in user from OrdersTestSupport. The tests check
 * what each screen lists and which screen a button starts. The last test checks that the order
 * test leaves one order with status 01 on the server.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evrovel.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens of another version, each opened from its manifest entry. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest extends OrdersTestSupport {

	@Test
	public void ticketBookShowsSevenLinesAndBuyOpensTheBuyScreen() throws Exception {
		TicketBookActivity book = open(TicketBookActivity.class, new Intent());
		assertEquals(7, ((LinearLayout) book.findViewById(R.id.llMetroLines)).getChildCount());
		book.findViewById(R.id.btnBuyTicket).performClick();
		// nextStarted pumps the looper, since the click may start the next screen only after
		// posted work.
		assertEquals(BuyTicketActivity.class.getName(), nextStarted(book).getComponent().getClassName());
	}

	@Test
	public void buyHistoryListsTheRowsItStores() {
		ListView first = (ListView) open(TicketBuyHistoryActivity.class, new Intent()).findViewById(R.id.mListView);
		ListView second = (ListView) open(TicketBuyHistoryActivity.class, new Intent()).findViewById(R.id.mListView);
		// Each opening stores its three rows, and the list shows all stored rows.
		assertEquals(3, rowCount(second) - rowCount(first));
		// A row shows the stored item's route, its title.
		assertEquals("光谷广场----中南路1", text(row(first, 0), R.id.tvLines));
	}

	@Test
	public void metroSearchShowsItsSampleOrders() {
		ListView list = (ListView) open(MetroSearchActivity.class, new Intent()).findViewById(R.id.mListView);
		assertEquals(3, rowCount(list));
		assertEquals("自取票号码：222222", text(row(list, 0), R.id.tvSn));
	}

	@Test
	public void theOrderTestCreatesAnOrderAfterThreeSecondsAndCountsTheAnswer() throws Exception {
		MainTestActivity test = open(MainTestActivity.class, new Intent());
		// The host does not tell the chronometer that its window shows; a device does.
		test.timer.dispatchWindowVisibilityChanged(View.VISIBLE);
		test.findViewById(R.id.btnStart).performClick();
		// Looper time moves on one second at a time, four seconds in all, between the start and
		// stop clicks.
		for (int i = 0; i < 4; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		test.findViewById(R.id.btnStop).performClick();
		// The count on screen turns to 1 only after the server answers, so the looper is pumped
		// until it does.
		idleUntil(() -> "1".equals(test.testIndexText.getText().toString()));
		assertEquals("1", test.testIndexText.getText().toString());
		// Exactly one order with status 01 must now exist for this user on the server.
		assertEquals(1, call("orderAppAction_queryOderInfo", "user_id", user.getUserId(), "status", "01")
				.getJSONArray("rtListData").size());
	}
}
