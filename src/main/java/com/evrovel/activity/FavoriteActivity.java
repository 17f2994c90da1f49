package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.frame.UIActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.R;
import com.evrovel.ticket.FavoriteAdapter;
import com.evrovel.database.DaoFactory;
import com.evrovel.database.FavoriteStationDao;
import com.evrovel.model.RouteInfo;
import com.evrovel.pullrefresh.DataSource;
import com.evrovel.pullrefresh.PullToRefreshController;
import com.otech.yoda.page.Pager;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

import java.util.List;

public class FavoriteActivity extends UIActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DataSource<RouteInfo> {
	private FavoriteAdapter adapter;

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, FavoriteActivity.class));
	}

	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private PullToRefreshController<RouteInfo> pageLoader;
	private FavoriteStationDao favoriteDao;
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		favoriteDao = DaoFactory.createDao(activity, FavoriteStationDao.class);
		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		preferencesEditor = preferences.edit();

		pullToRefreshListView = (PullToRefreshListView)activity.findViewById(R.id.listView);
		listView = pullToRefreshListView.getRefreshableView();
		adapter = new FavoriteAdapter(this);
		listView.setAdapter(adapter);

		pageLoader = new PullToRefreshController<RouteInfo>(this, pullToRefreshListView, adapter);
		pageLoader.setDataSource(this);

		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		pageLoader.startRefresh(false);
	}

	@Override
	public final BaseFrame createContentView() {
		header = new TitleBar(activity, getString(R.string.title_activity_favorite), "");
		header.inflateLayout(R.layout.activity_favorite);
		return header;
	}

	private TitleBar header;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RouteInfo routeInfo = (RouteInfo) adapter.getItem(position - 1);
		preferencesEditor.putString("start", routeInfo.getStartStationName());
		preferencesEditor.putString("end", routeInfo.getEndStationName());
		preferencesEditor.putString("start_site_code", routeInfo.getStartStationCode());
		preferencesEditor.putString("end_site_code", routeInfo.getEndStationCode());
		preferencesEditor.putString("start_line_num", routeInfo.getStartLine());
		preferencesEditor.putString("end_line_num", routeInfo.getEndLine());
		preferencesEditor.putString("price", routeInfo.getAmount());
		preferencesEditor.commit();
		BuyTicketActivity.launch(activity);

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int position, long id) {
		((View.OnLongClickListener) arg1.getTag(R.id.relativelayout)).onLongClick(arg1);
		return true;
	}

	@Override
	public final void updatePager(Pager pager) {

	}

	@Override
	public final void updateData(List<RouteInfo> list) {

	}

	@Override
	public final List<RouteInfo> getData() {
		return favoriteDao.query("IsFavoritte = ?", new String[]{ "1" });
	}
}
