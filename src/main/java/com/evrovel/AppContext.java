/*
 * Application subclass that publishes itself through a static field in onCreate and prepares
 * storage at startup. At startup it initializes DBManager, opens the writable database and marks
 * the cache directory with a .nomedia file. Static helpers return the device's first non-loopback
 * address, either of any family or IPv4 only. Another static helper ends the app by relaunching
 * SplashActivity with an EXIT extra and then killing the process. Instance helpers read the
 * package version and the telephony device id, and open a URL in an external viewer.
 */
package com.evrovel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.evrovel.activity.SplashActivity;
import com.evrovel.database.DatabaseHelper;
import com.evrovel.manager.DBManager;
import com.evrovel.util.CacheDirectories;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

public class AppContext extends Application {
	
	/**
	 * Set in onCreate and null until the application object has been created, so getInstance and
	 * getTelephonyDeviceId depend on that call having run.
	 */
	public static AppContext context;
	/**
	 * Returns the first non-loopback address of the first interface that has one, in enumeration
	 * order, which may be IPv6; returns null when none is found or the lookup throws.
	 */
	public static String GetHostIp() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIp = intf.getInetAddresses(); enumIp
						.hasMoreElements();) {
					InetAddress inetAddress = enumIp.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			System.out.println(ex.toString());
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		return null;
	}
	public static void exit(Activity context) {
	        Intent intent = SplashActivity.createIntent(context);
	        intent.putExtra("EXIT", true);
	        context.startActivity(intent);
	        context.finish();
	        // Kills the process right after startActivity and finish, so any code after a call to
	        // exit never runs.
	        System.exit(0);
	}
	public static AppContext getInstance() {
		return context;
	}
	/**
	 * Unlike GetHostIp, skips addresses that are not IPv4 and returns an empty string instead of
	 * null when nothing matches; only SocketException is caught.
	 */
	public static String getLocalHostIp() {
		String ipaddress = "";
		try {
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				NetworkInterface nif = en.nextElement();// 得到每一个网络接口绑定的所有ip
				Enumeration<InetAddress> inet = nif.getInetAddresses();
				while (inet.hasMoreElements()) {
					InetAddress ip = inet.nextElement();
					if (!ip.isLoopbackAddress()
							&& InetAddressUtils.isIPv4Address(ip
									.getHostAddress())) {
						return ip.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			Log.e("feige", "获取本地ip地址失败");
			e.printStackTrace();
		}
		return ipaddress;
	}
	private void initWhileOpen(){
		DBManager.init(context);
		// Opens the writable database once at startup, so its creation or upgrade happens here
		// rather than on first use.
		DatabaseHelper.getInstance(this).sqliteHelper.getWritableDatabase();
		File dir = CacheDirectories.getDirectory(this, "iafc_cache");
		// The .nomedia marker keeps the media scanner out of the cache; createNewFile does nothing
		// if the file already exists, and no file is made when the directory is missing.
		if (dir.exists()) {
			try {
				File file = new File(dir, ".nomedia");
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}
	public String getTelephonyDeviceId(){
        // Uses the static context rather than this, so it needs onCreate to have run first.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
	}
	/**
	 * Returns 0 when the given context's package cannot be found; getVersionName returns an empty
	 * string in the same case.
	 */
	public int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	public String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before initWhileOpen because DBManager.init receives this static field, which
		// would otherwise still be null.
		context = this;
		initWhileOpen();
	}
	
	public void openWebUrl(String url) {
		try {
			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			// NEW_TASK is required to start an activity from the application context; a URL that
			// no activity can handle ends in the catch and is only logged.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
