/*
 * Web view client for the order page that loads every link in place. When a link contains
 * "/?startActivity", it builds an Order from the link's parameters, closes the web screen and
 * opens the pick-ticket screen.
 */
package com.evrovel.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evrovel.bean.Order;
import com.evrovel.event.CloseEvent;

public final class OrderUrlInterceptClient extends WebViewClient {

    final WebActivity activity;

    public OrderUrlInterceptClient(WebActivity webActivity) {
        activity = webActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        if (url.contains("/?startActivity")) {
            // Read the order fields from the URL parameters
            Order order = new Order();
            // For "...?startActivity&order_no=A1&amount=5&real_amount=4.5", the part from the
            // first & splits into an empty string, order_no=A1, amount=5 and real_amount=4.5. Each
            // value is the text after the first =, and amount becomes "5.0".
            for (String param : url.substring(url.indexOf("&")).split("&")) {
                if (param.contains("ticket_code")) {
                    order.setTick_code(param.substring(1 + param.indexOf("=")));
                }
                if (param.contains("order_no")) {
                    order.setOrder_no(param.substring(1 + param.indexOf("=")));
                }
                if (param.contains("status")) {
                    order.setStatus(param.substring(1 + param.indexOf("=")));
                }
                // The real_amount test stops that key, which also contains "amount", from
                // overwriting the amount.
                if (param.contains("amount") && !param.contains("real_amount")) {
                    order.setAmount((Double.valueOf(Double.parseDouble(param.substring(1 + param.indexOf("="))))).toString());
                }
                if (param.contains("real_amount")) {
                    order.setRealPrice((Double.valueOf(Double.parseDouble(param.substring(1 + param.indexOf("="))))).toString());
                }
            }

            WebActivity.postEvent(new CloseEvent(""));
            PickTicketActivity.start(activity.activity, order);
            activity.finish();
        }
        return true;
    }
}
