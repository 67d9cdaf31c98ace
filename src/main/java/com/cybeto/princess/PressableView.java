/*
 * Clickable view that sizes itself to one eighth of the recorded screen width in both directions,
 * within the parent's measure constraints. It tracks a pressed flag from touch events for
 * subclasses to draw with. The width comes from BaseColorActivity's static field, so the preferred
 * size is zero until such an activity has been created.
 */
package com.cybeto.princess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PressableView extends View {
	private boolean pressed;

	public PressableView(Context context) {
		this(context, null);
	}

	public PressableView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.zebraButtonStyle);
	}

	public PressableView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setClickable(true);
	}

	private int measureWidth(int measureSpec) {
		return applyMeasureSpec(measureSpec, getPreferredWidth());
	}

	/**
	 * EXACTLY takes the parent's size, AT_MOST caps the preferred size, and UNSPECIFIED keeps it.
	 * Example: preferred 90 with AT_MOST 60 gives 60, and with EXACTLY 120 gives 120.
	 */
	private int applyMeasureSpec(int measureSpec, int size) {
		int result = size;
		int specSize = View.MeasureSpec.getSize(measureSpec);
		switch(View.MeasureSpec.getMode(measureSpec)) {
		case View.MeasureSpec.EXACTLY:
			return specSize;
		case View.MeasureSpec.AT_MOST:
			result = Math.min(size, specSize);
			break;
		}
		return result;
	}

	/**
	 * Returns the new state instead of setting the field. DOWN sets it and UP clears it, each with
	 * a redraw; any other action leaves it unchanged.
	 */
	private boolean updatePressed(MotionEvent event, boolean pressed) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			invalidate();
			pressed = true;
			break;
		case MotionEvent.ACTION_UP:
			invalidate();
			pressed = false;
			break;
		}
		return pressed;
	}

	private int measureHeight(int measureSpec) {
		return applyMeasureSpec(measureSpec, getPreferredHeight());
	}

	/**
	 * Based on width, as the preferred width is, so the preferred shape is square; a
	 * 720-pixel-wide screen gives 90.
	 */
	public static int getPreferredHeight() {
		return BaseColorActivity.getScreenWidth() / 8;
	}

	public static int getPreferredWidth() {
		return BaseColorActivity.getScreenWidth() / 8;
	}

	public boolean isPressedState() {
		return pressed;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		pressed = updatePressed(event, pressed);
		// Passing the event to View keeps normal click handling working.
		return super.onTouchEvent(event);
	}
}
