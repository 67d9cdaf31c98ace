// Stand-in for the SVG library's loader: hands on to the served com.caverock:androidsvg.
package com.a.a;

import android.content.res.Resources;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class d {
	/** Parses the SVG in the raw resource id. */
	public static b a(Resources resources, int id) {
		try {
			return new b(SVG.getFromResource(resources, id));
		} catch (SVGParseException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
