/*
 * Login form for a mobile number and password. onCreate registers for events, restores the
 * remember-me checkbox, fills in the saved account when it is checked, and attaches listeners for
 * register, forgot password, login and remember-me. login sends the account and encrypted password
 * with a loading dialog passed to its callback. The screen closes itself when a successful login
 * event arrives.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.common.frame.UIActivity;
import com.common.util.ValidateUtils;
import com.evrovel.R;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;
import com.evrovel.event.LoginStateEvent;
import com.evrovel.manager.UserManager;
import com.evrovel.api.LoginRequest;
import com.evrovel.util.EncryptUtils;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends UIActivity {
    private TitleBar titleBar;
    EditText accountInput;
    EditText pswInput;
    private Button registerButton;
    private Button forgetPswButton;
    private Button loginButton;
    private LinearLayout rememberMeLayout;
    CheckBox rememberMeCheckBox;
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Toasts and returns false unless the account is a valid mobile number.
     */
    static boolean validateAccount(LoginActivity activity) {
        boolean valid;
        if (!ValidateUtils.isMobile(activity.accountInput.getText().toString())) {
            ToastUtil.show("请输入正确的手机号码");
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    static void login(LoginActivity activity) {
        ProgressDialog dialog = LoadingDialogs.create(activity.activity);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("app_user", "" + activity.accountInput.getText());
        // The password is trimmed before it is encrypted, so spaces typed at either end are
        // dropped.
        map.put("pass_word", EncryptUtils.encrypt(activity.pswInput.getText().toString().trim()));
        new LoginRequest(new LoginResultCallback(activity, dialog), activity.activity, map).execute();
    }

    @Override
    public final BaseFrame createContentView() {
        titleBar = new TitleBar(activity, "", "");
        titleBar.inflateLayout(R.layout.activity_login);
        return titleBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering is what lets onEventMainThread receive LoginStateEvent.
        registerEventBus();

        accountInput = (EditText)findViewById(R.id.etAccount);
        pswInput = (EditText)findViewById(R.id.etPsw);
        registerButton = (Button)findViewById(R.id.btnRegister);
        forgetPswButton = (Button)findViewById(R.id.btnForgetPsw);
        loginButton = (Button)findViewById(R.id.btnLogin);
        rememberMeLayout = (LinearLayout)findViewById(R.id.llRememberMe);
        rememberMeLayout.setOnClickListener(clickListener);
        rememberMeCheckBox = (CheckBox)findViewById(R.id.chxRememberMe);
        // The saved state is restored before the change listener is attached below, so restoring
        // it does not fire RememberMeCheckedListener.
        rememberMeCheckBox.setChecked(UserManager.getInstance().isRememberMe());
        if(rememberMeCheckBox.isChecked()){
            accountInput.setText(UserManager.getInstance().getUser().getAccount());
        }
        rememberMeCheckBox.setOnCheckedChangeListener(new RememberMeCheckedListener(this));

        // The string resources hold markup, and Html.fromHtml renders it on the buttons.
        registerButton.setText(Html.fromHtml(getString(R.string.register)));
        forgetPswButton.setText(Html.fromHtml(getString(R.string.forget_psw)));
        registerButton.setOnClickListener(new LoginRegisterClickListener(this));
        forgetPswButton.setOnClickListener(new LoginForgetPswClickListener(this));
        loginButton.setOnClickListener(new LoginSubmitClickListener(this));
    }

    public void onEventMainThread(LoginStateEvent loginStateEvent) {
        // Only a successful LOGIN event closes the screen; failures and other event types are
        // ignored.
        if (loginStateEvent.getType() == LoginStateEvent.LOGIN && loginStateEvent.isSuccess()) {
            this.finish();
        }
    }

    /**
     * Created at construction, before onCreate attaches it to the remember-me row.
     */
    View.OnClickListener clickListener = new RememberMeClickListener(this);
}
