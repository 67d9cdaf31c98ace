package com.cybeto.princess;

public class AppConfig {
	// 1: Google Play links, otherwise Samsung Apps links
	public static int store = 1; 
	/**
	 * Used by StoreLauncher.openAppPage when store is 1; any other store value opens the Samsung
	 * detail URL instead.
	 */
	public static String marketDetailUrl = "market://details?id=com.cybeto.princess";
	public static String marketSearchUrl = "market://search?q=pub:Example Studio";
	public static String samsungDetailUrl = "samsungapps://ProductDetail/com.cybeto.princess";
	public static String samsungSellerUrl = "samsungapps://SellerDetail/seller0000";
	public static String adUnitId = "ca-app-pub-0000000000000000/0000000000";
	// The offers server's answer; runs and tests point it at this machine.
	public static String offersUrl = "http://offers.example/?id=16";
	
	
}
