/*
 * List adapter for saved routes, showing each route's station pair and price next to a buy button.
 * It owns a single SharedPreferences editor and the Dialog reference that its per-row listeners
 * use. BuyClickListener writes the chosen route through the editor, and FavoriteLongClickListener
 * stores the confirmation dialog it opens. Row views are recycled through a FavoriteHolder kept as
 * the view tag.
 */
package com.evrovel.ticket;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrovel.R;
import com.evrovel.database.DaoFactory;
import com.evrovel.database.FavoriteStationDao;
import com.evrovel.model.RouteInfo;
import com.otech.yoda.adapter.BaseListAdapter;

public final class FavoriteAdapter extends BaseListAdapter<RouteInfo> {
    Context context;
    FavoriteStationDao favoriteDao;
    /**
     * One editor shared by all rows; each BuyClickListener commits through it.
     */
    SharedPreferences.Editor editor;
    /**
     * Set by FavoriteLongClickListener on every long press, and set to null when no dialog could
     * be shown.
     */
    Dialog dialog;
    private SharedPreferences prefs;

    public FavoriteAdapter(Context context) {
	super(context);
	this.context = context;
	this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	this.editor = this.prefs.edit();
	favoriteDao = DaoFactory.createDao(context, FavoriteStationDao.class);
    }

    public final View getView(int position, View view, ViewGroup parentView) {
	FavoriteHolder holder = null;
	if (view == null) {
	    view = inflater.inflate(R.layout.item_favorite, parentView, false);
	    holder = new FavoriteHolder(this);
	    holder.nameText = ((TextView) view.findViewById(R.id.station_text));
	    holder.priceText = ((TextView) view.findViewById(R.id.price));
	    holder.buyButton = ((Button) view.findViewById(R.id.buy));
	    holder.layout = ((RelativeLayout) view.findViewById(R.id.relativelayout));
	    view.setTag(holder);
	} else {
	    holder = (FavoriteHolder) view.getTag();
	}
	RouteInfo routeInfo = this.items.get(position);
	holder.nameText.setText(routeInfo.getStartStationName() + "──" + routeInfo.getEndStationName());
	// Example: an amount of 4 is displayed as ¥4.
	String amount = "¥" + routeInfo.getAmount();
	holder.priceText.setText(amount);
	// A new listener is attached on each bind, so a recycled row buys the route it currently shows
	// rather than the one it held before.
	holder.buyButton.setOnClickListener(new BuyClickListener(this, routeInfo));
	// The row's long press is taken by the list (FavoriteActivity.onItemLongClick), so that its tap
	// reaches onItemClick.
	holder.layout.setTag(R.id.relativelayout, new FavoriteLongClickListener(this, routeInfo));
	return view;
    }
}
