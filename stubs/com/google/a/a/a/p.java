// Plain stand-in for the analytics tracker: it takes the calls and sends nothing.
package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class p {
	private static final p tracker = new p();

	/** The tracker; p.a(activity).a(activity) at an activity's start asks for it again. */
	public static p a(Context context) {
		return tracker;
	}

	/** Sends one event built by au. */
	public void a(Map<String, String> event) {
	}

	/** An activity stops. */
	public void b(Activity activity) {
	}
}
