// Plain stand-in for the analytics event builder: it builds the event's fields as a map.
package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class au {
	private final Map<String, String> fields = new HashMap<String, String>();

	public static au a(String category, String action, String label, Long value) {
		au event = new au();
		event.fields.put("category", category);
		event.fields.put("action", action);
		event.fields.put("label", label);
		event.fields.put("value", String.valueOf(value));
		return event;
	}

	public Map<String, String> a() {
		return fields;
	}
}
