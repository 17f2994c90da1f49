/*
 * Starts the password change only when the confirm button is clicked and the form passes
 * isFormValid; any other view, or invalid input, does nothing here.
 */
package com.evrovel.activity;

import android.view.View;

import com.evrovel.R;

final class ConfirmPswClickListener implements View.OnClickListener
{
	final ModifyPswActivity activity;
	
	ConfirmPswClickListener(ModifyPswActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
      switch (view.getId()) {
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
