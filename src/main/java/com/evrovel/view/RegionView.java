/*
 * A two-column picker whose left list shows three metro lines and whose right list shows the
 * stations of the selected line. init loads each line's sites from SiteDao by line_num, stores
 * their names per line in stationsByLine, and builds both adapters. LineSelectListener refills the
 * shared stations list when a line is picked. StationSelectListener copies the picked station into
 * showText and notifies the OnRegionSelectListener.
 */
package com.evrovel.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evrovel.R;
import com.evrovel.database.DaoFactory;
import com.evrovel.database.SiteDao;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.model.StationInfo;
import com.evrovel.ticket.ChooseItemAdapter;
import com.otech.yoda.database.AppContextHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class RegionView extends LinearLayout {
	private ListView lineList;
	private ListView stationList;
	
	private SiteDao dao;
	
	//线路名称
	private ArrayList<String> lineNames = new ArrayList<String>();
	//当前线路的全部站名
	LinkedList<String> stations = new LinkedList<String>();
	//每条线路含站名 arr sizes=3
    SparseArray<LinkedList<String>> stationsByLine = new SparseArray<LinkedList<String>>();
    
	private ChooseItemAdapter lineAdapter;
	
	/**
	 * Row preselected in the line list, also used to choose the initial station set; 0 is the
	 * first line.
	 */
	private int selectedLine = 0;
	
	/**
	 * Built over stations. LineSelectListener refills that same list in place and calls
	 * notifyDataSetChanged, so stations must not be replaced.
	 */
	ChooseItemAdapter stationAdapter;
	private int selectedStation = 0;
	/**
	 * Shown until a station is picked; init may replace it with the first station's name.
	 */
	String showText = "不限";
	OnRegionSelectListener listener;
	
	public RegionView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_region, this, true);
		lineList = (ListView) findViewById(R.id.listView);
		stationList = (ListView) findViewById(R.id.listView2);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_left));
		//DAOFactory获取SiteDao
		AppContextHolder helper = DatabaseHelper.getInstance(context);
		dao = new SiteDao(helper.sqliteHelper);
		dao = DaoFactory.createDao(context, SiteDao.class);
		// One query per line code. An empty result gives that line an empty station list rather
		// than no entry.
		List<StationInfo> line1Sites = dao.query("line_num = ?", new String[]{"01"});
		List<StationInfo> line2Sites = dao.query("line_num = ?", new String[]{"02"});
		List<StationInfo> line4Sites = dao.query("line_num = ?", new String[]{"04"});
		// Each pass gets its own list, stored at key i. lineNames is added in the same order,
		// so list position matches the key.
		for (int i = 0; i < 3; i++) {
			//city每次循环均更新，每条线路上的站点数也不同
            LinkedList<String> stations = new LinkedList<String>();
            if(i==0) {
        		lineNames.add("1号线");
        		for (int j = 0; j < line1Sites.size(); j++) {
					stations.add(line1Sites.get(j).getName());
				}
        	}
            
            if(i==1) {
        		lineNames.add("2号线");
        		for (int j = 0; j < line2Sites.size(); j++) {
					stations.add(line2Sites.get(j).getName());
				}
        	}
            
            if(i==2) {
        		lineNames.add("4号线");
        		for (int j = 0; j < line4Sites.size(); j++) {
					stations.add(line4Sites.get(j).getName());
				}
        	}
        	
            	//key(线路编号) val(站点列表)
                stationsByLine.put(i, stations);
		}
		
		lineAdapter = new ChooseItemAdapter(context, lineNames, R.drawable.choose_item_selected,
                R.drawable.choose_eara_item_selector);
        lineAdapter.setTextSize(17f);
        // Highlights the preselected line before the list is attached.
        lineAdapter.updateSelection(selectedLine);
        lineList.setAdapter(lineAdapter);
        lineAdapter.setSelectionListener(new LineSelectListener(this));
          
        // Keys run from 0 to 2, so comparing with size() checks that selectedLine has a stored
        // station list.
        if (selectedLine < stationsByLine.size()) {
        	//把 1号线的全部站名 加到 集合
            stations.addAll(stationsByLine.get(selectedLine));
        }
        
        stationAdapter = new ChooseItemAdapter(context, stations, R.drawable.choose_item_right,
                R.drawable.choose_plate_item_selector);
        stationAdapter.setTextSize(15f);
        stationAdapter.updateSelection(selectedStation);
        stationList.setAdapter(stationAdapter);
        stationAdapter.setSelectionListener(new StationSelectListener(this));
        // If the first line has no stations, showText keeps its default.
        if (selectedStation < stations.size()) {
            showText = stations.get(selectedStation);
        }
        // Strips the marker from the initial text, e.g. the default "不限" becomes an empty string
        // when the first line is empty.
        if (showText.contains("不限")) {
            showText = showText.replace("不限","");
        }
        // Scrolls both lists to the preselected rows.
        lineList.setSelection(selectedLine);
        stationList.setSelection(selectedStation);
	}
	public final String getShowText() {
		return showText;
	}

	/**
	 * Station picks made before this call only update showText; later picks also reach the
	 * listener.
	 */
	public final void setOnSelectListener(OnRegionSelectListener listener) {
		this.listener = listener;
		
	}
}
