/*
 * Pinch handler that passes the current scale and focus point to setZoomOffset, multiplies the
 * view's scale by the gesture factor, clamps it and redraws.
 */
package com.cybeto.princess;

import android.view.ScaleGestureDetector;

class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final PaintView paintView;

	ZoomListener(PaintView paintView) {
		this.paintView = paintView;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = paintView.scale;
		paintView.setZoomOffset(scale, detector.getFocusX(), detector.getFocusY());
		paintView.scale = paintView.scale * detector.getScaleFactor();
		// Clamped to 1–3: 2.8 × 1.2 = 3.36 becomes 3, and 1.0 × 0.8 becomes 1.
		paintView.scale = Math.max(1, Math.min(paintView.scale, 3.0f));
		paintView.invalidate();
		return true;
	}
}
