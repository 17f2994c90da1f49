package com.evrovel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.teldatro.ueker.photoview.PhotoView;

import com.common.frame.TabHostActivity;
import com.common.frame.UIFragment;
import com.common.util.ScreenUtil;
import com.evrovel.R;
import com.evrovel.database.DaoFactory;
import com.evrovel.database.SiteDao;
import com.evrovel.database.TickPriceDao;
import com.evrovel.manager.UserManager;
import com.evrovel.model.StationInfo;
import com.evrovel.util.SideBar;

import java.util.List;

import llib.activity.ActivityFrame;
import llib.frame.BaseFrame;

/**
 * The home tab: the metro map with its stations. A tap on a station offers it as the end of the
 * route (with its fare and the buy panel) or the nearby tab; the title bar leads to personal
 * information, the route search and the favourites, the letter bar to the station picker.
 */
public class MetroLineImageActivity extends UIFragment {
	/** Half the side, in screen pixels, of the square around a station that a tap hits. */
	private static final float TOUCH_RADIUS = 24F;
	/**
	 * The map is drawn at the hx/hy level, twice the lx/ly one; it opens at the lx/ly level.
	 */
	private static final float START_SCALE = 0.5F;

	Activity hostActivity;
	Context context;
	/** The host's tab bar, when the host is the main screen. */
	TabHostActivity mainActivity;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	TickPriceDao fareDao;
	List<StationInfo> stations;
	StationInfo selectedStation;
	PopupWindow popupWindow;
	TextView startText;
	TextView endText;
	TextView priceText;
	TextView promotText;
	View startCloseButton;
	View endCloseButton;
	View buyLayout;
	FrameLayout circleLayout;
	FrameLayout circleLayout2;
	MarkerView startMarker;
	MarkerView endMarker;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	float touchX;
	float touchY;
	String priceValue;
	boolean loggedIn;
	PhotoView photoView;
	int screenWidth;
	int screenHeight;
	MotionEvent lastEvent;

	public MetroLineImageActivity() {
	}

