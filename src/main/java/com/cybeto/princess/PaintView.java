package com.cybeto.princess;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The page: its colours under its outline. A tap fills the region under the finger with the paint
 * colour; a pinch zooms about the fingers.
 */
public class PaintView extends View {
	static PaintView instance;
	float scale = 1;
	// The page, null while one loads.
	volatile PaintBuffers buffers;
	private final Paint paint = new Paint();
	private final ScaleGestureDetector zoomDetector;
	// The page point anchorX, anchorY stays under the fingers' focus zoomX, zoomY.
	private float zoomX, zoomY, anchorX, anchorY;
	private boolean multiTouch;

	public PaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		instance = this;
		zoomDetector = new ScaleGestureDetector(context, new ZoomListener(this));
	}

	public Paint getPaintState() {
		return paint;
	}

	public void setPaintColor(int color) {
		paint.setColor(color);
	}

	public boolean isReady() {
		return buffers != null;
	}

	/**
	 * Runs on a worker thread: the outline's dark pixels are lines, the others regions to fill.
	 * Reports progress (what 1), done (2) or failure (3) through the handler.
	 */
	public void loadImage(Bitmap outline, Handler handler) {
		// While this is null, isReady is false and onDraw draws nothing.
		buffers = null;
		try {
			PaintBuffers b = new PaintBuffers();
			int w = b.sampleWidth = outline.getWidth();
			int h = b.sampleHeight = outline.getHeight();
			b.pixels = new int[w * h];
			b.indexBuffer = new byte[w * h];
			b.colorBuffer = new byte[w * h];
			outline.getPixels(b.pixels, 0, w, 0, 0, w, h);
			int sent = 0;
			for (int y = 0; y < h; y++) {
				for (int i = y * w; i < (y + 1) * w; i++) {
					int c = b.pixels[i];
					// Opaque dark pixels (alpha over 127, red under 128) are lines and get 0. All
					// others, including transparent pixels, get 1 and can be filled.
					b.indexBuffer[i] = (byte) (Color.alpha(c) > 127 && BitmapUtil.red(c) < 128 ? 0 : 1);
					// The array is reused as the page's colours and starts all white.
					b.pixels[i] = Color.WHITE;
				}
				// Progress is sent as steps that add up to 100. For h = 3 the steps are 33, 33 and
				// 34.
				int done = (y + 1) * 100 / h;
				HandlerUtil.sendIntMessage(handler, done - sent);
				sent = done;
			}
			b.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			b.bitmap.eraseColor(Color.WHITE);
			b.outlineBitmap = outline;
			// This is set only once the page is complete. The field is volatile, so the UI thread
			// then sees it whole.
			buffers = b;
			postInvalidate();
			handler.sendEmptyMessage(2);
		} catch (RuntimeException | OutOfMemoryError e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);
		}
	}

	/**
	 * Runs on a worker thread: writes the page's colours with the outline on top to file as PNG.
	 * Reports progress (what 1), done (2) or failure (3) through the handler.
	 */
	public void saveImage(File file, Bitmap outline, Handler handler) {
		// The outline is drawn onto a copy, so the bitmap on screen stays free of it.
		Bitmap page = buffers.bitmap.copy(Bitmap.Config.ARGB_8888, true);
		new Canvas(page).drawBitmap(outline, 0, 0, null);
		HandlerUtil.sendIntMessage(handler, 50);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			boolean written = page.compress(Bitmap.CompressFormat.PNG, 100, out);
			// The two steps of 50 add up to 100.
			HandlerUtil.sendIntMessage(handler, 50);
			handler.sendEmptyMessage(written ? 2 : 3);
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);
		}
	}

	/** Keeps the page point under the focus there while the scale changes from scale. */
	void setZoomOffset(float scale, float focusX, float focusY) {
		// offset() reads the field scale, while the division uses the argument.
		anchorX = (focusX - offset(zoomX, anchorX, getWidth())) / scale;
		anchorY = (focusY - offset(zoomY, anchorY, getHeight())) / scale;
		zoomX = focusX;
		zoomY = focusY;
	}

	// Where the page's edge lies: the anchor under the focus, but the page still covering the view.
	private float offset(float focus, float anchor, int size) {
		// The result is kept between size - size * scale and 0. For size 400 and scale 2, that is
		// -400 to 0. At scale 1 or below it is always 0.
		return Math.min(0, Math.max(size - size * scale, focus - anchor * scale));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A local copy, so a load that sets the field to null mid-draw cannot affect this draw.
		PaintBuffers b = buffers;
		if (b == null) {
			return;
		}
		canvas.save();
		canvas.translate(offset(zoomX, anchorX, getWidth()), offset(zoomY, anchorY, getHeight()));
		canvas.scale(scale, scale);
		canvas.drawBitmap(b.bitmap, 0, 0, null);
		// The outline goes over the colours, so fills never cover the lines.
		canvas.drawBitmap(b.outlineBitmap, 0, 0, null);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The zoom detector sees every event, including the ones that end in a fill.
		zoomDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			multiTouch = false;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger makes the gesture a pinch, so its final lift fills nothing. Only the
			// next ACTION_DOWN clears this.
			multiTouch = true;
			break;
		case MotionEvent.ACTION_UP:
			if (!multiTouch) {
				// View to page pixels: subtract the offset, then divide by the scale. With offset
				// -100 and scale 2, x = 300 becomes 200.
				fill((int) ((event.getX() - offset(zoomX, anchorX, getWidth())) / scale),
						(int) ((event.getY() - offset(zoomY, anchorY, getHeight())) / scale));
			}
			break;
		default:
			break;
		}
		return true;
	}

	private void fill(int x, int y) {
		PaintBuffers b = buffers;
		int w = b.sampleWidth;
		// FloodFill gets a fresh copy of the line map for each tap, so indexBuffer stays as it was
		// loaded.
		System.arraycopy(b.indexBuffer, 0, b.colorBuffer, 0, b.indexBuffer.length);
		FloodFill.fill(x, y, w, b.sampleHeight, b.colorBuffer, b.pixels, paint.getColor());
		// The whole bitmap is refreshed from pixels, not just the filled region.
		b.bitmap.setPixels(b.pixels, 0, w, 0, 0, w, b.sampleHeight);
		invalidate();
	}
}
