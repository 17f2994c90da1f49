/*
 * Single click handler shared by the tappable views of UserCenterFragment, dispatching on the view
 * id. Most entries check the fragment's loggedIn flag and open LoginActivity instead of their
 * target screen when it is false. The logout entries instead open a confirmation dialog whose
 * buttons are LogoutConfirmListener and LogoutCancelListener.
 */
package com.evrovel.mine;

import android.app.AlertDialog;
import android.view.View;

import com.evrovel.R;
import com.evrovel.activity.BillManagerActivity;
import com.evrovel.activity.FavoriteActivity;
import com.evrovel.activity.LoginActivity;
import com.evrovel.activity.MainActivity;
import com.evrovel.activity.ModifyPswActivity;
import com.evrovel.activity.OrderManagerActivity;
import com.evrovel.activity.PersonalInformationActivity;
import com.evrovel.activity.TicketListActivity;

final class UserCenterClickListener implements View.OnClickListener {

	/**
	 * Read for loggedIn and activity on every click; loggedIn is set in onResume and cleared by
	 * LogoutCallback.
	 */
	final UserCenterFragment owner;
	
	UserCenterClickListener(final UserCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Ids without a case fall through the switch with no effect.
        switch (view.getId()) {
	        // The login button and the portrait share one case: when logged out it opens the login
	        // screen, and when logged in it opens personal information.
	        case R.id.btnLogin: //登录
	        case R.id.portrait: //头像
	        	if(!owner.loggedIn){
	        		LoginActivity.start(this.owner.activity);
	        		return;
	        	}
	        	PersonalInformationActivity.start(owner.activity);
	        	break;
	        case R.id.llBuyTicket:
	        	if(!owner.loggedIn){
	        		LoginActivity.start(this.owner.activity);
	        		return;
	        	}else{
	        		// The host must be a MainActivity or this cast throws ClassCastException; tab
	        		// 0 is then selected and no activity is started.
	        		owner.mainActivity = (MainActivity)owner.getActivity();
	        		owner.mainActivity.selectTab(0);
	        		return;
	        	}
	        case R.id.llOrder://订单
            	if (!owner.loggedIn) {
            		LoginActivity.start(owner.activity);
                    return;
                }
                OrderManagerActivity.launch(owner.activity);
                break;
            case R.id.llfavorite://我的收藏
            	if (!owner.loggedIn) {
            		LoginActivity.start(owner.activity);
                    return;
                }
            	FavoriteActivity. start(owner.activity);
                break;
            case R.id.llBill: //账单
            	if (!owner.loggedIn) {
            		LoginActivity.start(owner.activity);
                    return;
                }
                BillManagerActivity.launch(owner.activity);
                break;
            case R.id.llPersonal: //个人资料
            	if (!owner.loggedIn) {
            		LoginActivity.start(owner.activity);
                    return;
                }
                PersonalInformationActivity.start(owner.activity);
                break;
            case R.id.llEditPsw: // 修改密码
            	if (!owner.loggedIn) {
            		LoginActivity.start(owner.activity);
                    return;
                }
                ModifyPswActivity.launch(owner.activity);
                break;
            // Logout asks for confirmation without checking loggedIn; the request itself is sent
            // from LogoutConfirmListener.
            case R.id.llLogout://退出登录
            case R.id.btnLogout:
            	new AlertDialog.Builder(owner.activity)
				.setTitle("确认退出登陆?")
				.setPositiveButton("确定", new LogoutConfirmListener(this))
				.setNegativeButton("取消", new LogoutCancelListener(this))
				.create()
				.show();
            	break;
            case R.id.btnTicket: //我的订票
            	if (!owner.loggedIn) {
            		LoginActivity.start(owner.activity);
                    return;
                }
                TicketListActivity.start(owner.activity);
                break;
        }
    }
}
