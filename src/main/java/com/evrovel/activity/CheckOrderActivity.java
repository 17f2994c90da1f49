package com.evrovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.frame.UIActivity;
import com.evrovel.R;
import com.evrovel.api.CreateOrderRequest;
import com.evrovel.api.GainActivityRequest;
import com.evrovel.api.GainTickCodeRequest;
import com.evrovel.api.GainPayTnRequest;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.database.FavoriteStationDao;
import com.evrovel.database.SiteDao;
import com.evrovel.database.TickPriceDao;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.manager.UserManager;
import com.evrovel.model.OrderInfo;
import com.evrovel.model.StationInfo;
import com.evrovel.util.DateUtils;
import com.otech.yoda.database.AppContextHolder;
import com.vt.vtpaylib.launcher.PayLauncher;
import llib.activity.TitleBar;
import llib.frame.BaseFrame;

import java.util.HashMap;
import java.util.Map;

/***
 * @desc:确认订单页面
 */
public class CheckOrderActivity extends UIActivity {

    FavoriteStationDao lineDao;
    UserManager sessionManager;
    SharedPreferences.Editor preferencesEditor;
    String orderNo = "";
    String startStation;
    String endStation;
    String price;
    String amount;
    TextView orderNumView;
    TextView realPriceView;
    private SiteDao stationDao;
    private TextView startStationView;
    private TextView endStationView;
    private TextView personsView;
    private TextView priceView;
    private TextView totalPriceView;
    private TitleBar titleBarPage;
    private RelativeLayout ybLayout;
    private RelativeLayout unionPayLayout;
    private RelativeLayout weChatLayout;
    private RelativeLayout alipayLayout;
    private String priceText;
    private TickPriceDao fareDao;
    private SharedPreferences preferences;

    String startSite;
    String endSite;
    String endLine;
    String startLine;
    private String startNameEn;
    private String endNameEn;
    /**
     * True when resuming an existing order, in which case onCreate skips order creation.
     */
    private Boolean continueOrder = false;
    int ticketCount = 0;
    boolean pending = false;

    public static void launch(Activity act) {
        Intent intent = new Intent(act, CheckOrderActivity.class);
        act.startActivity(intent);
    }

    /**
     * Passes the flag under "isContinueOrder". launch() leaves it out, and onCreate then defaults
     * to a new order.
     */
    public static void launchContinueOrder(Activity act, Boolean continueOrder) {
        Intent intent = new Intent(act, CheckOrderActivity.class);
        intent.putExtra("isContinueOrder", continueOrder);
        act.startActivity(intent);
    }

