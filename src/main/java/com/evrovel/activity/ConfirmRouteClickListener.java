/*
 * Confirms the tapped station as the journey's end, using state shared on the map activity: the
 * selected station, the touch point, the preferences editor and the fare table. It stores the end
 * station, draws its marker at the touch point and looks up the fare from start to end.
 */
package com.evrovel.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.evrovel.R;
import com.evrovel.model.OrderInfo;

final class ConfirmRouteClickListener implements View.OnClickListener
{
  final MetroLineImageActivity activity;
  
  ConfirmRouteClickListener(MetroLineImageActivity activity)
  {
      super();
      this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
      String startName = this.activity.prefs.getString("start", this.activity.getString(R.string.start));
      String startSiteCode = this.activity.prefs.getString("start_site_code", "");
      String endName = this.activity.selectedStation.getName();
      String lineNum = this.activity.selectedStation.getLineNum();
      String endSiteCode = this.activity.selectedStation.getSiteCode();
      // A route whose start and end share a site code is rejected before anything is stored or
      // drawn.
      if (startSiteCode.equals(endSiteCode))
      {
        Toast.makeText(this.activity.hostActivity, this.activity.getString(R.string.start_same), Toast.LENGTH_SHORT).show();
        return;
      }
      this.activity.endText.setText(endName);
      // These writes are only staged in the editor and reach the preferences at the commit below,
      // whether or not a fare is found.
      this.activity.prefsEditor.putString("end", endName);
      this.activity.prefsEditor.putString("end_line_num", lineNum);
      this.activity.prefsEditor.putString("end_site_code", endSiteCode);
      this.activity.popupWindow.dismiss();
      Bitmap bitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.last);
      this.activity.endMarker.setBitmap(bitmap);
      this.activity.endMarker.setPosition(this.activity.touchX, this.activity.touchY);
      this.activity.endMarker.setPaint(this.activity.paint);
      this.activity.endMarker.setVisibility(View.VISIBLE);
      this.activity.endMarker.invalidate();
      // Emptying the layout first detaches any earlier end marker, because Android's addView
      // throws if the view still has a parent.
      this.activity.circleLayout2.removeAllViews();
      this.activity.circleLayout2.addView(this.activity.endMarker);
      // Fares are keyed by begin site then end site, so the reverse route is a separate lookup.
      OrderInfo fare = (OrderInfo)this.activity.fareDao.queryOne("begin_site = ? AND end_site = ?", new String[] { startSiteCode, endSiteCode });
      if (fare != null)
      {
        this.activity.priceValue = fare.getPrice();
        int i = this.activity.priceValue.lastIndexOf(".");
        // append a zero when fewer than two digits follow the decimal point
        if ((i != -1) && (this.activity.priceValue.substring(i).length() < 3))
        {
          // For example, "3.5" has its dot at index 1 and ".5" has length 2, so it becomes "3.50";
          // "4" has no dot and "3.50" has length 3, so both stay unchanged.
          this.activity.priceValue = this.activity.priceValue + "0";
        }
        this.activity.priceText.setText(this.activity.priceValue);
        this.activity.prefsEditor.putString("price", this.activity.priceValue);
        this.activity.buyLayout.setVisibility(View.VISIBLE);
        this.activity.promotText.setText(startName + this.activity.getString(R.string.to) + this.activity.selectedStation.getName());
      }
      else
      {
        // Without a fare, no price is staged and the buy panel keeps its previous visibility.
        this.activity.priceText.setText(this.activity.getString(R.string.exception));
      }
      this.activity.prefsEditor.commit();
      this.activity.popupWindow.dismiss();
      this.activity.endCloseButton.setVisibility(View.VISIBLE);
  }
}
