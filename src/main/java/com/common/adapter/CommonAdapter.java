/*
 * Base adapter that serves items from a caller-supplied List and builds rows through ViewHolder:
 * getView inflates a row only when no recycled view is offered, otherwise reuses the holder in the
 * view's tag, then passes holder, item and position to the subclass's convert.
 */
package com.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 描述:通用Adapter
 */
public abstract class CommonAdapter<T> extends BaseAdapter
{
	protected List<T> items;
	protected Context context;
	protected LayoutInflater inflater;
	protected final int layoutId;

	public CommonAdapter(Context context, List<T> data, int layoutId)
	{
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		// Keeps the caller's list itself, so later changes to it show in getCount and getItem; a
		// null list makes getCount throw NullPointerException.
		this.items = data;
		this.layoutId = layoutId;
	}
	
	public final List<T> getItems(){
		return items;
	}
	
	public abstract void convert(ViewHolder holder, T item,int position);

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    ViewHolder holder;
	    if (convertView == null) {
	    	holder = new ViewHolder(context, parent,layoutId,position);
	    } else {
	    	// A recycled view must come from this adapter, since only the ViewHolder constructor
	    	// sets the tag read here.
	    	holder = (ViewHolder) convertView.getTag();
		}
	    convert(holder, getItem(position),position);
		return holder.itemView;
	}
}
