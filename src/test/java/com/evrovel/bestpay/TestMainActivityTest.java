/*
 * Walks the bill payment path of TestMainActivity: it picks the bill option, fills in the amount
 * and bill type, and taps pay. It then runs the PaymentActivity that was started and hands its
 * result back to the screen by hand, because Robolectric does not pass results between activities
 * on its own.
 */
package com.evrovel.bestpay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.bestpay.app.PaymentActivity;
import com.evrovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestMainActivityTest {

	@Test
	public void billPaymentSendsTheFormAndShowsTheUnpaidAnswer() {
		TestMainActivity screen = Robolectric.buildActivity(TestMainActivity.class).setup().get();
		// Spinner item 1 shows the bill layout, and the idle lets the selection listener run.
		screen.payTypeSpinner.setSelection(1);
		shadowOf(screen.getMainLooper()).idle();
		assertEquals(View.VISIBLE, screen.billPayLayout.getVisibility());
		screen.amountInput.setText("2.50");
		screen.billTypeInput.setText("water");
		screen.findViewById(R.id.payBtnView).performClick();
		shadowOf(screen.getMainLooper()).idle();

		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(PaymentActivity.class.getName(), request.intent.getComponent().getClassName());
		PaymentActivity sdk = Robolectric.buildActivity(PaymentActivity.class, request.intent).setup().get();
		// Under Robolectric the payment screen ends with RESULT_CANCELED, which the screen reports
		// as "unpaid" followed by the entered amount.
		shadowOf(screen).receiveResult(request.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).getResultCode());
		assertEquals("unpaid 2.50", ShadowToast.getTextOfLatestToast());
		// paramsTable keeps the form values that were sent, keyed by upper-case names.
		assertEquals("water", screen.paramsTable.get("BILLTYPE"));
		assertEquals("YOUR_MERCHANT_ID", screen.paramsTable.get("MERCHANTID"));
	}
}
