/*
 * Opens store pages through the shared PaintActivity instance, using Google Play URLs when
 * AppConfig.store is 1 and Samsung Apps URLs otherwise. Each intent carries
 * FLAG_ACTIVITY_NEW_TASK. Only openAppPage catches failures.
 */
package com.cybeto.princess;

import android.content.Intent;
import android.net.Uri;

public class StoreLauncher {
	public static void openDeveloperPage() {
		if (AppConfig.store == 1) {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketSearchUrl));
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PaintActivity.instance.startActivity(marketIntent);
		} else {
			Intent intentAppDetail = new Intent();
			intentAppDetail.setData(Uri.parse(AppConfig.samsungSellerUrl));
			intentAppDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP 
					| Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			PaintActivity.instance.startActivity(intentAppDetail);
		}
	}
	/**
	 * Nothing is caught here, so a URL no installed app can open throws ActivityNotFoundException
	 * to the caller.
	 */
	public static void openUrl(String url) {
		Intent openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		
		openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PaintActivity.instance.startActivity(openIntent);
	}
	public static void openAppPage() {
		try {
		if (AppConfig.store == 1) {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketDetailUrl));
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PaintActivity.instance.startActivity(marketIntent);
		} else {
			Intent intentAppDetail = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.samsungDetailUrl));
			intentAppDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP 
					| Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			PaintActivity.instance.startActivity(intentAppDetail);
		}
		} catch (Exception e) {}
	}
}
