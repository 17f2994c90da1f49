/*
 * Shows the personal center page: a title bar with a settings icon, the user's portrait and
 * account name, and entries for orders, bills, tickets, favorites, profile, password change and
 * logout. All entries share one UserCenterClickListener created in the constructor, which consults
 * the package-visible loggedIn flag. onResume reloads that flag from UserManager and redraws the
 * header. The LoginStateEvent handler redraws it when a login or logout succeeds.
 */
package com.evrovel.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.frame.UIFragment;
import com.common.util.ResourceUtil;
import com.evrovel.AppContext;
import com.evrovel.R;
import com.evrovel.activity.MainActivity;
import com.evrovel.event.LoginStateEvent;
import com.evrovel.manager.UserManager;
import com.evrovel.util.ImageLoader;
import llib.frame.BaseFrame;
import llib.activity.TitleBar;

/**
 * 个人中心  包含判断当前是否登录状态
 */
public final class UserCenterFragment extends UIFragment {
    
    /**
     * 头像、账号
     */
	private ImageView portraitView;
	private TextView portraitNameText;
    private TextView accountText;
    /**
     *  钱包
     */
    private TextView purseText;
    private RelativeLayout chargeLayout;
    /**
     * 订单、账单、购票
     */
    private RelativeLayout orderLayout;
    private RelativeLayout billLayout;
    private RelativeLayout buyTicketLayout;
    /**
     * 个人资料、修改密码、收藏、退出、我的票、登录
     */
    private RelativeLayout personalLayout;
    private RelativeLayout editPswLayout;
    private RelativeLayout favoriteLayout;
    private RelativeLayout logoutLayout;
    private Button ticketButton;
    private Button loginButton;
    private Button logoutButton;
    /**
     * 登录,退出布局
     */
    private View loginLayout;
    private View logoutViewLayout;
    private TitleBar pageFrame;
    
    /**
     * 是否登录
     */
    boolean loggedIn = false; 
    /**
     * Set in createContentView; the event handler and onResume read the user's account and image
     * through it, so they need the content view created first.
     */
    private UserManager userManager;
    /**
     * Assigned by UserCenterClickListener when the buy-ticket entry is tapped.
     */
    MainActivity mainActivity;

    /**
     * One instance handles every registered view; it is built in the constructor so it exists
     * before createContentView attaches it.
     */
    View.OnClickListener clickListener;
    
    public UserCenterFragment() {
        super();
        clickListener = new UserCenterClickListener(this);
    }
    
    /**
     * 设置头像
     * @param path
     */
    private void loadPortrait(final String path) {
        // A null or empty path leaves the current portrait image unchanged.
        if (path != null && !path.equals("")) {
        	ImageLoader.display(AppContext.getInstance(), portraitView, path);
        }
    }
    
    @Override
    public final BaseFrame createContentView() {
        // The settings drawable and SettingClickListener become the title bar's action, which
        // opens SettingActivity.
        pageFrame = new TitleBar(this.activity, "个人中心", ResourceUtil.getDrawable(this.activity, R.drawable.sz_1),  new SettingClickListener(this));
        pageFrame.inflateLayout(R.layout.fragment_userinfo);
        userManager = UserManager.getInstance();
        
        // Every id below must exist in fragment_userinfo: findViewById returns null otherwise, and
        // the setOnClickListener calls below would throw.
        logoutViewLayout = pageFrame.frame.findViewById(R.id.llLogoutView);
        loginLayout = pageFrame.frame.findViewById(R.id.llLoginView);
        chargeLayout = (RelativeLayout) pageFrame.frame.findViewById(R.id.llCharge);
        billLayout = (RelativeLayout) pageFrame.frame.findViewById(R.id.llBill);
        buyTicketLayout = (RelativeLayout) pageFrame.frame.findViewById(R.id.llBuyTicket);
        accountText = (TextView) pageFrame.frame.findViewById(R.id.tvAccount);
        orderLayout = (RelativeLayout) pageFrame.frame.findViewById(R.id.llOrder);
        personalLayout = (RelativeLayout) pageFrame.frame.findViewById(R.id.llPersonal);
        ticketButton = (Button) pageFrame.frame.findViewById(R.id.btnTicket);
        editPswLayout = (RelativeLayout) pageFrame.frame.findViewById(R.id.llEditPsw);
        purseText = (TextView) pageFrame.frame.findViewById(R.id.tvPurse);
        logoutLayout = (RelativeLayout) pageFrame.frame.findViewById(R.id.llLogout);
        favoriteLayout = (RelativeLayout)pageFrame.frame.findViewById(R.id.llfavorite);
        loginButton = (Button) pageFrame.frame.findViewById(R.id.btnLogin);
        logoutButton = (Button) pageFrame.frame.findViewById(R.id.btnLogout);
        portraitView = (ImageView) pageFrame.frame.findViewById(R.id.portrait);
        portraitNameText = (TextView) pageFrame.frame.findViewById(R.id.portrait_text);
        chargeLayout.setOnClickListener(clickListener);
        editPswLayout.setOnClickListener(clickListener);
        orderLayout.setOnClickListener(clickListener);
        ticketButton.setOnClickListener(clickListener);
        logoutLayout.setOnClickListener(clickListener);
        logoutButton.setOnClickListener(clickListener);
        loginButton.setOnClickListener(clickListener);
        buyTicketLayout.setOnClickListener(clickListener);
        billLayout.setOnClickListener(clickListener);
        favoriteLayout.setOnClickListener(clickListener);
        portraitView.setOnClickListener(clickListener);
        personalLayout.setOnClickListener(clickListener);
        pageFrame.hideLeftLayout();
        // Registration comes after every view is bound, so a LoginStateEvent can only arrive once
        // the handler's views exist.
        registerEventBus();
        return pageFrame;
    }

    public final void onEventMainThread(LoginStateEvent event) {
        // Only successful events change the header; the login branch reads the account and image
        // from UserManager.
        if (event.getType() == LoginStateEvent.LOGIN && event.isSuccess()) {
            logoutButton.setVisibility(View.VISIBLE);
            portraitNameText.setText(userManager.getUserInfo().getAccount());
            loadPortrait(userManager.getUserInfo().getUser_img());
        } else if (event.getType() == LoginStateEvent.LOGOUT && event.isSuccess()) {
        	// On logout the portrait goes back to the default drawable and the name to the login
        	// string.
        	logoutButton.setVisibility(View.GONE);
        	portraitView.setImageResource(R.drawable.tx);
        	portraitNameText.setText(this.getString(R.string.login));
        }
    }

	@Override
    public final void onResume() {
        super.onResume();
        // Re-reading the flag here keeps UserCenterClickListener in step with logins and logouts
        // made on other screens.
        loggedIn = UserManager.getInstance().isLoggedIn();
        if (loggedIn) {
            logoutButton.setVisibility(View.VISIBLE);
            portraitNameText.setText(userManager.getUserInfo().getAccount());
            loadPortrait(userManager.getUserInfo().getUser_img());
        } else {
        	// This branch does not reset the portrait image; only the LOGOUT event handler does.
        	logoutButton.setVisibility(View.GONE);
        	portraitNameText.setText(this.getString(R.string.login));
        }
    }
    
}
