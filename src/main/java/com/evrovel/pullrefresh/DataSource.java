/*
 * Lets the controller read cached items, store new ones and receive paging state.
 */
package com.evrovel.pullrefresh;

import java.util.List;

public interface DataSource<T> {

	List<T> getData();

	void    updateData(List<T> list);

	void    updatePager(com.otech.yoda.page.Pager pager);
}
