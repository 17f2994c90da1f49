/*
 * Lets the user choose a start and end station and shows saved routes from FavoriteStationDao in a
 * pull-to-refresh list. The activity acts as the list's DataSource: PullToRefreshController pulls
 * rows through getData, while updatePager and updateData do nothing. Labels, texts, layouts and
 * the swap button each get their own click listener. The title bar's right text runs
 * SaveSearchClickListener. The station texts are refilled from the default SharedPreferences keys
 * "preStart" and "preEnd" on every onResume.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.frame.UIActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.R;
import com.evrovel.database.DaoFactory;
import com.evrovel.database.FavoriteStationDao;
import com.evrovel.model.RouteInfo;
import com.evrovel.pullrefresh.DataSource;
import com.evrovel.pullrefresh.PullToRefreshController;
import com.evrovel.ticket.RecentStationAdapter;
import com.otech.yoda.page.Pager;
import llib.activity.TitleBar;
import llib.frame.BaseFrame;

import java.util.List;

public class SearchActivity extends UIActivity implements DataSource<RouteInfo>{
	
	private TitleBar titleBar;
	private RelativeLayout startStationLayout, endStationLayout;
	private TextView startStationLabel, endStationLabel;
	/**
	 * Package-visible so that listeners and the adapter working with this activity can set the
	 * chosen stations.
	 */
	TextView startStationText, endStationText;
	private ImageView changeButton;
	
	private ListView stationList;
	private PullToRefreshListView pullListView;
	private PullToRefreshController<RouteInfo> refreshHelper;
	private RecentStationAdapter stationAdapter;
	private FavoriteStationDao stationRepo;
	/**
	 * Default shared preferences; onResume reads the last chosen start and end stations from them.
	 */
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	 
	public static void start(Activity pActivity){
		Intent _Intent=new Intent(pActivity, SearchActivity.class);
		pActivity.startActivity(_Intent);
	}

	@Override
	public final BaseFrame createContentView() {
		titleBar = new TitleBar(activity, getString(R.string.activity_search_title),
				activity.getResources().getString(R.string.sure));
		titleBar.inflateLayout(R.layout.activity_search);
		return titleBar;
	}
	
	@Override
	public final void updatePager(Pager pager) {
		
	}

	@Override
	public final void updateData(List<RouteInfo> data) {
		
	}

	@Override
	public final List<RouteInfo> getData() {
		// Loads every saved route at once, with no paging, so pager updates have nothing to do.
		return stationRepo.loadAll();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The DAO must exist before startRefresh, because a refresh ends up calling getData.
		stationRepo = DaoFactory.createDao(activity, FavoriteStationDao.class);
		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
	    preferencesEditor = preferences.edit();
		
		// All views are looked up within the title bar's frame, which holds the inflated
		// activity_search layout.
		startStationLayout = (RelativeLayout)titleBar.frame.findViewById(R.id.start_station_layout);
		startStationLayout.setOnClickListener(new StartStationLayoutClickListener(this));
		
		startStationLabel = (TextView)titleBar.frame.findViewById(R.id.start_station_label);
		startStationLabel.setOnClickListener(new StartStationLabelClickListener(this));
		
		startStationText = (TextView)titleBar.frame.findViewById(R.id.start_station);
		startStationText.setOnClickListener(new StartStationTextClickListener(this));

		endStationLabel = (TextView)titleBar.frame.findViewById(R.id.end_station_label);
		endStationLabel.setOnClickListener(new EndStationLabelClickListener(this));
		
		endStationText = (TextView)titleBar.frame.findViewById(R.id.end_station);
		endStationText.setOnClickListener(new EndStationTextClickListener(this));
		
		endStationLayout = (RelativeLayout)titleBar.frame.findViewById(R.id.end_station_layout);
		endStationLayout.setOnClickListener(new EndStationLayoutClickListener(this));
		
		pullListView = (PullToRefreshListView)titleBar.frame.findViewById(R.id.listView);
		stationList = pullListView.getRefreshableView();
		// The adapter is given both station texts, so rows can fill in the start and end fields.
		stationAdapter = new RecentStationAdapter(this, startStationText, endStationText);
		stationList.setAdapter(stationAdapter);
		
		refreshHelper = new PullToRefreshController<RouteInfo>(this, pullListView, stationAdapter);
		// The data source must be set before the refresh below starts.
		refreshHelper.setDataSource(this);
		
		changeButton = (ImageView)titleBar.frame.findViewById(R.id.change);
		changeButton.setOnClickListener(new SwapStationsClickListener(this));
		
		// The right-hand title text, labelled with the sure string, saves the current search.
		titleBar.getRightText().setOnClickListener(new SaveSearchClickListener(this));
		
		refreshHelper.startRefresh(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A missing key gives an empty string, which clears the field; since onResume runs after
		// onCreate, the stored values replace whatever the texts held.
		String pre_start = preferences.getString("preStart", "");
		String pre_end = preferences.getString("preEnd", "");
		startStationText.setText(pre_start);
		endStationText.setText(pre_end);
	}
}
