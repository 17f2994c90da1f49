package com.vt.vtpaylib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evrovel.activity.OrdersTestSupport;
import com.vt.vtpaylib.activity.AllPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment library's error path. */
@RunWith(RobolectricTestRunner.class)
public class PayLibraryTest extends OrdersTestSupport {

	@Test
	public void aTnTheServerDoesNotKnowEndsThePaymentAsFailed() throws Exception {
		AllPayActivity pay = open(AllPayActivity.class,
				new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AllPayActivity.class).putExtra("tn", "0"));
		idleUntil(pay::isFinishing);
		assertEquals(200, shadowOf(pay).getResultCode());
		assertEquals("fail", shadowOf(pay).getResultIntent().getStringExtra("pay_result"));
	}
}
