/*
 * Holds one inflated row view and a cache of its child views by id; the constructor inflates
 * without attaching to the parent and stores itself as the view's tag, which CommonAdapter.getView
 * reads back on reuse.
 */
package com.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ViewHolder {

	/**
	 * Caches views by id so repeated setText calls skip findViewById.
	 */
	private final SparseArray<View> views;
	View itemView;
	private int position;

	ViewHolder(Context context, ViewGroup parent, int layoutId,int position) {
		this.position = position;
		this.views = new SparseArray<View>();
		 itemView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		itemView.setTag(this);
	}

	

	/**
	 * 给指定控件设置文字
	 */
	public final  ViewHolder setText(int viewId, String text) {
		// 通过viewId获取控件
		View view = views.get(viewId);
		// The view must be a TextView or subclass, else the cast below throws ClassCastException.
		if (view == null) {
			view = itemView.findViewById(viewId);
			views.put(viewId, view);
		}
		((TextView) view).setText(text);
		return this;
	}
}
