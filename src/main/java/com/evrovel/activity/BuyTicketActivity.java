package com.evrovel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.frame.UIActivity;
import com.evrovel.R;
import com.evrovel.event.CloseEvent;
import com.evrovel.database.FavoriteStationDao;
import com.evrovel.database.SiteDao;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.model.StationInfo;
import com.evrovel.util.AppHelper;
import com.evrovel.util.DateUtils;
import com.otech.yoda.database.AppContextHolder;
import llib.activity.TitleBar;
import llib.frame.BaseFrame;

/***
 * @desc:确认购票页面
 */
public class BuyTicketActivity extends UIActivity {

    FavoriteStationDao lineDao;
    private SiteDao stationDao;
    private TextView endStationView;
    private TextView startStationView;
    private TextView startPinyinView;
    private TextView endPinyinView;
    private Button buyButton;
    private TextView priceView;
    private ImageView startStationIcon;
    private ImageView endStationIcon;
    private TitleBar titleBar;
    private AppHelper appHelper;
    private SharedPreferences preferences;
    String startStation;
    String endStation;
    String price;
    StationInfo startTable;
    StationInfo endTable;
    private TextView startTextView;
    private TextView endTextView;
    private TextView startTextPinyinView;
    private TextView endTextPinyinView;
    private TextView favoriteView;

    static int counter = 0;

    /**
     * This also sets preferences. onCreate reads from it, so this must have run before those
     * reads.
     */
    @Override
    public final BaseFrame createContentView() {
        titleBar = new TitleBar(activity, getString(R.string.activity_buy_title), "");
        titleBar.inflateLayout(R.layout.activity_buy_ticket);
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        return titleBar;
    }

    public static void launch(Context c) {
        c.startActivity(new Intent(c, BuyTicketActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();

        AppContextHolder helper = DatabaseHelper.getInstance(activity);
        lineDao = new FavoriteStationDao(helper.sqliteHelper);
        appHelper = AppHelper.getInstance();
        stationDao = new SiteDao(helper.sqliteHelper);
        endStationView = (TextView) activity.findViewById(R.id.end_station);
        startStationView = (TextView) activity.findViewById(R.id.start_station);
        endPinyinView = (TextView) activity.findViewById(R.id.end_station_pinyin);
        startPinyinView = (TextView) activity.findViewById(R.id.start_station_pinyin);
        endTextView = (TextView) activity.findViewById(R.id.end_text);
        startTextView = (TextView) activity.findViewById(R.id.start_text);
        endTextPinyinView = (TextView) activity.findViewById(R.id.end_text_pinyin);
        startTextPinyinView = (TextView) activity.findViewById(R.id.start_text_pinyin);
        buyButton = (Button) activity.findViewById(R.id.btnBuy);
        buyButton.setOnClickListener(buyClickListener);
        priceView = (TextView) activity.findViewById(R.id.price);
        startStationIcon = (ImageView) activity.findViewById(R.id.startStation);
        endStationIcon = (ImageView) activity.findViewById(R.id.endStation);
        favoriteView = (TextView) activity.findViewById(R.id.favorite);
        favoriteView.setOnClickListener(new FavoriteClickListener(this));
        // The stations come from the "start" and "end" preference keys. A missing key yields an
        // empty name.
        startStation = preferences.getString("start", "");
        endStation = preferences.getString("end", "");
        // Expects a station row for each saved name. The query result is used without a null
        // check.
        startTable = (StationInfo) stationDao.queryOne("name = ?", new String[] { startStation });
        String en_start = startTable.getEnName();
        String start_line = startTable.getLineNum();
        endTable = (StationInfo) stationDao.queryOne("name = ?", new String[] { endStation });
        String en_end = endTable.getEnName();
        String end_line = endTable.getLineNum();
        endPinyinView.setText(en_end);
        startPinyinView.setText(en_start);
        startTextView.setText(startStation);
        startStationView.setText(startStation);
        endTextPinyinView.setText(en_end);
        startTextPinyinView.setText(en_start);
        endTextView.setText(endStation);
        endStationView.setText(endStation);
        price = preferences.getString("price", "");
        // Pads a single decimal digit to two: "2.5" becomes "2.50", while "2" and "2.50" stay as
        // they are.
        int i = price.lastIndexOf(".");
        if (i != -1) {
            String result = price.substring(i);
            if (result.length() < 3) {
                price += "0";
            }
        }
        String priceHtml = DateUtils.formatPriceHtml(price);
        priceView.setText(Html.fromHtml(priceHtml));
        // Line codes "01" to "03" each pick their own icon. Every other code, null included, shows
        // icon four.
        if (start_line != null && start_line.equals("01")) {
            startStationIcon.setImageResource(R.drawable.one);
        } else if (start_line != null && start_line.equals("02")) {
            startStationIcon.setImageResource(R.drawable.two);
        } else if (start_line != null && start_line.equals("03")) {
            startStationIcon.setImageResource(R.drawable.three);
        } else {
            startStationIcon.setImageResource(R.drawable.four);
        }

        if (end_line != null && end_line.equals("01")) {
            endStationIcon.setImageResource(R.drawable.one);
        } else if (end_line != null && end_line.equals("02")) {
            endStationIcon.setImageResource(R.drawable.two);
        } else if (end_line != null && end_line.equals("03")) {
            endStationIcon.setImageResource(R.drawable.three);
        } else {
            endStationIcon.setImageResource(R.drawable.four);
        }
    }

    /**
     * Field initializers run before onCreate, so this listener already exists when it is attached
     * to the buy button.
     */
    View.OnClickListener buyClickListener = new BuyButtonClickListener(this);

    /**
     * Called on the main thread by the event bus registered in onCreate. Only a code-101 event
     * with its close flag set finishes this screen.
     */
    public void onEventMainThread(CloseEvent event) {
        if (event.getCode() == 101) {
            if (event.isClose()) {
                finish();
            }
        }
    }

}
