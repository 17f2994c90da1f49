/*
 * Edits the user's profile. onCreate reads a UserDetails object from the intent, pre-fills the
 * text fields from it and wires the confirm button. submitUserInfo sends the edited values in an
 * update request, and the result goes to UserInfoEditCallback together with the shown progress
 * dialog.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.common.frame.UIActivity;
import com.evrovel.R;
import com.evrovel.bean.UserDetails;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.api.UpdateMemberRequest;
import com.evrovel.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

public class UserInfoEditActivity extends UIActivity {
	private TitleBar frame;
	private UserDetails userDetails;
	EditText nameEdit;
	EditText emailEdit;
	EditText accountEdit;
	private EditText idEdit;
	EditText genderEdit;
	private Button confirmButton;

	/**
	 * 提交修改后的个人资料。
	 */
	static void submitUserInfo(UserInfoEditActivity activity) {
		// The dialog is shown before sending, and the callback receives the only reference to it.
		ProgressDialog dialog = LoadingDialogs.create(activity.activity);
		dialog.show();
		Map<String, String> paramsMap = new HashMap<String, String>();
		// token carries the current user's code and member carries the user id, so a current user
		// must exist.
		paramsMap.put("token", UserManager.getCurrentUser().getCode() + "");
		paramsMap.put("member", UserManager.getCurrentUser().getUserId() + "");
		// Appending "" turns each field's text into a String. The ID field is filled in onCreate
		// but is never sent.
		paramsMap.put("name", activity.nameEdit.getText() + "");
		paramsMap.put("phone", activity.accountEdit.getText() + "");
		paramsMap.put("gender", activity.genderEdit.getText() + "");
		paramsMap.put("email", activity.emailEdit.getText() + "");
		new UpdateMemberRequest(new UserInfoEditCallback(activity, dialog),
				activity.activity, paramsMap).send();
	}

	@Override
	public final BaseFrame createContentView() {
		frame = new TitleBar(activity,
				"个人资料","");
		frame.inflateLayout(R.layout.activity_userinfo_edit);
		return frame;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A failed read or cast is printed and leaves userDetails null, so the fields start empty.
		try {
			this.userDetails = (UserDetails) getIntent().getSerializableExtra(
					"ser_key_user_details");
		} catch (Exception e) {
			e.printStackTrace();
		}
		nameEdit = (EditText) findViewById(R.id.etRealName);
		idEdit = (EditText) findViewById(R.id.etID);
		accountEdit = (EditText) findViewById(R.id.etAccount);
		emailEdit = (EditText) findViewById(R.id.etEmai);
		genderEdit = (EditText) findViewById(R.id.etSex);
		confirmButton = (Button) findViewById(R.id.btnConfirm);
		confirmButton.setOnClickListener(new UserInfoEditClickListener(this));
		if (this.userDetails != null) {
			// Concatenating "" turns a null detail into the visible text null.
			nameEdit.setText(userDetails.getName() + "");
			idEdit.setText(userDetails.getIdentify_card() + "");
			accountEdit.setText(userDetails.getPhone() + "");
			emailEdit.setText(userDetails.getEmail() + "");
			genderEdit.setText(userDetails.getGender() + "");
		}

	}
}
