// Stand-in for the SVG library's parsed image: hands on to the served com.caverock:androidsvg.
package com.a.a;

import android.graphics.Picture;

import com.caverock.androidsvg.SVG;

public class b {
	private final SVG svg;

	b(SVG svg) {
		this.svg = svg;
	}

	/** The image as a Picture at its own size. */
	public Picture a() {
		return svg.renderToPicture();
	}
}
