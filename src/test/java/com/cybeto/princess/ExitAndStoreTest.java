/*
 * Robolectric tests of the exit dialog and of the rate and more buttons, which drive the paint
 * screen by clicks and check which dialog shows and which URL each button starts. The helpers open
 * the exit dialog, press one of its buttons, idle the main looper so that posted work runs, and
 * read the data of the next started activity.
 */
package com.cybeto.princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitAndStoreTest {
	static AlertDialog exitDialog(PaintActivity activity) {
		activity.findViewById(R.id.exit_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs what the click posted, such as the dialog's dismissal, before the asserts
		// look.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String opened(PaintActivity activity) {
		return shadowOf(activity).getNextStartedActivity().getData().toString();
	}

	@Test
	public void exitShowsTheInterstitialAfterThreeNewPagesAndAsksFirst() throws Exception {
		// Statics outlive a test, so the counter and the ad flag are reset before the paint screen
		// starts.
		PaintActivity.newPageCount = 0;
		PaintActivity.adEnabled = false;
		PaintActivity activity = Pages.startPaint().get();
		AlertDialog dialog = exitDialog(activity);
		assertFalse(activity.interstitial.isShown());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		for (int i = 0; i < 3; i++) {
			activity.findViewById(R.id.new_page_button).performClick();
		}
		// Drops the intents that the three new-page clicks started, so opened() then reads the one
		// from the rate button.
		shadowOf(activity).clearNextStartedActivities();
		dialog = exitDialog(activity);
		assertTrue(activity.interstitial.isShown());
		press(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(AppConfig.marketDetailUrl, opened(activity));
		assertFalse(dialog.isShowing());

		press(exitDialog(activity), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateAndMoreOpenTheStoresPages() throws Exception {
		PaintActivity activity = Pages.startPaint().get();
		// The static store value picks which store's pages rate and more open; it is set back to 1
		// at the end because statics carry into later tests.
		AppConfig.store = 1;
		activity.findViewById(R.id.rate_button).performClick();
		assertEquals(AppConfig.marketDetailUrl, opened(activity));
		activity.findViewById(R.id.more_button).performClick();
		assertEquals(AppConfig.marketSearchUrl, opened(activity));
		AppConfig.store = 2;
		activity.findViewById(R.id.rate_button).performClick();
		assertEquals(AppConfig.samsungDetailUrl, opened(activity));
		activity.findViewById(R.id.more_button).performClick();
		assertEquals(AppConfig.samsungSellerUrl, opened(activity));
		AppConfig.store = 1;
	}
}
