package com.otech.yoda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.otech.yoda.page.Pager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's support library com.otech.yoda (served by no registry): the base of the
 * app's list adapters. It holds the rows; a subclass makes their views. The first page replaces
 * the rows, a later page (params a Pager past page 1) is added after them.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements DataAdapter<T> {
	protected final LayoutInflater inflater;
	protected final List<T> items = new ArrayList<T>();

	public BaseListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void setData(List<T> data, Object params) {
		if (!(params instanceof Pager) || ((Pager) params).pageIndex <= 1) {
			items.clear();
		}
		items.addAll(data);
		notifyDataSetChanged();
	}

	public void removeItem(T item) {
		items.remove(item);
		notifyDataSetChanged();
	}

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
		return position;
	}
}
