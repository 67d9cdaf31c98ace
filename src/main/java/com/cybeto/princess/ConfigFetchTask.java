/*
 * Background task that waits half a second, fetches AppConfig.offersUrl and parses the reply into
 * static arrays of offer links and downloaded icon bitmaps. The reply holds four sections
 * separated by runs of pipes, and each section is split on single pipes. Parsing runs on the
 * worker thread, and onPostExecute then sets offerEnabled on the UI thread when the reply was
 * non-empty. Activities read the static arrays, the counts and offerEnabled to decide whether to
 * show an offers gallery.
 */
package com.cybeto.princess;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ConfigFetchTask extends AsyncTask {
	/**
	 * Start and end bounds of each section in the reply, set by indexSections; each pair is a
	 * half-open substring range.
	 */
	int galleryLinksStart = 0;
	int galleryLinksEnd = 0;
	int galleryIconUrlsStart = 0;
	int galleryIconUrlsEnd = 0;
	int buttonLinksStart = 0;
	int buttonLinksEnd = 0;
	int buttonIconUrlsStart = 0;
	int buttonIconUrlsEnd = 0;

	/**
	 * Static so that other classes can read the last parsed offers without holding a reference to
	 * the task.
	 */
	public static String galleryLinks[];
	public String galleryIconUrls[];
	public static Bitmap galleryIcons[];
	public String buttonIconUrls[];
	public static String buttonLinks[];
	public static Bitmap buttonIcons[];

	public static int galleryCount = 0;
	public static int buttonCount = 0;

	public static boolean offerEnabled = false;

	/**
	 * Stores at most output.length pieces and drops the rest, then returns how many it stored.
	 * Example: "a|b|c" with two slots stores "a" and "b" and returns 2; an empty source stores ""
	 * and returns 1.
	 */
	public int splitFields(String source, String[] output) {
		int index = 0;
		int bookmark = 0;
		for (int i = 0; i < source.length(); i++) {
			if (source.charAt(i) == '|') {
				if (index < output.length) {
					output[index] = source.substring(bookmark, i);
				}
				bookmark = i + 1;
				index++;
			}
		}
		if (index < output.length) {
			output[index] = source.substring(bookmark, source.length());
		}
		return Math.min(index + 1, output.length);
	}

	/**
	 * Any exception, including one thrown while parsing, turns the result into "", which
	 * applyResponse takes as no offers.
	 */
	protected String fetchConfig(String... uri) {
		try {
			Thread.sleep(500);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String responseString = "";
		try {
			responseString = HttpUtils.request(AppConfig.offersUrl, "GET",
					null);
			Log.i("TTVD","String responseeeeeeeeeeeeeeeeeeeeeeeee = "+responseString);
			parseResponse(responseString);
		} catch (Exception e) {
			e.printStackTrace();
			responseString = "";
		}
		return responseString;
	}

	/**
	 * Raw text of each section, filled by extractSections and split by parseResponse.
	 */
	public String galleryLinksData;
	public String galleryIconUrlsData;
	public String buttonLinksData ;
	public String buttonIconUrlsData ;

	/**
	 * Runs on the UI thread; any non-empty reply switches offers on.
	 */
	protected void applyResponse(String result) {
		if (!result.equalsIgnoreCase("")) {
			offerEnabled = true;
		} else {
			offerEnabled = false;
		}

	}
	public void logUrls(String[] urls,int len) {
		int i;
		for (i=0; i<len; i++) {
			Log.i("TTVD", "data" + i + "==" + urls[i]);
		}
	}
	/**
	 * Downloads the first len URLs into the matching slots; a URL that fails leaves its slot null
	 * and the loop goes on.
	 */
	public void loadBitmaps(String[] urls,Bitmap[] out,int len) {
		int i;
		for (i = 0; i < len; i++) {
			try {
				Log.i("TTVD", "GetBitmaps===" + urls[i]);
				URL url = new URL(urls[i]);
				URLConnection connection = url.openConnection();
				Object content = connection.getContent();
				try {
					out[i] = BitmapFactory.decodeStream((InputStream) content);
				} finally {
					((InputStream) content).close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Expects links, "||", icon URLs, "|||", button links, "||", button icon URLs, "||||", and
	 * each search starts after the last marker. Example: "a|b||ia|ib|||c||ic||||" yields "a|b",
	 * "ia|ib", "c" and "ic". If a marker is missing, indexOf returns -1 and the substring calls
	 * later throw.
	 */
	public void indexSections(String responseString) {
		galleryLinksStart = 0;
		galleryLinksEnd = responseString.indexOf("||");
		galleryIconUrlsStart = galleryLinksEnd + 2;
		galleryIconUrlsEnd = responseString.indexOf("|||", galleryIconUrlsStart);
		buttonLinksStart = galleryIconUrlsEnd + 3;
		buttonLinksEnd = responseString.indexOf("||", buttonLinksStart);
		buttonIconUrlsStart = buttonLinksEnd + 2;
		buttonIconUrlsEnd = responseString.indexOf("||||", buttonIconUrlsStart);
	}
	/**
	 * Must run after indexSections, which sets these bounds.
	 */
	public void extractSections(String responseString ) {
		galleryLinksData = responseString.substring(galleryLinksStart,
				galleryLinksEnd);
		galleryIconUrlsData = responseString.substring(galleryIconUrlsStart,
				galleryIconUrlsEnd);
		buttonLinksData =
				responseString.substring(buttonLinksStart, buttonLinksEnd);
		buttonIconUrlsData = responseString.substring(buttonIconUrlsStart, buttonIconUrlsEnd);
	}
	/**
	 * Allocates fresh arrays on each call, with 20 gallery slots and 10 button slots. The counts
	 * come from the link sections only, and that many icon URLs are downloaded, so each icon list
	 * must line up with its link list.
	 */
	public void parseResponse(String responseString) {
		galleryLinks = new String[20];
		galleryIconUrls = new String[20];
		galleryIcons = new Bitmap[20];
		buttonIconUrls = new String[10];
		buttonLinks = new String[10];
		buttonIcons = new Bitmap[10];
		indexSections(responseString);
		extractSections(responseString);
		galleryCount = splitFields(galleryLinksData, galleryLinks);
		splitFields(galleryIconUrlsData, galleryIconUrls);
		buttonCount = splitFields(buttonLinksData, buttonLinks);
		splitFields(buttonIconUrlsData, buttonIconUrls);
		loadBitmaps(galleryIconUrls, galleryIcons, galleryCount);
		loadBitmaps(buttonIconUrls, buttonIcons, buttonCount);
		logUrls(galleryLinks, galleryCount);
		logUrls(galleryIconUrls, galleryCount);
	}

	/**
	 * fetchConfig ignores the strings passed in, so the task always uses AppConfig.offersUrl.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		String[] p = new String[params.length];
		for (int i = 0; i < params.length; i++) {
			p[i] = (String) params[i];
		}
		return fetchConfig(p);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyResponse((String) result);
	}
}
