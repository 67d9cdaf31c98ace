package com.cybeto.princess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/** The host's part, as Android would do it: start activities from intents and let the page load. */
final class Pages {
	static {
		// As on Android, which has no content handlers for images, URLConnection.getContent() gives
		// the stream of any type.
		try {
			// The factory can be set only once per JVM, and a second call throws an Error. It is
			// caught, so a later load of this class goes on.
			URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
				@Override
				public Object getContent(URLConnection connection) throws IOException {
					return connection.getInputStream();
				}
			});
		} catch (Error alreadySet) {
		}
		// As on Android, whose SAX parsers give each element's local name, which the SVG library reads.
		System.setProperty("javax.xml.parsers.SAXParserFactory", NamespaceAwareSaxParserFactory.class.getName());
	}

	public static class NamespaceAwareSaxParserFactory extends SAXParserFactory {
		/**
		 * newDefaultInstance ignores the property, so this never comes back to itself.
		 */
		private final SAXParserFactory factory = SAXParserFactory.newDefaultInstance();

		public NamespaceAwareSaxParserFactory() {
			factory.setNamespaceAware(true);
		}

		@Override
		public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
			return factory.newSAXParser();
		}

		@Override
		public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
			factory.setFeature(name, value);
		}

		@Override
		public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
			return factory.getFeature(name);
		}
	}

	/** Starts the activity that the intent resolves to through the manifest. */
	static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
		// Resolves the intent through the manifest, as Android would, and builds the class it
		// names.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
		// setup() takes the activity through create, start, resume and making it visible.
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Starts the paint screen from the launcher intent, its offers server being this machine. */
	static ActivityController<PaintActivity> startPaint() throws Exception {
		// Only a URL that still holds offers.example is replaced, so one set by startWithOffersAt
		// stays.
		if (AppConfig.offersUrl.contains("offers.example")) {
			AppConfig.offersUrl = System.getProperty("offers.url", "http://127.0.0.1:9/");
		}
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cybeto.princess");
		ActivityController<PaintActivity> paint = start(launch);
		waitForPage(paint.get());
		return paint;
	}

	/** Starts the paint screen and lets its offers fetch end. */
	static ActivityController<PaintActivity> startWithOffersAt(String url) throws Exception {
		AppConfig.offersUrl = url;
		ConfigFetchTask.offerEnabled = false;
		ActivityController<PaintActivity> paint = Pages.startPaint();
		CountDownLatch fetched = new CountDownLatch(1);
		// The serial executor runs tasks in order, so countDown runs only after the earlier
		// fetch's background work has ended.
		AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
		fetched.await();
		// Delivers the fetch's result on the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		// The paint screen shows offers when it comes back to the front.
		paint.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		return paint;
	}

	static void waitForPage(PaintActivity activity) throws InterruptedException {
		// Gives up after 20 seconds without failing, so a page that never loads shows up in the
		// asserts that follow.
		long end = SystemClock.uptimeMillis() + 20000;
		do {
			// The page loads on another thread. Sleeping lets it progress, and idle delivers its
			// messages.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		} while ((activity.savedState.loading || !activity.paintView.isReady()) && SystemClock.uptimeMillis() < end);
	}

	/** Loads the outline as the program does and waits for it. */
	static void load(PaintActivity activity, int outline) throws InterruptedException {
		new LoadPageTask(activity, outline);
		waitForPage(activity);
	}

	/** A touch of one or more fingers at x, y pairs in the view. */
	static MotionEvent touch(int action, float... xy) {
		// An odd last value has no pair and is ignored.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, n, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	static void tap(View view, float x, float y) {
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
	}

	/** The colour of the page at x, y in page pixels. */
	static int pagePixel(PaintActivity activity, int x, int y) {
		// Pixels are stored row by row: index y * width + x.
		return activity.paintView.buffers.pixels[y * activity.paintView.buffers.sampleWidth + x];
	}

	/** The paint screen's colour buttons, in the order the ColorPicker takes them. */
	static List<ColorButton> palette(PaintActivity activity) {
		List<ColorButton> buttons = new ArrayList<ColorButton>();
		activity.collectAllColorButtons(buttons);
		return buttons;
	}

	/** What the view shows, drawn as Android would. */
	static Bitmap draw(View view) {
		// The view must already be laid out, since a zero width or height throws.
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot;
	}
}
