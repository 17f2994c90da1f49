/*
 * Sends the feedback form. It shows a loading dialog, joins the suggestion and contact fields into
 * one memo, adds the current user's account and id, and runs a SubmitSuggestRequest whose callback
 * closes the dialog.
 */
package com.evrovel.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.evrovel.api.SubmitSuggestRequest;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

final class SuggestSubmitClickListener
        implements View.OnClickListener {

    final SuggestActivity activity;

    SuggestSubmitClickListener(SuggestActivity suggestActivity) {
        activity = suggestActivity;
    }

    @Override
    public final void onClick(View view) {
        ProgressDialog progressDialog = LoadingDialogs.create(activity.activity);
        progressDialog.show();
        StringBuilder builder = new StringBuilder();
        // Both fields are trimmed and joined with a dash. "slow" and "123" give "slow-123", and
        // two empty fields give "-".
        activity.suggestTextContent = builder.append(activity.suggestText.getText().toString().trim()).append("-").append(activity.suggestContact.getText().toString().trim()).toString();
        Map<String, String> params = new HashMap<>();
        UserManager.getInstance();
        // getCurrentUser's result is dereferenced, so it must return a user here.
        params.put("app_user", UserManager.getCurrentUser().getAccount());
        UserManager.getInstance();
        params.put("user_id", UserManager.getCurrentUser().getUserId());
        params.put("memo", activity.suggestTextContent);
        (new SubmitSuggestRequest(new SuggestSubmitCallback(this, progressDialog), activity.activity, params)).execute();
    }
}
