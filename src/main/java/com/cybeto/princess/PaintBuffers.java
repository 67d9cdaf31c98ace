/*
 * Plain holder for the bitmaps, palette and pixel and index buffers that painting uses; only
 * colorCount has an accessor.
 */
package com.cybeto.princess;

import android.graphics.Bitmap;

public class PaintBuffers {

	Bitmap outlineBitmap;
	Bitmap maskBitmap;
	int sampleWidth;
	int sampleHeight;
	int[] palette;
	byte[] colorBuffer;
	byte[] indexBuffer;
	int[] pixels;
	int colorCount;
	Bitmap bitmap;

	public int getColorCount() {
		return colorCount;
	}
}
