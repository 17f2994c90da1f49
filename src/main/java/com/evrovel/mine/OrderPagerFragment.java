/*
 * Shows the order management screen as three tabs, or a login prompt in their place when no user
 * is logged in. getPages registers for events, builds the tabs for booked, paid and complete
 * orders, records their fragments and applies the current login state. refreshLoginState switches
 * between the pager with its tab strip and an inflated login layout. Login and logout events
 * received on the main thread call back into it.
 */
package com.evrovel.mine;

import android.view.View;
import android.widget.Button;

import com.common.frame.TabViewFragment;
import com.common.frame.UIFragment;
import com.evrovel.R;
import com.evrovel.activity.OrderStatus;
import com.evrovel.event.LoginStateEvent;
import com.evrovel.event.PaymentEvent;
import com.evrovel.manager.UserManager;
import llib.frame.pager.tabs.PagerPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OrderPagerFragment extends TabViewFragment {

    /**
     * Filled in getPages; refreshLoginState and the event handlers iterate it, so getPages must
     * have run before they do.
     */
    private List<UIFragment> tabFragments;

    private Button loginButton;
    private View loginView;

    /**
     * Removes any earlier login layout before inflating a new one, so the frame holds at most one
     * copy. Inflating with attachToRoot false and then calling addView gives the view the frame's
     * layout params while attaching it exactly once.
     */
    private View createLoginView() {
        if (loginView != null) {
            tabHolder.frame.removeView(loginView);
        }
        loginView = activity.getLayoutInflater().inflate(R.layout.layout_userinfo_logout, tabHolder.frame, false);
        tabHolder.frame.addView(loginView);
        loginButton = (Button) loginView.findViewById(R.id.btnLogin);
        loginButton.setOnClickListener(new OrderLoginClickListener(this));
        return loginView;
    }

    /**
     * Logged in shows the pager and tab strip; logged out hides both behind the login layout.
     */
    private void refreshLoginState() {
    	if (UserManager.getInstance().isLoggedIn()) {
            // The login layout is only detached here; the field still points to it.
            if (this.loginView != null) {
            	this.tabHolder.frame.removeView(this.loginView);
            }
            super.viewPager.setVisibility(View.VISIBLE);
            super.tabStrip.setVisibility(View.VISIBLE);
            Iterator<UIFragment> iterator = this.tabFragments.iterator();
            while (iterator.hasNext()) {
            	iterator.next();
            }
        } else {
            // Each logged-out refresh inflates a fresh login layout, replacing the one built
            // earlier in getPages.
            loginView = this.createLoginView();
            this.loginView.setVisibility(View.VISIBLE);
            super.viewPager.setVisibility(View.GONE);
            super.tabStrip.setVisibility(View.GONE);
        }
    }

    @Override
    protected final List<PagerPage> getPages() {
        registerEventBus();
    	// Tab order is booked, paid, complete; each tab's fragment receives its OrderStatus
    	// through newInstance.
    	PagerPage bookedPage = new PagerPage(
    			ProcessingOrdersFragment.newInstance(OrderStatus.booked), "已订票");
        PagerPage unpaidPage = new PagerPage(
        		OrderListFragment.newInstance(OrderStatus.paid), "待付款");
        PagerPage completedPage = new PagerPage(
        		PaidOrdersFragment.newInstance(OrderStatus.complete), "已完成");
        ArrayList<PagerPage> pagerPages = new ArrayList<PagerPage>();
        pagerPages.add(bookedPage);
        pagerPages.add(unpaidPage);
        pagerPages.add(completedPage);

        tabFragments = new ArrayList<UIFragment>();
        
        tabFragments.add((ProcessingOrdersFragment) bookedPage.fragment);
        tabFragments.add((OrderListFragment) unpaidPage.fragment);
        tabFragments.add((PaidOrdersFragment) completedPage.fragment);
        
        // createLoginView runs before refreshLoginState, which removes the layout when logged in
        // or replaces it when logged out; tabHolder.refresh follows the visibility change.
        createLoginView();
        refreshLoginState();
        super.tabHolder.refresh();
        return pagerPages;
    }
    
    @Override
    protected final String getTitle() {
        return "订单管理";
    }
    
    public final void onEventMainThread(LoginStateEvent event) {
        if (event.getType() == LoginStateEvent.LOGIN && event.isSuccess()) {
            refreshLoginState();
            Iterator<UIFragment> iterator = this.tabFragments.iterator();
            while (iterator.hasNext()) {
            	iterator.next();
            }
        } else if (event.getType() == LoginStateEvent.LOGOUT && event.isSuccess()) {
            refreshLoginState();
        }
    }
    
    public final void onEventMainThread(PaymentEvent event) {
        if (event.getType() == PaymentEvent.PAID && event.isSuccess()) {
        	Iterator<UIFragment> iterator = this.tabFragments.iterator();
            while (iterator.hasNext()) {
            	iterator.next();
            }
        }
    }
    
    /**
     * The pager scroll and selection callbacks do nothing.
     */
    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }
    
    @Override
    public final void onPageSelected(final int position) {
    	
    }
    
}
