package com.evrovel.bestpay;

/**
 * 天翼账户测试的商户配置
 */
public class PayConfig {
	/** The merchant's key, sent with every payment request. */
	public static String merchantKey;
}
