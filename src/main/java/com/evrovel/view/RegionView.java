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

/**
 * Two columns: metro lines on the left, and the stations of the selected line on the right.
 */
public final class RegionView extends LinearLayout {
	private ListView provinceList;
	private ListView cityList;
	
	private SiteDao dao;
	
	//线路名称
	private ArrayList<String> provinceNames = new ArrayList<String>();
	//当前线路的全部站名
	LinkedList<String> cities = new LinkedList<String>();
	//每条线路含站名 arr sizes=3
    SparseArray<LinkedList<String>> citiesByProvince = new SparseArray<LinkedList<String>>();
    
	private ChooseItemAdapter provinceAdapter;
	
	private int selectedProvince = 0;
	
	/**
	 * Built over cities. ProvinceSelectListener refills that same list in place and calls
	 * notifyDataSetChanged, so cities must not be replaced.
	 */
	ChooseItemAdapter cityAdapter;
	private int selectedCity = 0;
	/**
	 * Default label; the "不限" part is stripped at the end of init.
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
		provinceList = (ListView) findViewById(R.id.listView);
		cityList = (ListView) findViewById(R.id.listView2);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_left));
		//DAOFactory获取SiteDao
		AppContextHolder helper = DatabaseHelper.getInstance(context);
		dao = new SiteDao(helper.sqliteHelper);
		dao = (SiteDao) DaoFactory.createDao(context, SiteDao.class);
		// Rows are queried by line_num code, but the map below is keyed by position 0 to 2, not by
		// these codes.
		List<StationInfo> subwaySiteList = dao.query("line_num = ?", new String[]{"01"});
		List<StationInfo> subwaySiteList2 = dao.query("line_num = ?", new String[]{"02"});
		List<StationInfo> subwaySiteList3 = dao.query("line_num = ?", new String[]{"04"});
		// Each pass gets its own list, stored at key i. provinceNames is added in the same order,
		// so list position matches the key.
		for (int i = 0; i < 3; i++) {
			//city每次循环均更新，每条线路上的站点数也不同
            LinkedList<String> cities = new LinkedList<String>();
            if(i==0) {
        		provinceNames.add("1号线");
        		for (int j = 0; j < subwaySiteList.size(); j++) {
					cities.add(subwaySiteList.get(j).getName());
				}
        	}
            
            if(i==1) {
        		provinceNames.add("2号线");
        		for (int j = 0; j < subwaySiteList2.size(); j++) {
					cities.add(subwaySiteList2.get(j).getName());
				}
        	}
            
            if(i==2) {
        		provinceNames.add("4号线");
        		for (int j = 0; j < subwaySiteList3.size(); j++) {
					cities.add(subwaySiteList3.get(j).getName());
				}
        	}
        	
            	//key(线路编号) val(站点列表)
                citiesByProvince.put(i, cities);
		}
		
		provinceAdapter = new ChooseItemAdapter(context, provinceNames, R.drawable.choose_item_selected,
                R.drawable.choose_eara_item_selector);
        provinceAdapter.setTextSize(17f);
        provinceAdapter.updateSelection(selectedProvince);
        provinceList.setAdapter(provinceAdapter);
        provinceAdapter.setSelectionListener(new ProvinceSelectListener(this));
          
        // Fills the right column with the first line's stations on open.
        if (selectedProvince < citiesByProvince.size()) {
        	//把 1号线的全部站名 加到 集合
            cities.addAll(citiesByProvince.get(selectedProvince));
        }
        
        cityAdapter = new ChooseItemAdapter(context, cities, R.drawable.choose_item_right,
                R.drawable.choose_plate_item_selector);
        cityAdapter.setTextSize(15f);
        cityAdapter.updateSelection(selectedCity);
        cityList.setAdapter(cityAdapter);
        cityAdapter.setSelectionListener(new CitySelectListener(this));
        // An empty station list keeps the default label.
        if (selectedCity < cities.size()) {
            showText = cities.get(selectedCity);
        }
        // A label of just "不限" becomes an empty string.
        if (showText.contains("不限")) {
            showText = showText.replace("不限","");
        }
        // Scroll both lists so the initial selection is visible.
        provinceList.setSelection(selectedProvince);
        cityList.setSelection(selectedCity);
	}
	public final String getShowText() {
		return showText;
	}

	public final void setOnSelectListener(OnRegionSelectListener listener) {
		this.listener = listener;
		
	}
}
