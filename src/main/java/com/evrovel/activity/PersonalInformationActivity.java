/*
 * Shows and edits the current user's profile (account, name, gender, ID number, email and avatar),
 * starting from the user cached in UserManager. onCreate fills the fields from that cached user.
 * When a user id is present, it also sends a QueryUserRequest whose UserInfoCallback gets the
 * activity and a loading dialog. The title bar's right button leads to submitUserInfo, which packs
 * the edited fields into an UpdateUserRequest. Tapping the gender row leads to showGenderDialog,
 * which stores the dialog views and gender list in this activity's fields and hands the activity
 * to each dialog listener. Avatar results pass through ImageHelper and come back through
 * onUploadFinish.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.frame.UIActivity;
import com.evrovel.R;
import com.evrovel.bean.User;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.WheelDialog;
import com.evrovel.component.WheelView;
import com.evrovel.api.QueryUserRequest;
import com.evrovel.api.UpdateUserRequest;
import com.evrovel.manager.UserManager;
import com.evrovel.util.ImageHelper;
import com.evrovel.util.ImageLoader;
import com.evrovel.util.UploadListener;
import llib.activity.TitleBar;
import llib.frame.BaseFrame;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息界面
 * 
 */
public class PersonalInformationActivity extends UIActivity implements UploadListener {
	private TitleBar titleBar;

	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	
	private ImageView avatarView;
	private FrameLayout avatarRow;
	private TextView accountText;
	/**
	 * Package-visible so that the static helpers below, and listener classes given this activity,
	 * can reach the form fields.
	 */
	EditText nameEdit;
	TextView genderText;
	EditText identityEdit;
	EditText emailEdit;
	
	private ImageHelper imageHelper;
	/**
	 * Dialog state is filled in anew by each showGenderDialog call, so it holds the most recently
	 * opened dialog.
	 */
	View dialogView;
	Dialog dialog;
	RelativeLayout titleLayout;
	LinearLayout wheelOneLayout;
	TextView cancelButton;
	TextView okButton;
	WheelView wheelView;
	String[] genders;
	UserManager userManager;
	
	long lastTime=0;
	String selectedGender=null;

	/**
	 * Starts the screen with no extras; everything shown comes from UserManager and the server.
	 */
	public static void start(Activity pActivity) {
		Intent _Intent = new Intent(pActivity, PersonalInformationActivity.class);
		pActivity.startActivity(_Intent);
	}

	/**
	 * 弹出性别选择对话框
	 */
	static void showGenderDialog(PersonalInformationActivity activity, Context context) {
		// A fresh layout and WheelDialog are built on every call, and each one replaces the
		// previous references held in the activity.
		activity.dialogView = LayoutInflater.from(context).inflate(R.layout.wheel_view, null);
		activity.titleLayout = (RelativeLayout) activity.dialogView.findViewById(R.id.title_layout);
		activity.wheelOneLayout = (LinearLayout) activity.dialogView.findViewById(R.id.wheel_one_view_layout);
		// The one-wheel section and the title bar of the shared wheel layout are made visible
		// explicitly before the dialog is built around it.
		activity.wheelOneLayout.setVisibility(View.VISIBLE);
		activity.titleLayout.setVisibility(View.VISIBLE);
		activity.dialog = new WheelDialog(context, activity.dialogView);
		// Each comma-separated item of the string resource becomes one wheel entry, in resource
		// order.
		activity.genders = context.getResources().getString(R.string.gender_male_female).split(",");
		activity.wheelView = (WheelView) activity.dialogView.findViewById(R.id.wheel_view_wv);
		activity.wheelView.setOffset(1);
		activity.wheelView.setItems(Arrays.asList(activity.genders));
		activity.wheelView.setSeletion(1);
		// The wheel listener and both button listeners receive the activity, so they read the
		// wheel and gender state through its fields.
		activity.wheelView.setOnWheelViewListener(new SelectionDialogListener(activity));
		activity.cancelButton = (TextView) activity.dialogView.findViewById(R.id.cancelDialog);
		activity.cancelButton.setOnClickListener(new DismissClickListener(activity));
		activity.okButton = (TextView) activity.dialogView.findViewById(R.id.okDialog);
		activity.okButton.setOnClickListener(new ConfirmSelectionClickListener(activity));
		activity.dialog.show();
	}

	/**
	 * 提交个人信息
	 */
	static void submitUserInfo(PersonalInformationActivity activity) {
		// Requires a current user in UserManager; account and user id come from it, and the other
		// values come from the trimmed form text.
		Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("app_user", activity.userManager.getCurrentUser().getAccount());
		requestMap.put("user_id", activity.userManager.getCurrentUser().getUserId());
		requestMap.put("email", activity.emailEdit.getText().toString().trim());
		requestMap.put("user_name", activity.nameEdit.getText().toString().trim());
		// Gender is sent as "1" only when the shown text equals R.string.man; a women label or an
		// empty gender both send "0".
		requestMap.put("sex", activity.getString(R.string.man).equals(activity.genderText.getText().toString().trim()) ? "1" : "0");
		requestMap.put("idcard", activity.identityEdit.getText().toString().trim());
		// The outcome of the update is handled in SaveInfoCallback.
		new UpdateUserRequest(new SaveInfoCallback(activity), activity.activity, requestMap).execute();
	}

