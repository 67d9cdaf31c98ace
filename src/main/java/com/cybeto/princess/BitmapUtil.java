/*
 * Static bitmap helpers: one reads the red channel of a colour, and the other two draw one bitmap
 * into another with centred, aspect-preserving scaling.
 */
package com.cybeto.princess;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public final class BitmapUtil {
	public static int red(int color) {
		// Shift binds tighter than &, so this is (color >> 16) & 0xFF, which is bits 16–23;
		// 0xFF336699 gives 0x33.
		return color >> 16 & 0xFF;
	}

	public static void drawInverseFit(Bitmap src, Bitmap dst) {
		Canvas c = new Canvas(dst);
		RectF from = new RectF(0, 0, src.getWidth(), src.getHeight());
		RectF dest = new RectF(0, 0, dst.getWidth(), dst.getHeight());
		Matrix m = new Matrix();
		// Fits dst's rect inside src's rect and then inverts the result, so src is scaled to cover
		// dst and cropped; a 200×100 src into a 100×100 dst shows the middle 100×100.
		m.setRectToRect(dest, from, Matrix.ScaleToFit.CENTER);
		Matrix inverse = new Matrix();
		m.invert(inverse);
		c.drawBitmap(src, inverse, new Paint(Paint.DITHER_FLAG));
	}

	public static void drawFit(Bitmap src, Bitmap dst) {
		Canvas c = new Canvas(dst);
		RectF from = new RectF(0, 0, src.getWidth(), src.getHeight());
		RectF dest = new RectF(0, 0, dst.getWidth(), dst.getHeight());
		Matrix m = new Matrix();
		m.setRectToRect(from, dest, Matrix.ScaleToFit.CENTER);
		c.drawBitmap(src, m, new Paint(Paint.DITHER_FLAG));
	}
}
