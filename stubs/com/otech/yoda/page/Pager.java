package com.otech.yoda.page;

/**
 * Stand-in for the maker's support library com.otech.yoda (served by no registry): the paging
 * state that PullToRefreshController keeps and hands to each DataSource. Pages count from 1.
 */
public class Pager {

	public static final int DEFAULT_PAGE_SIZE = 10;

	public int pageIndex = 1;
	public int pageSize = DEFAULT_PAGE_SIZE;
	/** Passed on to DataAdapter.setData with each page. */
	public Object params;

	public Pager(byte unused) {
	}

	public void reset() {
		pageIndex = 1;
	}

	public void nextPage() {
		pageIndex++;
	}
}
