/*
 * Keeps the line icon, name, letter header and header container of one station index row.
 */
package com.evrovel.ticket;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class StationIndexViewHolder {
	ImageView lineImage;
	TextView nameText, catalogText;
	LinearLayout itemLayout;
}