	@Override
	public final BaseFrame createContentView() {
		hostActivity = activity;
		context = activity;
		if (activity instanceof TabHostActivity) {
			mainActivity = (TabHostActivity) activity;
		}
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		prefsEditor = prefs.edit();
		fareDao = DaoFactory.createDao(activity, TickPriceDao.class);
		stations = DaoFactory.createDao(activity, SiteDao.class).loadAll();
		screenWidth = ScreenUtil.getScreenWidth(activity);
		screenHeight = ScreenUtil.getScreenHeight(activity);

		ActivityFrame frame = new ActivityFrame(activity);
		frame.inflateLayout(R.layout.activity_metro_line);
		View root = frame.contentView;
		root.findViewById(R.id.personal).setOnClickListener(new OpenPersonalInfoClickListener(this));
		root.findViewById(R.id.search).setOnClickListener(new OpenSearchClickListener(this));
		root.findViewById(R.id.favorite).setOnClickListener(new OpenFavoriteClickListener(this));

		photoView = (PhotoView) root.findViewById(R.id.photo_view);
		photoView.setImageBitmap(drawStations());
		photoView.setScale(START_SCALE, 0F, 0F);
		photoView.setOnPhotoTapListener(new PhotoTouchListener(this));
		photoView.setOnEmptyListener(new PhotoEmptyListener(this));
		photoView.setOnMatrixChangeListener(new Runnable() {
			@Override
			public void run() {
				placeMarker(startMarker, "start_site_code");
				placeMarker(endMarker, "end_site_code");
			}
		});
		root.findViewById(R.id.zoom_in).setOnClickListener(new ZoomInClickListener(this));
		root.findViewById(R.id.zoom_out).setOnClickListener(new ZoomOutClickListener(this));
		((SideBar) root.findViewById(R.id.sidebar)).setOnTouchingLetterChangedListener(new StationSelectListener(this));

		circleLayout = (FrameLayout) root.findViewById(R.id.circle_layout);
		circleLayout2 = (FrameLayout) root.findViewById(R.id.circle_layout2);
		startMarker = new MarkerView(activity);
		startMarker.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.first));
		startMarker.setOnClickListener(new ClearStartClickListener(this));
		endMarker = new MarkerView(activity);
		endMarker.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.last));
		endMarker.setOnClickListener(new ClearEndClickListener(this));

		startText = (TextView) root.findViewById(R.id.start_text);
		startText.setOnClickListener(new DefaultStartStationClickListener(this));
		endText = (TextView) root.findViewById(R.id.end_text);
		startCloseButton = root.findViewById(R.id.start_close);
		startCloseButton.setOnClickListener(new ResetStartClickListener(this));
		endCloseButton = root.findViewById(R.id.end_close);
		endCloseButton.setOnClickListener(new ResetEndClickListener(this));

		buyLayout = root.findViewById(R.id.buy_layout);
		buyLayout.setOnClickListener(new NoOpClickListener(this));
		priceText = (TextView) root.findViewById(R.id.price_text);
		promotText = (TextView) root.findViewById(R.id.promot_text);
		root.findViewById(R.id.buy).setOnClickListener(new BuyOrLoginClickListener(this));
		root.findViewById(R.id.hide).setOnClickListener(new HidePanelClickListener(this));
		return frame;
	}

	/** The placeholder map with a dot on each station that has map coordinates. */
	private Bitmap drawStations() {
		Bitmap map = BitmapFactory.decodeResource(getResources(), R.drawable.metro_map).copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(map);
		Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
		dot.setColor(Color.rgb(0xC6, 0x28, 0x28));
		for (StationInfo station : stations) {
			float[] point = mapPoint(station);
			if (point != null) {
				canvas.drawCircle(point[0], point[1], 12F, dot);
			}
		}
		return map;
	}

	/** The station's position on the map image, or null when it has none. */
	private static float[] mapPoint(StationInfo station) {
		try {
			return new float[] { Float.parseFloat(station.getHx()), Float.parseFloat(station.getHy()) };
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * Finds the station under the tap and offers it in the popup; a tap beside every station does
	 * nothing.
	 */
	final void locateStation(PhotoView view, MotionEvent event) {
		Matrix inverse = new Matrix();
		view.getImageMatrix().invert(inverse);
		float[] tap = { event.getX(), event.getY() };
		inverse.mapPoints(tap);
		StationInfo found = null;
		float best = TOUCH_RADIUS / view.getScale();
		for (StationInfo station : stations) {
			float[] point = mapPoint(station);
			if (point != null) {
				float distance = Math.max(Math.abs(point[0] - tap[0]), Math.abs(point[1] - tap[1]));
				if (distance <= best) {
					best = distance;
					found = station;
				}
			}
		}
		if (found == null) {
			return;
		}
		selectedStation = found;
		float[] onScreen = mapPoint(found);
		view.getImageMatrix().mapPoints(onScreen);
		touchX = onScreen[0];
		touchY = onScreen[1];
		View popupView = activity.getLayoutInflater().inflate(R.layout.popup_map, null);
		((TextView) popupView.findViewById(R.id.station_name)).setText(found.getName());
		popupView.findViewById(R.id.end).setOnClickListener(new ConfirmRouteClickListener(this));
		popupView.findViewById(R.id.nearby).setOnClickListener(new TabSelectClickListener(this));
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (int) touchX, (int) touchY);
	}

	@Override
	public void onResume() {
		super.onResume();
		showRoute();
	}

	@Override
	public void onPause() {
		super.onPause();
		keepReset();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			showRoute();
		} else {
			keepReset();
		}
	}

	/**
	 * A start or end that the user cleared on the map leaves the preferences too when the map is
	 * left, so that showRoute does not bring it back; one that the picker, the search or the
	 * favourites set later shows.
	 */
	private void keepReset() {
		if (startCloseButton.getVisibility() != View.VISIBLE) {
			prefsEditor.remove("start").remove("start_site_code").remove("start_line_num");
		}
		if (endCloseButton.getVisibility() != View.VISIBLE) {
			prefsEditor.remove("end").remove("end_site_code").remove("end_line_num");
		}
		prefsEditor.commit();
	}

	/** Start and end as the picker, the search or the favourites left them in the preferences. */
	private void showRoute() {
		loggedIn = UserManager.getInstance().isLoggedIn();
		startText.setText(prefs.getString("start", getString(R.string.start)));
		endText.setText(prefs.getString("end", getString(R.string.end)));
		startCloseButton.setVisibility(prefs.contains("start") ? View.VISIBLE : View.INVISIBLE);
		endCloseButton.setVisibility(prefs.contains("end") ? View.VISIBLE : View.INVISIBLE);
		circleLayout.removeAllViews();
		if (placeMarker(startMarker, "start_site_code")) {
			circleLayout.addView(startMarker);
		}
		circleLayout2.removeAllViews();
		if (placeMarker(endMarker, "end_site_code")) {
			circleLayout2.addView(endMarker);
		}
	}

	/**
	 * Stands the marker on the station whose code the preference holds, where the photo view's
	 * matrix now shows it; false when no station has that code.
	 */
	final boolean placeMarker(MarkerView marker, String codeKey) {
		String code = prefs.getString(codeKey, "");
		for (StationInfo station : stations) {
			float[] point = mapPoint(station);
			if (point != null && code.equals(station.getSiteCode())) {
				photoView.getImageMatrix().mapPoints(point);
				marker.setPosition(point[0], point[1]);
				marker.setPaint(paint);
				return true;
			}
		}
		return false;
	}
}