	@Override
	public final BaseFrame createContentView() {
		// The right-hand title text is the submit label, and its click is the only route to
		// submitUserInfo shown here.
		titleBar = new TitleBar(activity, getString(R.string.activity_personal_information_title), activity.getResources().getString(R.string.submit));
		titleBar.inflateLayout(R.layout.activity_personal_information);
		titleBar.setRightClickListener(new SubmitClickListener(this));
		 preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		preferencesEditor = preferences.edit();
		return titleBar;
	}

	@Override
	public final void onUploadFinish(User pUser) {
		if (pUser != null) {
			// The upload result carries a relative image path, which is prefixed with the value
			// returned by BaseRequest.host to form a full URL.
			String url = com.common.network.BaseRequest.host("http://mpay.example/IAFCSystem/") + pUser.getUser_img();
			loadAvatar(url);
			UserManager mUserManager = UserManager.getInstance();
			// The cached user gets the full URL, so later screens reading UserManager see the new
			// avatar without a reload.
			User mUser = mUserManager.getCurrentUser();
			mUser.setUser_img(url);
			mUserManager = UserManager.getInstance();
			mUserManager.setCurrentUser(mUser);
		}
	}
	
	protected final void loadAvatar(String url) {
		// A null URL leaves the current avatar image unchanged.
		if (url != null) {
			ImageLoader.display(PersonalInformationActivity.this, avatarView, url);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from the image pick flow go to ImageHelper. It was registered with this activity
		// as its upload listener at the end of onCreate.
		if (imageHelper != null) {
			imageHelper.handleActivityResult(this, requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	 
		// Views are looked up after super.onCreate, which installs the frame from
		// createContentView.
		avatarView = (ImageView) activity.findViewById(R.id.avatarImageView);
		accountText = (TextView) activity.findViewById(R.id.user);
		nameEdit = (EditText) activity.findViewById(R.id.name);
		genderText = (TextView) activity.findViewById(R.id.gender);
		// The gender row reacts through ThrottleClickListener rather than opening the dialog
		// directly.
		genderText.setOnClickListener(new ThrottleClickListener(this));
		identityEdit = (EditText)  activity.findViewById(R.id.identity);
		emailEdit = (EditText)  activity.findViewById(R.id.email);
		
		identityEdit.addTextChangedListener(new IdCardWatcher(this));
		avatarRow = (FrameLayout)activity.findViewById(R.id.avatarRow);
		avatarRow.setOnClickListener(new AvatarRowClickListener(this));
		 
		userManager = UserManager.getInstance();
		// An empty account also resets the avatar to the default drawable.
		String name = UserManager.getCurrentUser().getAccount();
		if(name != null && !name.equals("")){
			accountText.setText(name);
		}else{
			accountText.setText("");
			avatarView.setImageResource(R.drawable.tx);
		}
		
		//注意这里是设置性别
		
		name = UserManager.getCurrentUser().getSex();
	 
		// The stored sex is trimmed first: "1" shows the man label, any other non-blank value
		// shows the women label, and null or blank shows nothing.
		if(name != null && !(name = name.trim()).equals("")){
			if(name.equals("1")){
			genderText.setText(getString(R.string.man));
			}else{
				genderText.setText(getString(R.string.women));	
			}
			
		}else{
			genderText.setText("");
		}
		
		// The local variable name is reused for each profile field in turn; each null or empty
		// value shows as an empty field.
		name = UserManager.getCurrentUser().getName();
		
		if(name != null && !name.equals("")){
			nameEdit.setText(name);
		}else{
			nameEdit.setText("");
		}
		
		name = UserManager.getCurrentUser().getIdcard();
		if(name != null && !name.equals("")){
			identityEdit.setText(name);
		}else{
			identityEdit.setText("");
		}
		
		
		name = UserManager.getCurrentUser().getEmail();
		if(name != null && !name.equals("")){
			emailEdit.setText(name);
		}else{
			emailEdit.setText("");
		}
		
		// The server query runs only when a non-empty user id exists, and its loading dialog is
		// handed to UserInfoCallback together with the activity.
		if(UserManager.getCurrentUser().getUserId()!=null&&!UserManager.getCurrentUser().getUserId().equals("")){
			   ProgressDialog proDialog = LoadingDialogs.create(activity);
			   proDialog.show();
			   Map<String, String> requestMap = new HashMap<String, String>();
			  
			   requestMap.put("user_id", UserManager.getCurrentUser().getUserId());
			   new QueryUserRequest(new UserInfoCallback(this, proDialog), activity, requestMap).execute();
			  }
		
		 
		
		 
		// ImageHelper is created last, after the avatar view it updates has been found.
		imageHelper = new ImageHelper(activity);
		imageHelper.setUploadListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
