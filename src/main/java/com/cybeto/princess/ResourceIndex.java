/*
 * Builds two parallel arrays of resource ids from PictureIds' fields whose names start with
 * "outline" and "thumb", pairing them by the suffix after the prefix. It stores both arrays in
 * StartNewActivity's static fields, so each new instance rebuilds them. It can also pick a random
 * outline.
 */
package com.cybeto.princess;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

class ResourceIndex {
	ResourceIndex() {
		TreeMap<String, Integer> outlines = new TreeMap<String, Integer>();
		TreeMap<String, Integer> thumbs = new TreeMap<String, Integer>();
		// getInt(null) reads each field as a static int.
		Field fields[] = PictureIds.class.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			String name = fields[i].getName();
			try {
				if (name.startsWith("outline")) {
					outlines.put(name.substring("outline".length()), fields[i].getInt(null));
				}
				if (name.startsWith("thumb")) {
					thumbs.put(name.substring("thumb".length()), fields[i].getInt(null));
				}
			} catch (IllegalAccessException e) {
				continue;
			}
		}
		Set<String> keys = thumbs.keySet();
		// Sized by the thumbnail keys; a thumb with no matching outline leaves a null outline
		// entry.
		StartNewActivity.outlineIds = new Integer[keys.size()];
		StartNewActivity.thumbIds = new Integer[keys.size()];
		int index = 0;
		// TreeMap keys come in string order, so suffix "10" sorts before "2".
		for (String k : keys) {
			try {
				StartNewActivity.outlineIds[index] = outlines.get(k);
				StartNewActivity.thumbIds[index] = thumbs.get(k);
			} catch (Exception e) {
				e.printStackTrace();
			}
			index++;
		}
	}

	/**
	 * Inclusive at both ends: range is max - min + 1, so (0, 12) gives 13 values, 0 through 12.
	 * Long arithmetic keeps extreme int bounds from overflowing.
	 */
	public static int randomInRange(int min, int max, Random random) {
		if (min > max) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// get the range, casting to long to avoid overflow problems
		long range = (long) max - (long) min + 1;
		// compute a fraction of the range, 0 <= frac < range
		long fraction = (long) (range * random.nextDouble());
		int randomNumber = (int) (fraction + min);
		return randomNumber;
	}

	public Integer[] getThumbIds() {
		return StartNewActivity.thumbIds;
	}

	public Integer[] getOutlineIds() {
		return StartNewActivity.outlineIds;
	}

	public int pickRandomIndex() {
		// The 0–12 range is fixed, so at least 13 outlines must exist; the pick is also stored in
		// selectedIndex.
		StartNewActivity.selectedIndex = randomInRange(0, 12, new Random());
		return StartNewActivity.outlineIds[StartNewActivity.selectedIndex];
	}
}
