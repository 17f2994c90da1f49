/*
 * Shows the ticket purchase history list. onCreate sets up a pull-to-refresh list with loading
 * more turned off, and saves three sample items to the local news table on every start. It then
 * loads every stored item and hands them to TicketBuyHistoryAdapter. The title bar's help icon is
 * handled by TicketBuyHistoryClickListener.
 */
package com.evrovel.activity;

import android.os.Bundle;

import com.common.frame.UIActivity;
import com.common.pulltorefresh.widget.XListView;
import com.common.util.ResourceUtil;
import com.evrovel.R;
import com.evrovel.database.DaoFactory;
import com.evrovel.database.NewsDao;
import com.evrovel.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

public class TicketBuyHistoryActivity extends UIActivity{
	private TitleBar titleBar;
	private NewsDao newsDao;
	
	private XListView listView;

	@Override
	public final BaseFrame createContentView() {
		titleBar = new TitleBar(activity, "历史购票",
				ResourceUtil.getDrawable(activity, R.drawable.ic_help), new TicketBuyHistoryClickListener(this));
		titleBar.inflateLayout(R.layout.activity_buyticket_history);
		return titleBar;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		newsDao = DaoFactory.createDao(this, NewsDao.class);
		listView = (XListView) findViewById( R.id.mListView );
		// Only pull-down refresh is enabled; what a pull does is decided by
		// TicketBuyHistoryRefreshListener.
		listView.setPullRefreshEnable( true );
		listView.setPullLoadEnable( false );
		listView.setAutoLoadEnable( false );
		listView.setXListViewListener(new TicketBuyHistoryRefreshListener(this));
		// These saves run on every onCreate, before the table is read back.
		NewsItem newsItem1 = new NewsItem();
		newsItem1.setTitle("光谷广场----中南路1");
		newsDao.save(newsItem1);
		
		NewsItem newsItem2 = new NewsItem();
		newsItem2.setTitle("光谷广场----中南路2");
		newsDao.save(newsItem2);
		
		NewsItem newsItem3 = new NewsItem();
		newsItem3.setTitle("光谷广场----中南路3");
		newsDao.save(newsItem3);
		
		List<Long> ids = new ArrayList<Long>();
		for(Object newsItemTemp:newsDao.loadAll()){
			ids.add(newsItem1.getId());
		}
		
		// The adapter receives every row in the table, not just the three saved above.
		List<NewsItem> newsItems = newsDao.loadAll();
		
		// 如果不需要显示刷新时间  这一步可以省略
		listView.setRefreshTime( "2015年7月17日" );
		listView.setAdapter(new TicketBuyHistoryAdapter(this, activity, newsItems));
	}
}
