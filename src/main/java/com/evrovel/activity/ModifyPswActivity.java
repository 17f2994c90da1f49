/*
 * Lets the signed-in user change the password. onCreate finds the three inputs and gives the
 * confirm button its click listener. isFormValid checks the fields in a fixed order and toasts
 * only the first problem it finds. modifyPassword shows a loading dialog that cannot be cancelled
 * and sends the account, the user id and both passwords to ModifyPasswordRequest; each password is
 * trimmed and passed through EncryptUtils.encrypt. The request's callback also gets the dialog.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.common.frame.UIActivity;
import com.evrovel.R;
import com.evrovel.api.ModifyPasswordRequest;
import com.evrovel.component.LoadingDialogs;
import com.evrovel.component.ToastUtil;
import com.evrovel.manager.UserManager;
import com.evrovel.util.EncryptUtils;

import llib.frame.BaseFrame;
import llib.activity.TitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码界面
 */
public class ModifyPswActivity extends UIActivity {
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ModifyPswActivity.class));
    }
    private TitleBar titleBar;

    /**
     * These fields are package-private, and the static helpers read them through their activity
     * argument.
     */
    EditText oldPswInput;
    EditText newPswInput;
    EditText confirmPswInput;
    private Button confirmButton;

    /**
     * 校验表单：原密码不为空，新密码不少于6位且两次输入一致
     */
    static boolean isFormValid(ModifyPswActivity activity) {
        // The new password is trimmed before the length test, so "  abc12  " counts as 5
        // characters and fails.
        String newPsw = activity.newPswInput.getText().toString().trim();
        if (activity.oldPswInput.getText().toString().trim().length() == 0) {
            ToastUtil.show("请输入原密码");
            return false;
        }
        if (newPsw.length() < 6) {
            ToastUtil.show("请输入正确的密码");
            return false;
        }
        // Both entries are trimmed before the comparison, so two entries that differ only in their
        // outer spaces still match.
        if (!newPsw.equals(activity.confirmPswInput.getText().toString().trim())) {
            ToastUtil.show("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * The account and user id come from UserManager's current user at call time. The password
     * texts are read and trimmed again here rather than taken from the validation step.
     */
    static void modifyPassword(ModifyPswActivity activity) {
        ProgressDialog dialog = LoadingDialogs.create(activity.activity);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("app_user", UserManager.getInstance().getCurrentUser().getAccount());
        map.put("user_id", UserManager.getInstance().getCurrentUser().getUserId());
        map.put("old_pass_word", EncryptUtils.encrypt(activity.oldPswInput.getText().toString().trim()));
        map.put("pass_word", EncryptUtils.encrypt(activity.newPswInput.getText().toString().trim()));
        new ModifyPasswordRequest(new ModifyPswCallback(activity, dialog), activity.activity, map).execute();
    }

    @Override
    public final BaseFrame createContentView() {
        titleBar = new TitleBar(activity, "修改密码", "");
        titleBar.inflateLayout(R.layout.activity_modifypsw);
        return titleBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        oldPswInput = (EditText)findViewById(R.id.etOldPsw);
        newPswInput = (EditText)findViewById(R.id.etNewPsw);
        confirmPswInput = (EditText)findViewById(R.id.etConfirmPsw);
        confirmButton = (Button)findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(new ConfirmPswClickListener(this));
    }
}
