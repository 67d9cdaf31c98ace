// Plain stand-in for the full-screen interstitial ad: it loads and shows nothing, and only
// remembers that it was asked to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private boolean shown;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Loads nothing; the real one requests an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void show() {
		shown = true;
	}

	public boolean isShown() {
		return shown;
	}
}
