/*
 * Checks the database layer: the data.db file with its station and fare rows, and the DAOs that
 * DaoFactory makes for stations, fares, favourite routes, orders and news. DatabaseHelper keeps
 * one static instance, so each test starts with it cleared and closes and clears it afterwards,
 * and the next test opens the database afresh.
 */
package com.evrovel.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evrovel.bean.Order;
import com.evrovel.model.NewsItem;
import com.evrovel.model.OrderInfo;
import com.evrovel.model.RouteInfo;
import com.evrovel.model.StationInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs on a plain Application until AppContext, which needs SplashActivity, is in the build; then
 * the Config line goes and AppContext creates data.db as the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void dropTheHelperOfAnEarlierTest() {
		// Clearing the shared helper makes getInstance build a new one for this test's
		// application.
		DatabaseHelper.instance = null;
	}

	@After
	public void closeDatabase() {
		// Closes the SQLite connection so that no later test reuses a helper bound to this test's
		// application.
		DatabaseHelper.instance.sqliteHelper.close();
		DatabaseHelper.instance = null;
	}

	private static int count(SQLiteDatabase db, String sql) {
		// Reads the first column of the first row, which suits COUNT queries because they always
		// return one row.
		Cursor cursor = db.rawQuery(sql, null);
		cursor.moveToFirst();
		int n = cursor.getInt(0);
		cursor.close();
		return n;
	}

	@Test
	public void dataDbHoldsTheScriptAndTheTables() {
		SQLiteDatabase db = DatabaseHelper.getInstance(app).sqliteHelper.getReadableDatabase();
		assertTrue(app.getDatabasePath("data.db").exists());
		// 18 stations and a fare for each ordered pair of distinct stations give 18 × 17 = 306
		// fare rows.
		assertEquals(18, count(db, "SELECT COUNT(*) FROM IAFC_SITE"));
		assertEquals(18 * 17, count(db, "SELECT COUNT(*) FROM IAFC_TICK_PRICE"));
		// The three app tables exist next to the script's tables.
		assertEquals(3, count(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table'"
				+ " AND name IN ('gnews', 'favoriteStation', 'order1')"));
	}

	@Test
	public void stationsAndFaresAreRead() {
		SiteDao sites = DaoFactory.createDao(app, SiteDao.class);
		List<StationInfo> line = sites.query("line_num = ?", new String[] { "01" });
		assertEquals(5, line.size());
		assertEquals("东门", line.get(0).getName());
		StationInfo station = (StationInfo) sites.queryOne("name = ?", new String[] { "火车站" });
		assertEquals("0103", station.getSiteCode());
		assertEquals("Railway Station", station.getEnName());
		assertEquals("1000", station.getHx());
		// A query that matches nothing returns null rather than throwing.
		assertNull(sites.queryOne("name = ?", new String[] { "none" }));

		TickPriceDao fares = DaoFactory.createDao(app, TickPriceDao.class);
		// The fare from 0101 to 0105 comes back as the string "6".
		OrderInfo fare = (OrderInfo) fares.queryOne("begin_site = ? AND end_site = ?", new String[] { "0101", "0105" });
		assertEquals("6", fare.getPrice());
	}

	@Test
	public void favouriteRoutesAreSavedAndDeleted() {
		FavoriteStationDao dao = DaoFactory.createDao(app, FavoriteStationDao.class);
		RouteInfo route = new RouteInfo();
		route.setStartStationName("东门");
		route.setEndStationName("机场");
		route.setFavorite("1");
		route.setFrStationId("7");
		dao.save(route);
		// The column name is written IsFavoritte, the spelling the query needs.
		List<RouteInfo> saved = dao.query("IsFavoritte = ?", new String[] { "1" });
		assertEquals(1, saved.size());
		assertEquals("机场", saved.get(0).getEndStationName());
		dao.delete("frStationId = ?", new String[] { "7" });
		// Deleting by frStationId removes the only saved route, so loadAll is empty.
		assertEquals(0, dao.loadAll().size());
	}

	private static Order order(String no, String status) {
		Order order = new Order();
		order.setOrder_no(no);
		order.setStatus(status);
		return order;
	}

	@Test
	public void ordersAreReplacedByStatus() {
		OrderDao dao = DaoFactory.createDao(app, OrderDao.class);
		// Deleting status 10 removes A1 and keeps A2 with status 03, and save then adds B1 and B2,
		// which come back in the order they were saved.
		dao.insertAll(Arrays.asList(order("A1", "10"), order("A2", "03")));
		dao.delete("status = ?", new String[] { "10" });
		dao.save(Arrays.asList(order("B1", "10"), order("B2", "10")));
		List<Order> paid = dao.query("status = ?", new String[] { "10" });
		assertEquals(2, paid.size());
		assertEquals("B1", paid.get(0).getOrder_no());
		assertEquals(1, dao.query("status = ?", new String[] { "03" }).size());
	}

	@Test
	public void newsIsSavedAndLoaded() {
		NewsDao dao = DaoFactory.createDao(app, NewsDao.class);
		NewsItem item = new NewsItem();
		item.setTitle("t");
		dao.save(item);
		assertEquals("t", ((NewsItem) dao.loadAll().get(0)).getTitle());
	}
}
