/*
 * Draws a round colour swatch as stacked circles: an outer ring, black for a selected button and
 * grey otherwise, a white band inside the black ring when selected, then the colour disc, with a
 * translucent white wash while pressed. The colour comes from the layout's color attribute, black
 * if absent, and setColor redraws.
 */
package com.cybeto.princess;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A round button showing its colour in a thin grey ring; a selected one has a thick black and white
 * ring.
 */
public class ColorButton extends PressableView {
	private int color;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ColorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorButton);
		color = a.getColor(R.styleable.ColorButton_color, Color.BLACK);
		a.recycle();
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = Math.min(getWidth(), getHeight()) / 2f;
		float x = getWidth() / 2f;
		float y = getHeight() / 2f;
		// Ring width as a fraction of the radius: with r = 48, a selected ring is 12 and an
		// unselected one 4, so the colour disc has radius 36 or 44.
		float ring = isSelected() ? r / 4 : r / 12;
		paint.setColor(isSelected() ? Color.BLACK : Color.GRAY);
		canvas.drawCircle(x, y, r, paint);
		if (isSelected()) {
			paint.setColor(Color.WHITE);
			// Covers the inner half of the black ring, so a selected button shows black outside
			// and white inside.
			canvas.drawCircle(x, y, r - ring / 2, paint);
		}
		paint.setColor(color);
		canvas.drawCircle(x, y, r - ring, paint);
		if (isPressedState()) {
			// Alpha 0x66 of 0xFF lays white at about 40% over the colour disc only.
			paint.setColor(0x66FFFFFF);
			canvas.drawCircle(x, y, r - ring, paint);
		}
	}
}
