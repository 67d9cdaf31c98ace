/*
 * Tests PaintActivity's save and share buttons against a content provider registered under the
 * media store's authority, which keeps inserted rows in a static map. Each test colours the lower
 * half of outline01 through colouredPage and presses a button. waitForSave then runs the main
 * looper until the progress dialog's title moves past its plain saving text. The checks read the
 * written file, the provider's rows, the activity's saved image URI or the intents started for
 * sharing.
 */
package com.cybeto.princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SaveAndShareTest {
	/**
	 * The device's media store, for the host: Robolectric's fake one refuses the file path (_data)
	 * that the save records. It keeps the rows inserted and deletes them.
	 */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Static so the provider instance and the tests see the same rows, kept in insertion
		 * order; cleared before each test.
		 */
		static final Map<Uri, ContentValues> rows = new LinkedHashMap<Uri, ContentValues>();
		/**
		 * Not reset between tests, so ids keep rising and never repeat within a run.
		 */
		static int inserted;

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The id is the running count: the third insert returns the table URI with /3
			// appended.
			Uri row = ContentUris.withAppendedId(uri, ++inserted);
			rows.put(row, values);
			return row;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// Matches only the exact row URI and ignores the selection, returning 1 if a row went
			// and 0 if not.
			return rows.remove(uri) == null ? 0 : 1;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Queries get null, and updates change nothing.
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void installMediaStore() {
		MediaStoreProvider.rows.clear();
		// Registered under MediaStore.AUTHORITY so the activity's media store calls reach this
		// provider.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
	}
	static PaintActivity colouredPage() throws Exception {
		PaintActivity activity = Pages.startPaint().get();
		Pages.load(activity, PictureIds.outline01);
		Pages.tap(activity.paintView, 160, PaintActivityTest.BELOW_LINE);
		return activity;
	}

	/** Waits for the save to end; returns the progress dialog's title then. */
	static String waitForSave(PaintActivity activity) throws InterruptedException {
		String saving = activity.getString(R.string.dialog_saving);
		// Polls up to 2000 times, 5 ms apart (about 10 s), idling the main looper each pass so
		// posted results run.
		for (int i = 0; i < 2000 && shadowOf(activity.progressDialog).getTitle().toString().equals(saving); i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// On time-out this is still the plain saving title, so a hung save fails the callers'
		// equality checks.
		return shadowOf(activity.progressDialog).getTitle().toString();
	}

	@Test
	public void saveWritesThePageAndRecordsOnlyTheNewestInTheMediaStore() throws Exception {
		PaintActivity activity = colouredPage();
		int colour = activity.paintView.getPaintState().getColor();
		// After each of two saves the provider holds one row, so the second save's record replaces
		// the first's.
		for (int i = 0; i < 2; i++) {
			activity.findViewById(R.id.save_button).performClick();
			assertTrue(activity.progressDialog.isShowing());
			assertEquals(activity.getString(R.string.dialog_saving) + activity.getString(R.string.dialog_saving_ok),
					waitForSave(activity));
			// Only this save stays in the media store.
			assertEquals(1, MediaStoreProvider.rows.size());
			// Advancing the main looper 1.5 s lets the dialog close and the saving flag clear.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
			assertFalse(activity.progressDialog.isShowing());
			assertFalse(activity.saving);
		}
		File file = activity.imageSaver.getFile();
		assertTrue(file.getPath().startsWith(new File(Environment.getExternalStorageDirectory(), "Pictures/Princess/princess-").getPath()));
		// The row at the activity's saved image URI records the file's path in the DATA column.
		assertEquals(file.getPath(), MediaStoreProvider.rows.get(activity.savedState.imageUri)
				.getAsString(MediaStore.Images.Media.DATA));
		Bitmap saved = BitmapFactory.decodeFile(file.getPath());
		// Full display size, with the fill below the line, white above it and a dark outline pixel
		// at page row 360 scaled.
		assertEquals(PaintActivity.displayWidth, saved.getWidth());
		assertEquals(PaintActivity.displayHeight, saved.getHeight());
		assertEquals(colour, saved.getPixel(160, PaintActivityTest.BELOW_LINE));
		assertEquals(Color.WHITE, saved.getPixel(160, PaintActivityTest.ABOVE_LINE));
		assertTrue(Color.red(saved.getPixel(160, Math.round(360 * PaintActivity.scaleY))) < 128);
	}

	@Test
	public void aSaveThatCannotWriteEndsWithTheErrorTitle() throws Exception {
		PaintActivity activity = colouredPage();
		File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
		pictures.mkdirs();
		// A plain file named Princess takes the place of the folder the save writes into; true
		// confirms it did not exist yet.
		assertTrue(new File(pictures, "Princess").createNewFile());
		activity.findViewById(R.id.save_button).performClick();
		assertEquals(activity.getString(R.string.dialog_saving) + activity.getString(R.string.dialog_saving_error),
				waitForSave(activity));
		assertEquals(null, activity.savedState.imageUri);
	}

	@Test
	public void shareSendsTheSavedImage() throws Exception {
		PaintActivity activity = colouredPage();
		activity.findViewById(R.id.share_button).performClick();
		// Share starts a chooser wrapping an image/png ACTION_SEND whose stream is the save file's
		// URI, checked before that save ends.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(activity.imageSaver.getFile()), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// Share also runs the save, so the file exists once it ends.
		waitForSave(activity);
		assertTrue(activity.imageSaver.getFile().isFile());
	}
}
