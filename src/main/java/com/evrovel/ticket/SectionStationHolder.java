/*
 * Caches the header, name, line images and header layout of one station row for
 * SectionStationAdapter.
 */
package com.evrovel.ticket;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SectionStationHolder {
    TextView catalog;
    ImageView lineImage;
    ImageView lineNumImage;
    LinearLayout itemLayout;
    TextView stationName;
}
