package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class ConfirmPswClickListener implements View.OnClickListener
{
	final ModifyPswActivity activity;
	
	ConfirmPswClickListener(ModifyPswActivity paramModifyPswActivity)
	{
      super();
      this.activity = paramModifyPswActivity;
	}
	
	@Override
	public final void onClick(View paramView)
	{
      switch (paramView.getId()) {
      case R.id.btnConfirm:
        if (ModifyPswActivity.isFormValid(this.activity)) {
          ModifyPswActivity.modifyPassword(this.activity);
        }
        break;
      default:
        break;
      }
	}
}
