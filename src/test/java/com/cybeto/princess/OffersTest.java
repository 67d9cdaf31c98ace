/*
 * Robolectric tests of the offers fetched from the local server. With the server running, the
 * counts, icon sizes and links read from stubs/offers reach the picker's gallery and the toolbar's
 * offer button. With no server the app starts with offers off, and HttpUtils.request is checked
 * against /echo.
 */
package com.cybeto.princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class OffersTest {
	@Test
	public void offersFromTheServerShowAndOpenTheirLinks() throws Exception {
		// The server must be up before the paint screen starts, because its fetch runs during
		// start-up.
		HttpServer server = LocalServer.start();
		try {
			PaintActivity paint = Pages.startWithOffersAt("http://127.0.0.1:8642/offers.txt?id=16").get();
			assertTrue(ConfigFetchTask.offerEnabled);
			// These counts and sizes come from the offers file served for id=16.
			assertEquals(4, ConfigFetchTask.galleryCount);
			assertEquals(3, ConfigFetchTask.buttonCount);
			assertEquals(48, ConfigFetchTask.galleryIcons[3].getWidth());
			assertEquals(48, ConfigFetchTask.buttonIcons[2].getHeight());

			paint.findViewById(R.id.new_page_button).performClick();
			StartNewActivity pick = Pages.<StartNewActivity>start(shadowOf(paint).getNextStartedActivity()).get();
			Gallery gallery = (Gallery) pick.findViewById(R.id.gallery);
			assertEquals(View.VISIBLE, gallery.getVisibility());
			assertEquals(4, gallery.getAdapter().getCount());
			// Item 1, the second offer, opens its market details link.
			gallery.performItemClick(gallery.getAdapter().getView(1, null, gallery), 1, 1);
			assertEquals("market://details?id=com.example.offer2", shadowOf(paint).getNextStartedActivity().getDataString());

			paint.offerButton.performClick();
			Intent offer = shadowOf(paint).getNextStartedActivity();
			// The expected link is looked up by the button's own index instead of being fixed.
			assertEquals(ConfigFetchTask.buttonLinks[paint.offerButton.index], offer.getDataString());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void withNoServerTheAppRunsWithoutOffers() throws Exception {
		// No server is started here, so the fetch fails and offerEnabled stays false, as
		// startWithOffersAt left it.
		PaintActivity paint = Pages.startWithOffersAt("http://127.0.0.1:8642/offers.txt?id=16").get();
		assertFalse(ConfigFetchTask.offerEnabled);
		assertNull(paint.offerButton);
		paint.findViewById(R.id.color_table_button).performClick();
		PickColorActivity table = Pages.<PickColorActivity>start(shadowOf(paint).getNextStartedActivity()).get();
		assertEquals(View.GONE, table.findViewById(R.id.appsGallery).getVisibility());
	}

	@Test
	public void httpUtilsSendsGetPostAndDelete() throws Exception {
		HttpServer server = LocalServer.start();
		try {
			Bundle params = new Bundle();
			params.putString("colour", "red green");
			String echo = "http://127.0.0.1:8642/echo";
			// The echo reply is the method, the raw query and the body, separated by spaces: GET
			// puts the params in the query and sends no body, hence the trailing space, and a
			// lowercase method or a trailing ? gives the same request.
			assertEquals("GET colour=red+green ", HttpUtils.request(echo, "get", params));
			assertEquals("GET colour=red+green ", HttpUtils.request(echo + "?", "GET", params));
			// POST sends the params in the body, so the raw query is null.
			assertEquals("POST null colour=red+green", HttpUtils.request(echo, "POST", params));
			assertEquals("DELETE colour=red+green ", HttpUtils.request(echo, "Delete", params));
		} finally {
			server.stop(0);
		}
	}
}
