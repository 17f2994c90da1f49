/*
 * Password reset screen: the user asks for a verification code for their phone number, then sends
 * the code with a new password entered twice. Both buttons share one ForgetPswClickListener. The
 * static helpers take the activity and read its package-visible fields, so listener and callback
 * classes in the package can call them. Each request shows a loading dialog and passes it, with
 * the activity, to its callback.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.common.frame.UIActivity;
import com.common.util.ValidateUtils;
import com.evrovel.R;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;
import com.evrovel.api.FindPasswordRequest;
import com.evrovel.api.SendRandomCodeRequest;
import com.evrovel.util.EncryptUtils;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class ForgetPswActivity extends UIActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPswActivity.class));
    }
    private TitleBar titleBar;

    EditText accountInput;
    EditText checkNumberInput;
    private Button checkNumberButton;
    private EditText newPswInput;
    EditText confirmPswInput;
    private Button confirmButton;

    /**
     * Shows a toast and returns false when the account is not a valid mobile number.
     */
    static boolean validateAccount(ForgetPswActivity activity) {
        boolean valid;
        if (!ValidateUtils.isMobile(activity.accountInput.getText().toString())) {
            ToastUtil.show("请输入正确的手机号码");
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    static void requestValidateCode(ForgetPswActivity activity) {
        ProgressDialog dialog = LoadingDialogs.create(activity.activity);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        // Prefixing "" turns the Editable into a String; the number is sent untrimmed.
        map.put("app_user", "" + activity.accountInput.getText());
        new SendRandomCodeRequest(new ForgetPswCodeCallback(activity, dialog), activity.activity, map).execute();
    }

    /**
     * Checks run in order (phone number, non-empty new password, matching confirmation), and the
     * first failure shows its toast and stops. The passwords are compared after trimming, so "abc"
     * and "abc " count as equal.
     */
    static boolean validateAccountBeforeReset(ForgetPswActivity activity) {
        boolean valid;
        String newPsw = activity.newPswInput.getText().toString().trim();
        if (!ValidateUtils.isMobile(activity.accountInput.getText().toString())) {
            ToastUtil.show("请输入正确的手机号码");
            valid = false;
        } else if (newPsw.length() == 0) {
            ToastUtil.show("请输入正确的密码");
            valid = false;
        } else if (!newPsw.equals(activity.confirmPswInput.getText().toString().trim())) {
            ToastUtil.show("两次输入的密码不一致");
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    static void resetPassword(ForgetPswActivity activity) {
        ProgressDialog dialog = LoadingDialogs.create(activity.activity);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("device_type", "12");
        map.put("app_user", "" + activity.accountInput.getText());
        // The confirmation field is sent, which after validation equals the trimmed new password;
        // it is encrypted before sending.
        map.put("pass_word", EncryptUtils.encrypt(activity.confirmPswInput.getText().toString().trim()));
        map.put("validateCode", "" + activity.checkNumberInput.getText());
        new FindPasswordRequest(new ForgetPswResultListener(activity, dialog), activity.activity, map).execute();
    }

    @Override
    public final BaseFrame createContentView() {
        titleBar = new TitleBar(activity, "", "");
        titleBar.inflateLayout(R.layout.activity_forgetpsw);
        return titleBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkNumberInput = (EditText)findViewById(R.id.etCheckNumber);
        newPswInput = (EditText)findViewById(R.id.etNewPsw);
        accountInput = (EditText)findViewById(R.id.etAccount);
        confirmPswInput = (EditText)findViewById(R.id.etConfirmPsw);
        checkNumberButton = (Button)findViewById(R.id.btnCheckNumber);
        confirmButton = (Button)findViewById(R.id.btnConfirm);

        checkNumberButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        // Sets the code field's keyboard to the phone type.
        checkNumberInput.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * A field initializer runs at construction, before onCreate, so the listener exists when it is
     * attached to the buttons.
     */
    View.OnClickListener clickListener = new ForgetPswClickListener(this);
}
