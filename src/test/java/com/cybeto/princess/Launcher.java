package com.cybeto.princess;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, in Robolectric: mvn test -Dtest=Launcher [-Doffers.url=...].
 * Lets the first page and the offers load, writes what the screen shows to target/screen.png.
 * The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		// This test starts no server. Unless one answers at the URL, the app comes up with no
		// offers.
		PaintActivity activity = Pages.startWithOffersAt(System.getProperty("offers.url", "http://127.0.0.1:8642/offers.txt?id=16")).get();
		// The target directory must already exist for this file to open.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			Pages.draw(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// resourceId names the outline on the page; galleryCount is reported only when offers are
		// on.
		System.out.println("Outline shown: " + activity.getResources().getResourceEntryName(activity.savedState.resourceId)
				+ "; palette colour buttons: " + Pages.palette(activity).size() + "; offers: " + (ConfigFetchTask.offerEnabled ? ConfigFetchTask.galleryCount : 0)
				+ "; picture: target/screen.png");
	}
}
