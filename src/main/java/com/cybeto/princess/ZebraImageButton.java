/*
 * Pressable button that draws its palette bitmap scaled to fit inside a border. The border is 15%
 * of the smaller side normally and 5% when pressed, so the image grows while pressed. The scaled
 * copy is cached and rebuilt only when the inner size changes.
 */
package com.cybeto.princess;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class ZebraImageButton extends PressableView {
	public Bitmap paletteBitmap;
	private Bitmap stripeBitmap;
	private Paint paint;

	public ZebraImageButton(Context context) {
		this(context, null);
	}

	public ZebraImageButton(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, R.attr.zebraButtonStyle);
	}

	public ZebraImageButton(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		paletteBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.palette, PaintActivity.decodeOptions);
		paint = new Paint(Paint.DITHER_FLAG);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		int min = Math.min(w, h);
		// Example: a 100×80 view gives min 80, so strip 12 and inner 76×56 when not pressed, and
		// strip 4 and inner 92×72 when pressed.
		int strip = (isPressedState()? 5: 15) * min / 100;
		int innerW = w - strip * 2;
		int innerH = h - strip * 2;
		// Pressing changes the inner size, so the copy is rebuilt on each press and release; a new
		// paletteBitmap is only picked up when the size changes.
		if (stripeBitmap == null || stripeBitmap.getWidth() != innerW || stripeBitmap.getHeight() != innerH){
			stripeBitmap = Bitmap.createBitmap(innerW, innerH, paletteBitmap.getConfig());
			BitmapUtil.drawFit(paletteBitmap, stripeBitmap);
		}
		canvas.drawBitmap(stripeBitmap, strip, strip, paint);
	}
}