    /**
     * Fetches sale activities for the chosen pay channel. The channel is handed to the callback
     * for the next step.
     */
    static void loadSaleActivities(CheckOrderActivity activity, String payChannel) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", activity.sessionManager.getCurrentUser().getUserId());
        params.put("app_user", activity.sessionManager.getCurrentUser().getAccount());
        GainActivityRequest request = new GainActivityRequest(
                new CheckOrderActivityCallback(activity, payChannel), activity.activity, params);
        request.send();
    }

    /**
     * Sends payment for the current order. Both price and payAmount must be numeric strings, since
     * Float.parseFloat throws on null or unparsable text.
     */
    static void submitPayment(CheckOrderActivity activity, String payChannel, String payAmount,
            String saleActivityNo) {
        ProgressDialog progressDialog = LoadingDialogs.create(activity.activity);
        progressDialog.show();
        activity.amount = payAmount;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", activity.sessionManager.getCurrentUser().getUserId());
        params.put("amount", payAmount);
        params.put("pay_channel", payChannel);
        params.put("order_no", activity.orderNo);
        params.put("pay_type", "CNY");
        params.put("sale_activity_no", saleActivityNo);
        float originalPrice = Float.parseFloat(activity.price);
        float paidPrice = Float.parseFloat(payAmount);
        // The discount is list price minus paid amount, e.g. "4.00" and "3.50" give "0.5".
        String discountAmount = Float.toString(Math.round((originalPrice - paidPrice) * 100) / 100f);
        params.put("discount_amount", discountAmount);
        params.put("real_amount", payAmount);
        // Price and paid amount are committed before the request because queryOrder later reads
        // them back from preferences.
        activity.preferencesEditor.putString("price", activity.price);
        activity.preferencesEditor.putString("realPrice", payAmount);
        activity.preferencesEditor.commit();
        System.out.println("no=" + saleActivityNo + ",price=" + activity.price + ",disPrice="
                + discountAmount + ",real_amount=" + payAmount);
        GainPayTnRequest request = new GainPayTnRequest(
                new CheckOrderTnCallback(activity, progressDialog), activity.activity, params);
        request.send();
    }

    static void startPayment(CheckOrderActivity activity, String payInfo) {
        PayLauncher.startPay(activity, payInfo);
    }

    @Override
    public final BaseFrame createContentView() {
        titleBarPage = new TitleBar(activity, getString(R.string.activity_check_order_title), "");
        titleBarPage.inflateLayout(R.layout.activity_check_order);
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferencesEditor = preferences.edit();
        return titleBarPage;
    }

    /**
     * Only request 100 with result 200 and a non-null intent triggers the order query. pay_result
     * is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            System.out.println("requestCode=" + requestCode + ",resultCode=" + resultCode);
            if (requestCode == 100 && resultCode == 200) {
                String result = data.getExtras().getString("pay_result");
                System.out.println("result=" + result);
                queryOrder();
            }
        }
    }

    /**
     * Asks the server for ticket codes of the stored order. The order number is read under the key
     * "orderNmuber", the same key onCreate reads when continuing an order.
     */
    final void queryOrder() {
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String mOrderNmuber = preferences.getString("orderNmuber", "");
        String mPrice = preferences.getString("price", "");
        String realPrice = preferences.getString("realPrice", "");
        System.out.println("mPrice=" + mPrice + ",mOrderNmuber=" + mOrderNmuber);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", sessionManager.getCurrentUser().getUserId());
        params.put("app_user", sessionManager.getCurrentUser().getAccount());
        params.put("order_no", mOrderNmuber);
        params.put("count", ticketCount + "");
        GainTickCodeRequest request = new GainTickCodeRequest(
                new CheckOrderRetryCallback(this, mPrice, realPrice), activity, params);
        request.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextHolder helper = DatabaseHelper.getInstance(activity);
        lineDao = new FavoriteStationDao(helper.sqliteHelper);
        stationDao = new SiteDao(helper.sqliteHelper);
        fareDao = new TickPriceDao(helper.sqliteHelper);
        startStationView = (TextView) activity.findViewById(R.id.start_station);
        startStationView.setOnClickListener(new CheckOrderBlankClickListener(this));
        endStationView = (TextView) activity.findViewById(R.id.end_station);
        endStationView.setOnClickListener(new CheckOrderIdleClickListener(this));
        orderNumView = (TextView) activity.findViewById(R.id.order_num);
        orderNumView.setOnClickListener(new CheckOrderDummyClickListener(this));
        personsView = (TextView) activity.findViewById(R.id.num_personals);
        personsView.setOnClickListener(new CheckOrderNullClickListener(this));
        priceView = (TextView) activity.findViewById(R.id.num_price);
        priceView.setOnClickListener(new CheckOrderStubClickListener(this));
        totalPriceView = (TextView) activity.findViewById(R.id.total_price);
        totalPriceView.setOnClickListener(new CheckOrderPassiveClickListener(this));
        ybLayout = (RelativeLayout) activity.findViewById(R.id.llyb);
        ybLayout.setOnClickListener(new CheckOrderYbClickListener(this));
        unionPayLayout = (RelativeLayout) activity.findViewById(R.id.llchinaunion);
        unionPayLayout.setOnClickListener(new CheckOrderUpacpClickListener(this));
        weChatLayout = (RelativeLayout) activity.findViewById(R.id.llweichat);
        weChatLayout.setOnClickListener(new CheckOrderWechatClickListener(this));
        alipayLayout = (RelativeLayout) activity.findViewById(R.id.llalipay);
        alipayLayout.setOnClickListener(new CheckOrderApmpClickListener(this));
        realPriceView = (TextView) activity.findViewById(R.id.real_price);
        // preferences was set in createContentView, which must have run by this point.
        startStation = preferences.getString("start", "");
        endStation = preferences.getString("end", "");
        startStationView.setText(startStation);
        endStationView.setText(endStation);
        // Both names must match a station row. The results are used without a null check.
        StationInfo startTable = (StationInfo) stationDao.queryOne("name = ?", new String[] { startStation });
        startSite = startTable.getSiteCode();
        startLine = startTable.getLineNum();
        startNameEn = startTable.getEnName();
        StationInfo endTable = (StationInfo) stationDao.queryOne("name = ?", new String[] { endStation });
        endLine = endTable.getLineNum();
        endSite = endTable.getSiteCode();
        endNameEn = endTable.getEnName();
        OrderInfo fareTable = (OrderInfo) fareDao.queryOne("begin_site = ? AND end_site = ?", new String[] {
                startSite, endSite });
        // price is only set when a fare row matches. It is then padded to two decimals, e.g. "3.5"
        // becomes "3.50".
        if (fareTable != null) {
            price = fareTable.getPrice();
            int i = price.lastIndexOf(".");
            if (i != -1) {
                String result = price.substring(i);
                if (result.length() < 3) {
                    price += "0";
                }
            }
        }

        String priceHtml = DateUtils.formatPriceHtml(price);
        priceView.setText(Html.fromHtml(priceHtml));
        priceText = "¥" + price;
        totalPriceView.setText(priceText);

        // sessionManager is set here, before any request below and before any click listener can
        // fire.
        sessionManager = UserManager.getInstance();
        continueOrder = getIntent().getBooleanExtra("isContinueOrder", false);
        // A new order is created on the server. A continued order instead reuses the order number
        // kept in preferences.
        if (!continueOrder) {
            ProgressDialog progressDialog = LoadingDialogs.create(activity);
            progressDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("user_id", sessionManager.getCurrentUser().getUserId());
            params.put("start_station", startSite);
            params.put("end_station", endSite);
            params.put("cn_startname", startStation);
            params.put("cn_endname", endStation);
            params.put("en_startname", startNameEn);
            params.put("en_endname", endNameEn);
            params.put("satrt_line", startLine);
            params.put("end_line", endLine);
            System.out.println("price=" + price);
            params.put("amount", price);
            // Every new order from this screen is for a single ticket.
            params.put("tick_total", "1");
            params.put("app_user", sessionManager.getCurrentUser().getAccount());

            CreateOrderRequest request = new CreateOrderRequest(new CheckOrderOrderCallback(this,
                    progressDialog), activity, params);
            request.send();
        } else {
            orderNo = preferences.getString("orderNmuber", "");
            orderNumView.setText(orderNo);
        }

        // Sale activities are requested for both new and continued orders.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", sessionManager.getCurrentUser().getUserId());
        params.put("app_user", sessionManager.getCurrentUser().getAccount());
        GainActivityRequest activityRequest = new GainActivityRequest(new CheckOrderPriceCallback(
                this), activity, params);
        activityRequest.send();

    }

    Handler handler = new CountHandler(this);
}
