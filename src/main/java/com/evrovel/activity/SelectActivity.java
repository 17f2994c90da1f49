/*
 * Shows a two-page station picker. The first page lists every stored station, sorted by the first
 * letter of its name's pinyin. The second page shows a copy sorted with the line comparator. Tabs,
 * letter and number side bars, and list rows each hand this activity to their own listener class.
 * onCreate loads the stations from the database and fills the first page; when started with a
 * pinyin extra, it jumps to that letter's section and shows it as a hint. showStationPopup
 * presents one station in a centred popup with start and end buttons. A successful ResultEvent
 * with code 101 closes the screen.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.common.frame.UIActivity;
import com.common.util.ScreenUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.R;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.database.DaoFactory;
import com.evrovel.database.SiteDao;
import com.evrovel.util.NumSideBar;
import com.evrovel.util.SideBar;
import com.otech.yoda.database.AppContextHolder;
import com.otech.yoda.page.Pager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import llib.frame.BaseFrame;
import llib.activity.ActivityFrame;

public class SelectActivity extends UIActivity implements SectionIndexer, com.evrovel.pullrefresh.DataSource<com.evrovel.model.StationInfo> {
  /**
   * Opens the picker scrolled to the section of the pinyin's first character; no start-station
   * extra is added, so onCreate reads that flag as false.
   */
  public static void startByPinyin(Activity activity, String pinyin) {
    Intent intent = new Intent(activity, SelectActivity.class);
    intent.putExtra("py", pinyin);
    activity.startActivity(intent);
  }
  
  /**
   * Opens the picker with the start-or-destination flag that onCreate copies into isStartStation.
   */
  public static void startForStartStation(Activity activity, boolean isStartStation) {
    Intent intent = new Intent(activity, SelectActivity.class);
    intent.putExtra("isStartStation", isStartStation);
    activity.startActivity(intent);
  }
  
  private com.evrovel.database.SiteDao stationDao;

  /**
   * Holds the two pager pages in display order: the name page at index 0 and the line page at
   * index 1.
   */
  private List<View> pageViews = new ArrayList<View>();
  
  private PullToRefreshListView stationPullList;
  private PullToRefreshListView sortPullList;
  ListView stationListView;
  ListView sortListView;
  
  /**
   * stations is the list loaded from the database. loadStations makes stationList refer to that
   * same list and sorts it in place. sortedStationList is a separate copy used by the second page.
   */
  List<com.evrovel.model.StationInfo> stations;
  List<com.evrovel.model.StationInfo> sortedStationList;
  private List<com.evrovel.model.StationInfo> stationList;
  
  
  /**
   * Each adapter is replaced by a new instance every time its page is loaded.
   */
  com.evrovel.ticket.StationIndexAdapter stationAdapter;
  com.evrovel.ticket.SectionStationAdapter sortAdapter;
  com.evrovel.util.AppHelper pinyinHelper;
  private NameComparator stationComparator;
  LineNumComparator sortComparator;
  TextView catalogTitle;
  NumSideBar numSideBar;
  SideBar letterSideBar;
  PopupWindow popupWindow;
  /**
   * True when the screen was opened with a pinyin extra.
   */
  boolean fromPinyin;
  boolean isStartStation;
  private DisplayMetrics displayMetrics;
  private int lastIndex = -1;
  /**
   * Cached in onCreate: density sizes the popup, and the screen width and height place it.
   */
  float density;
  float screenWidth;
  float screenHeight;
  /**
   * Time of the last queued hide message; 0 means none has been queued yet.
   */
  long lastHighlightTime = 0;
  SharedPreferences.Editor preferencesEditor;
  private SharedPreferences preferences;
  
  private LinearLayout titleLayout;
  private RelativeLayout topLeftButton;
  private ImageButton topLeftImageButton;
  private com.evrovel.ticket.PagerViewAdapter pagerAdapter;
  ViewPager viewPager;
  TextView leftTab,rightTab;
  private View stationPage;
  private View sortPage;
  
  
  private ActivityFrame titleFrame;
  @Override
  public final BaseFrame createContentView() {
    titleFrame = new ActivityFrame(activity);
    titleFrame.inflateLayout(R.layout.activity_select);
    return titleFrame;
  }
  
  /**
   * Receives the delayed message 0 that follows a pinyin jump.
   */
  Handler highlightHandler = new HideHintHandler(this);
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // 注册EventBus
    registerEventBus();
    
    preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    preferencesEditor = preferences.edit();
    
    AppContextHolder appContext = DatabaseHelper.getInstance(this);
    stationDao = new com.evrovel.database.SiteDao(appContext.sqliteHelper);
    stationDao = DaoFactory.createDao(activity, SiteDao.class);
    
    displayMetrics = new DisplayMetrics( );
    activity.getWindowManager( ).getDefaultDisplay( ).getMetrics( displayMetrics );
    density = displayMetrics.density;
    screenWidth = ScreenUtil.getScreenWidth(activity);
    screenHeight = ScreenUtil.getScreenHeight(activity);
    
    topLeftButton = (RelativeLayout) titleFrame.contentView.findViewById(R.id.top_left_btn);
    topLeftButton.setOnClickListener(new CloseClickListener(this));
    
    topLeftImageButton = (ImageButton) titleFrame.contentView.findViewById(R.id.top_left_imagebutton);
    topLeftImageButton.setOnClickListener(new CancelClickListener(this));
    
    leftTab = (TextView) titleFrame.contentView.findViewById(R.id.textView1);
    leftTab.setOnClickListener(new StationNameTabClickListener(this));
    
    rightTab = (TextView) titleFrame.contentView.findViewById(R.id.textView2);
    rightTab.setOnClickListener(new LineTabClickListener(this));
    
    LayoutInflater li = activity.getLayoutInflater( );
    stationPage = li.inflate( R.layout.viewpager_layout1, null );
    sortPage = li.inflate( R.layout.viewpager_layout2, null );
    
    titleLayout = (LinearLayout) findViewById( R.id.title_layout );
    catalogTitle = (TextView) findViewById( R.id.title_layout_catalog );
    letterSideBar = (SideBar) findViewById( R.id.sidrbar );
    // Touches on the letter bar and on the number bar go to separate listeners.
    letterSideBar.setOnTouchingLetterChangedListener( new SectionLetterListener(this));
    numSideBar = (NumSideBar) findViewById(R.id.num_sidrbar);
    numSideBar.setOnTouchingLetterChangedListener( new NumberSectionListener(this));
    
    // Added in this order so that the left tab matches page 0 and the right tab matches page 1.
    pageViews.add( stationPage );
    pageViews.add( sortPage );
    
    // 站点首页
    stationPullList =  (PullToRefreshListView) stationPage.findViewById( R.id.listView );
    // Item clicks are set on the inner list view, not on the pull-to-refresh wrapper.
    stationListView = stationPullList.getRefreshableView( );
    /*
     * 以下初始化相关控件和接口
     */
    pinyinHelper = com.evrovel.util.AppHelper.getInstance( );// 实例化拼音转换工具类
    stationComparator = new NameComparator(this);
    stationListView.setOnItemClickListener(new StationListItemClickListener(this));

    // 站点号列表
    sortPullList = (PullToRefreshListView) sortPage.findViewById( R.id.listView2 );
    sortListView = sortPullList.getRefreshableView( );
    sortComparator = new LineNumComparator(this);
    sortListView.setOnItemClickListener(new StationItemClickListener(this));
    
    pagerAdapter = new com.evrovel.ticket.PagerViewAdapter( pageViews );
    viewPager = (ViewPager) activity.findViewById( R.id.viewPager );
    viewPager.setAdapter( pagerAdapter );
    
    // The left tab starts selected, matching the pager's first page.
    leftTab.setSelected( true );
    rightTab.setSelected( false );
    
    // Only the name page is filled here; the line page has no adapter until loadSortStations runs.
    stations = stationDao.loadAll( );
    loadStations( stations );

    // 处理跳转过来的操作
    String py = activity.getIntent( ).getStringExtra("py");
    if (py != null) {
      fromPinyin = true;
      // A lookup result of -1 becomes 0 and skips the jump. Any other result r selects row r + 1;
      // for example, 4 selects row 5.
      int position = stationAdapter.getPositionForSection( py.charAt( 0 ) ) + 1;
      if (position != 0) {
        stationListView.setSelection( position );
        catalogTitle.setText( py );
        catalogTitle.setVisibility( View.VISIBLE );
        long currentTime = Calendar.getInstance( ).getTimeInMillis( );
        // On a fresh screen lastHighlightTime is 0, so the hide message is always queued for 3000
        // ms later. The time check stops a second request within 3 s from queuing another message.
        if (Math.abs( currentTime - lastHighlightTime ) > 3000 || lastHighlightTime == 0) {
          lastHighlightTime = currentTime;
          highlightHandler.sendEmptyMessageDelayed( 0, 3000 );
        }
      }
    }
    else {
      fromPinyin = false;
    }
    
    // 判断是出发站还是目的站
    isStartStation = activity.getIntent().getBooleanExtra("isStartStation", false);
  }
  
  /**
   * Gives every station a sort letter, sorts the list in place with the name comparator and shows
   * it through a new index adapter. An empty list changes nothing: no adapter is set and
   * stationList keeps its previous value.
   */
  final void loadStations(List<com.evrovel.model.StationInfo> stations) {

    if (stations.size( ) > 0) {
      stationList = stations;
      // 根据name字段来获取拼音
      List<com.evrovel.model.StationInfo> scoreList = stationList;
      for (int i = 0;i < scoreList.size( );i++) { 
        // Takes the upper-cased first character of the name's pinyin; for example, a pinyin
        // starting with b gives B. Anything outside A to Z, such as a digit, is filed under #.
        String pinyin = pinyinHelper.toPinyin( this, scoreList.get( i ).getName( )).substring( 0, 1 ).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (pinyin.matches( "[A-Z]" )) {
          scoreList.get( i ).setSortLetters( pinyin.toUpperCase() );
        }
        else {
          scoreList.get( i ).setSortLetters( "#" );
        }
      }
      // Because this is the same list object, the sort also reorders the stations field passed in
      // from onCreate.
      Collections.sort( stationList, stationComparator );
      stationAdapter = new com.evrovel.ticket.StationIndexAdapter( this, stationList );
      stationListView.setAdapter( stationAdapter );
      // 默认获取焦点
      stationListView.requestFocus( );
    }
  }
  
  /**
   * 把站点按首字母排序后显示到第二页的列表中。
   */
  static void loadSortStations(SelectActivity activity, List<com.evrovel.model.StationInfo> stations) {
    // Copies the list so that the first page's order is untouched. The station objects are shared,
    // though, so their sort letters are rewritten on the same instances. The copy is then ordered
    // with the line comparator. An empty list leaves the second page as it was.
    if (stations.size( ) > 0) {
      activity.sortedStationList = new ArrayList<com.evrovel.model.StationInfo>( stations );
      List<com.evrovel.model.StationInfo> scoreList = activity.sortedStationList;
      for (int i = 0;i < scoreList.size( );i++) {
        String pinyin = activity.pinyinHelper.toPinyin( activity, scoreList.get( i ).getName( )).substring( 0, 1 ).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (pinyin.matches( "[A-Z]" )) {
          scoreList.get( i ).setSortLetters( pinyin.toUpperCase() );
        }
        else {
          scoreList.get( i ).setSortLetters( "#" );
        }
      }
      Collections.sort( activity.sortedStationList, activity.sortComparator );
      activity.sortAdapter = new com.evrovel.ticket.SectionStationAdapter( activity, activity.sortedStationList );
      activity.sortListView.setAdapter( activity.sortAdapter );
      activity.sortAdapter.notifyDataSetChanged( );
      activity.sortListView.requestFocus( );
    }
  }
  
  /**
   * 弹出站点选择窗口，可设为出发站或目的站。
   */
  static void showStationPopup(SelectActivity activity, View anchor, com.evrovel.model.StationInfo station) {
    View popupView = activity.getLayoutInflater( ).inflate( R.layout.popup_layout, null );
    // The popup is square, 240 / 1.5 × density pixels on a side: density 1.5 gives 240 and density
    // 3.0 gives 480.
    activity.popupWindow = new PopupWindow( popupView, (int) (activity.density * 240.0F / 1.5F), (int) (activity.density * 240.0F / 1.5F) );
    TextView stationName = (TextView) popupView.findViewById( R.id.station_name );
    ImageView lineNum = (ImageView) popupView.findViewById( R.id.line_num );
    TextView startView = (TextView) popupView.findViewById( R.id.start );
    startView.setEnabled( true );
    // Both confirm listeners receive the chosen station, so one popup serves either choice.
    startView.setOnClickListener( new StartStationConfirmClickListener( activity, station ) );
    ((TextView) popupView.findViewById( R.id.end )).setOnClickListener( new EndStationConfirmClickListener( activity, station ) );
    stationName.setText( station.getName( ) );
    // Only line codes 01 to 04 set an image; a null or any other code leaves the image view as the
    // layout defines it.
    if (station.getLineNum( ) != null) {
      if (station.getLineNum( ).equals( "01" )) {
        lineNum.setImageResource( R.drawable.one );
      }
      else if (station.getLineNum( ).equals( "02" )) {
        lineNum.setImageResource( R.drawable.two );
      }
      else if (station.getLineNum( ).equals( "03" )) {
        lineNum.setImageResource( R.drawable.three );
      }
      else if (station.getLineNum( ).equals( "04" )) {
        lineNum.setImageResource( R.drawable.four );
      }
    }
    // Being focusable and outside-touchable, with a background drawable, lets a touch outside the
    // popup or the back key close it.
    activity.popupWindow.setFocusable( true );
    activity.popupWindow.setOutsideTouchable( true );
    activity.popupWindow.setBackgroundDrawable( new BitmapDrawable( ) );
    // NO_GRAVITY makes x and y offsets from the top-left. The popup's corner lands at the screen
    // centre.
    activity.popupWindow.showAtLocation( anchor, Gravity.NO_GRAVITY, (int) activity.screenWidth / 2, (int) activity.screenHeight / 2 );
  }
  
  /**
   * 处理EventBus的事件，各个界面可以通过重写此方法来实现相应的事件通知
   * @param event
   */
  public void onEventMainThread(com.evrovel.event.ResultEvent event) {
      // Code 101 with success closes the picker; a failure or any other code is ignored.
      switch (event.getCode()) {
          case 101:
              if (event.isSuccess()) {
                  finish( );
              }
              break;
          default:
              break;
      }
  }
  
  @Override
  protected void onPause( ) {
    super.onPause( );
    // Closes an open popup when the screen is paused so it does not stay over the next screen.
    if (popupWindow != null) {
      popupWindow.dismiss( );
    }
  }

  @Override
  public int getPositionForSection(int sectionIndex) {
    return 0;
  }

  @Override
  public int getSectionForPosition(int position) {
    return 0;
  }

  @Override
  public Object[] getSections() {
    return null;
  }

  @Override
  public final List<com.evrovel.model.StationInfo> getData() {
    return null;
  }

  @Override
  public final void updateData(List<com.evrovel.model.StationInfo> items) {
    
  }

  @Override
  public final void updatePager(Pager pager) {
    
  }
}
