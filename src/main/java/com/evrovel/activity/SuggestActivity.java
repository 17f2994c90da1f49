/*
 * Shows the feedback form: a suggestion box, a contact box and a submit button, each wired to its
 * own listener class that holds this activity. All lookups and wiring happen in createContentView
 * through the title bar's frame. suggestTextContent and suggestContactContent are package fields
 * that start null and are not set here.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.common.frame.UIActivity;
import com.evrovel.R;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

public class SuggestActivity extends UIActivity {
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, SuggestActivity.class);
		activity.startActivity(intent);
	}

	private TitleBar frame;
	EditText suggestText;
	EditText suggestContact;
	String suggestTextContent;
	String suggestContactContent;
	private Button submitButton;

	@Override
	public final BaseFrame createContentView() {
		frame = new TitleBar(activity,
				getString(R.string.activity_suggest_title), "");
		frame.inflateLayout(R.layout.activity_suggest);
		// Views are found on frame.frame rather than on the activity, since they are wired while
		// the content view is still being built.
		suggestText = (EditText) frame.frame.findViewById(R.id.suggest_txt);
		suggestText.setOnClickListener(new SuggestTextClickListener(this));
		suggestContact = (EditText) frame.frame
				.findViewById(R.id.suggest_contect);
		suggestContact.setOnClickListener(new SuggestContactClickListener(this));
		submitButton = (Button) frame.frame.findViewById(R.id.submit);
		submitButton.setOnClickListener(new SuggestSubmitClickListener(this));
		return frame;
	}

}
