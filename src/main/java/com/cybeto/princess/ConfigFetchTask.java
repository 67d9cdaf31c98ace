package com.cybeto.princess;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ConfigFetchTask extends AsyncTask {
	int outlineNamesStart = 0;
	int outlineNamesEnd = 0;
	int outlineUrlsStart = 0;
	int outlineUrlsEnd = 0;
	int thumbNamesStart = 0;
	int thumbNamesEnd = 0;
	int thumbUrlsStart = 0;
	int thumbUrlsEnd = 0;

	public static String outlineNames[];
	public String outlineUrls[];
	public static Bitmap outlineBitmaps[];
	public String thumbUrls[];
	public static String thumbNames[];
	public static Bitmap thumbBitmaps[];

	public static int outlineCount = 0;
	public static int thumbCount = 0;

	public static boolean offerEnabled = false;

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

	public String outlineNamesData;
	public String outlineUrlsData;
	public String thumbNamesData ;
	public String thumbUrlsData ;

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
	public void indexSections(String responseString) {
		outlineNamesStart = 0;
		outlineNamesEnd = responseString.indexOf("||");
		outlineUrlsStart = outlineNamesEnd + 2;
		outlineUrlsEnd = responseString.indexOf("|||", outlineUrlsStart);
		thumbNamesStart = outlineUrlsEnd + 3;
		thumbNamesEnd = responseString.indexOf("||", thumbNamesStart);
		thumbUrlsStart = thumbNamesEnd + 2;
		thumbUrlsEnd = responseString.indexOf("||||", thumbUrlsStart);
	}
	public void extractSections(String responseString ) {
		outlineNamesData = responseString.substring(outlineNamesStart,
				outlineNamesEnd);
		outlineUrlsData = responseString.substring(outlineUrlsStart,
				outlineUrlsEnd);
		thumbNamesData =
				responseString.substring(thumbNamesStart, thumbNamesEnd);
		thumbUrlsData = responseString.substring(thumbUrlsStart, thumbUrlsEnd);
	}
	public void parseResponse(String responseString) {
		outlineNames = new String[20];
		outlineUrls = new String[20];
		outlineBitmaps = new Bitmap[20];
		thumbUrls = new String[10];
		thumbNames = new String[10];
		thumbBitmaps = new Bitmap[10];
		indexSections(responseString);
		extractSections(responseString);
		outlineCount = splitFields(outlineNamesData, outlineNames);
		splitFields(outlineUrlsData, outlineUrls);
		thumbCount = splitFields(thumbNamesData, thumbNames);
		splitFields(thumbUrlsData, thumbUrls);
		loadBitmaps(outlineUrls, outlineBitmaps, outlineCount);
		loadBitmaps(thumbUrls, thumbBitmaps, thumbCount);
		logUrls(outlineNames, outlineCount);
		logUrls(outlineUrls, outlineCount);
	}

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
