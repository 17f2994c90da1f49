package com.vt.vtpaylib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evrovel.activity.OrdersTestSupport;
import com.vt.vtpaylib.activity.AllPayActivity;
import com.vt.vtpaylib.util.ParamUtils;
import com.vt.vtpaylib.util.ResultParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the payment library's answer rests on. */
@RunWith(RobolectricTestRunner.class)
public class PayLibraryTest extends OrdersTestSupport {

	@Test
	public void paramLookupsNestAndAMissingKeyIsEmpty() {
		String parameter = "{\"upacp\":{\"tn\":\"42\",\"mode\":\"00\"}}";
		assertEquals("42", ParamUtils.getValue(ParamUtils.getValue(parameter, "upacp"), "tn"));
		assertEquals("", ParamUtils.getValue(ParamUtils.getValue(parameter, "up"), "tn"));
		assertEquals("", ParamUtils.getValue("not json", "tn"));
	}

	@Test
	public void alipayResultStatusIsReadFromItsBraces() {
		assertEquals("9000", new ResultParser("resultStatus={9000};memo={};result={a=\"1\"}").resultStatus);
		assertEquals("", new ResultParser("memo={}").resultStatus);
	}

	@Test
	public void aTnTheServerDoesNotKnowEndsThePaymentAsFailed() throws Exception {
		AllPayActivity pay = open(AllPayActivity.class,
				new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AllPayActivity.class).putExtra("tn", "0"));
		idleUntil(pay::isFinishing);
		assertEquals(200, shadowOf(pay).getResultCode());
		assertEquals("fail", shadowOf(pay).getResultIntent().getStringExtra("pay_result"));
	}
}
