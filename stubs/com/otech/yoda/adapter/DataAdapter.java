package com.otech.yoda.adapter;

import java.util.List;

/**
 * Stand-in for the maker's support library com.otech.yoda (served by no registry): a list adapter
 * that PullToRefreshController hands each page of rows to, with the params of the page.
 */
public interface DataAdapter<T> {
	void setData(List<T> data, Object params);
}
