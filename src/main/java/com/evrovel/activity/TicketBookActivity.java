/*
 * Shows the booking screen under a titled bar. createContentView inflates the layout, hooks the
 * buy button to TicketBookClickListener and adds seven metro line rows.
 */
package com.evrovel.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.common.frame.UIActivity;
import com.evrovel.R;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

public class TicketBookActivity extends UIActivity {
  
  private LinearLayout metroLinesLayout;
  
  private Button buyButton;
  
  private TitleBar frame;
  @Override
  public final BaseFrame createContentView() {
    frame = new TitleBar(activity, "车票预订", "");
    frame.inflateLayout(R.layout.fragment_ticket_book);
    metroLinesLayout = (LinearLayout) frame.frame.findViewById(R.id.llMetroLines);
    buyButton = (Button)frame.frame.findViewById(R.id.btnBuyTicket);
    buyButton.setOnClickListener(new TicketBookClickListener(this));
    
    // Inflating with metroLinesLayout as the root attaches each of the seven row copies to it; the
    // rows receive no data here.
    for(int i=0;i<7;i++){
      activity.getLayoutInflater().inflate(R.layout.adapter_metro_lines_item,metroLinesLayout);
  }
    
    return frame;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  
}
