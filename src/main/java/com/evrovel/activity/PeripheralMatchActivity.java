/*
 * Builds a screen of two swipeable pages, each a pull-to-refresh list with its own adapter and
 * loader, plus an expandable tab bar holding a distance filter and an area filter. Two tab labels
 * switch the pager through the tab listeners, which also swap the underline colours. Filter
 * selections come back through the select listeners into onFilterSelected. That method uses the
 * position of the filter view in filterViews as the tab button index. Both loaders take this
 * fragment as their data source.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.frame.UIFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.R;
import com.evrovel.event.LoginStateEvent;
import com.evrovel.event.UserInfoChangedEvent;
import com.evrovel.model.EmptyModel;
import com.evrovel.pullrefresh.DataSource;
import com.evrovel.pullrefresh.PullToRefreshController;
import com.evrovel.ticket.PeripheralListAdapter;
import com.evrovel.ticket.PeripheralMatchAdapter;
import com.evrovel.ticket.PagerViewAdapter;
import com.evrovel.view.DistanceView;
import com.evrovel.view.ExpandTabView;
import com.evrovel.view.RegionView;
import llib.activity.TitleBar;
import llib.frame.BaseFrame;

import java.util.ArrayList;
import java.util.List;

public final class PeripheralMatchActivity extends UIFragment
  implements DataSource<EmptyModel>
{
  Activity hostActivity;
  private TitleBar titleBar;
  private SharedPreferences prefs;
  ExpandTabView expandTabView;
  RegionView areaFilter;
  DistanceView distanceFilter;
  /**
   * Page order is pager order: index 0 is page1View and index 1 is page2View, matching
   * setCurrentItem(0) and setCurrentItem(1) in the tab listeners.
   */
  private List<View> pageViews = new ArrayList<>();
  private TextView tab1Text;
  View tabLine1;
  private TextView tab2Text;
  View tabLine2;
  private View page1View;
  private View page2View;
  ViewPager viewPager;
  private PagerViewAdapter pagerAdapter;
  private PullToRefreshListView listView1;
  private ListView list1;
  private PullToRefreshController<EmptyModel> loader1;
  private PeripheralMatchAdapter adapter1;
  private PullToRefreshListView listView2;
  private ListView list2;
  private PullToRefreshController<EmptyModel> loader2;
  private PeripheralListAdapter adapter2;
  /**
   * The order must match the tab titles, distance at 0 and area at 1, because onFilterSelected
   * turns a view's position here into a button index.
   */
  ArrayList<View> filterViews = new ArrayList<>();

  // Closes the filter popup and shows the selected text on the tab that belongs to the given filter view.
  static void onFilterSelected(PeripheralMatchActivity fragment, View filterView, String text)
  {
    fragment.expandTabView.dismissPopup();
    // Searches the list by identity, and i ends as -1 when the view is not there. For example,
    // areaFilter is at position 1, so button 1 gets the text.
    int i = 0;
    while (true)
    {
      if (i >= fragment.filterViews.size())
      {
        i = -1;
        break;
      }
      if (fragment.filterViews.get(i) == filterView) {
        break;
      }
      i++;
    }
    // Button text is rewritten only when it differs, but the toast below still shows for a
    // repeated or unknown selection.
    if ((i >= 0) && (!fragment.expandTabView.getButtonText(i).equals(text))) {
      fragment.expandTabView.setButtonText(text, i);
    }
    Toast.makeText(fragment.hostActivity, text, Toast.LENGTH_SHORT).show();
  }

  @Override
  public final BaseFrame createContentView()
  {
    // Keeps the inherited activity as hostActivity, which serves as the context for the title bar,
    // the filters, the adapters and the toast in onFilterSelected.
    this.hostActivity = this.activity;
    this.titleBar = new TitleBar(this.hostActivity, getString(R.string.activity_peripheral_match_title), "");
    this.titleBar.hideLeftLayout();
    this.titleBar.inflateLayout(R.layout.activity_peripheral_match);
    this.prefs = PreferenceManager.getDefaultSharedPreferences(this.hostActivity);
    // Registers this fragment for the login and user info events that the onEventMainThread
    // methods receive.
    registerEventBus();
    this.expandTabView = ((ExpandTabView)this.titleBar.frame.findViewById(R.id.expandtab_view));
    this.distanceFilter = new DistanceView(this.hostActivity);
    this.areaFilter = new RegionView(this.hostActivity);
    this.tab1Text = ((TextView)this.titleBar.frame.findViewById(R.id.textView1));
    this.tabLine1 = this.titleBar.frame.findViewById(R.id.tab_line1);
    this.tab1Text.setOnClickListener(new FirstTabClickListener(this));
    this.tab2Text = ((TextView)this.titleBar.frame.findViewById(R.id.textView2));
    this.tabLine2 = this.titleBar.frame.findViewById(R.id.tab_line2);
    this.tab2Text.setOnClickListener(new SecondTabClickListener(this));
    LayoutInflater inflater = this.hostActivity.getLayoutInflater();
    this.page1View = inflater.inflate(R.layout.viewpager_layout1, null);
    this.page2View = inflater.inflate(R.layout.viewpager_layout2, null);
    this.pageViews.add(this.page1View);
    this.pageViews.add(this.page2View);
    this.listView1 = ((PullToRefreshListView)this.page1View.findViewById(R.id.listView));
    this.list1 = this.listView1.getRefreshableView();
    this.adapter1 = new PeripheralMatchAdapter(this.hostActivity);
    this.list1.setAdapter(this.adapter1);
    this.adapter1.notifyDataSetChanged();
    this.loader1 = new PullToRefreshController<>(this.hostActivity, this.listView1, this.adapter1);
    // Each loader gets this fragment as its data source before startRefresh is called at the end.
    this.loader1.setDataSource(this);
    this.adapter1.notifyDataSetChanged();
    this.listView2 = ((PullToRefreshListView)this.page2View.findViewById(R.id.listView2));
    this.list2 = this.listView2.getRefreshableView();
    this.adapter2 = new PeripheralListAdapter(this.hostActivity);
    this.list2.setAdapter(this.adapter2);
    this.adapter2.notifyDataSetChanged();
    this.loader2 = new PullToRefreshController<>(this.hostActivity, this.listView2, this.adapter2);
    this.loader2.setDataSource(this);
    this.adapter2.notifyDataSetChanged();
    this.pagerAdapter = new PagerViewAdapter(this.pageViews);
    this.viewPager = ((ViewPager)this.titleBar.frame.findViewById(R.id.viewPager));
    this.viewPager.setAdapter(this.pagerAdapter);
    // The list is filled before setTabs, so each tab title is paired with its filter view at the
    // same index.
    this.filterViews.add(this.distanceFilter);
    this.filterViews.add(this.areaFilter);
    ArrayList<String> tabTitles = new ArrayList<>();
    tabTitles.add("距离");
    tabTitles.add("区域");
    if (this.expandTabView != null) {
      this.expandTabView.setTabs(tabTitles, this.filterViews);
      this.expandTabView.setButtonText(this.distanceFilter.getShowText(), 0);
      this.expandTabView.setButtonText(this.areaFilter.getShowText(), 1);
    }
    // Select listeners are attached only after both filters are in filterViews, so the lookup in
    // onFilterSelected can find them.
    this.distanceFilter.setOnSelectListener(new DistanceSelectListener(this));
    this.areaFilter.setOnSelectListener(new AreaSelectListener(this));
    this.viewPager.setCurrentItem(0);
    // Both lists start loading at view creation, after the adapters, data sources and pager are
    // all in place.
    this.loader1.startRefresh(false);
    this.loader2.startRefresh(false);
    return this.titleBar;
  }

  @Override
  public final void updatePager(com.otech.yoda.page.Pager pager) {}

  @Override
  public final void updateData(List<EmptyModel> items) {}

  @Override
  public final List<EmptyModel> getData()
  {
    // A new empty list is returned on every call.
    new EmptyModel();
    return new ArrayList<>();
  }

  public final void onEventMainThread(LoginStateEvent event)
  {
    if (((event.getType() != LoginStateEvent.LOGIN) || (!event.isSuccess()))
        && (event.getType() == LoginStateEvent.LOGOUT)) {
      event.isSuccess();
    }
  }

  public final void onEventMainThread(UserInfoChangedEvent event)
  {
    if (event.getType() == UserInfoChangedEvent.TYPE_MODIFIED) {
      event.isSuccess();
    }
  }
}
