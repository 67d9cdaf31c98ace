/*
 * Starts loading a colouring page from an SVG resource. The constructor hides the paint view,
 * resets and shows the progress bar, and records in savedState that this resource is loading. It
 * then renders the SVG onto a display-sized bitmap on the calling thread. Finally it starts a
 * thread whose run passes the bitmap and a LoadProgressHandler to paintView.loadImage; that
 * handler ends the loading state on message 2 or 3.
 */
package com.cybeto.princess;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Handler;
import android.view.View;

import com.larvalabs.svgandroid.SVG;
import com.larvalabs.svgandroid.SVGBuilder;

class LoadPageTask implements Runnable {
    final PaintActivity activity;
    private Bitmap bitmap;
    private Handler handler;
    
    public LoadPageTask(PaintActivity activity, int resource) {
        this.activity = activity;
        activity.paintView.setVisibility(View.GONE);
        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.savedState.imageUri = null;
        activity.savedState.loading = true;
        activity.savedState.resourceId = resource;
        bitmap = Bitmap.createBitmap(PaintActivity.displayWidth, PaintActivity.displayHeight, Bitmap.Config.ARGB_8888);
        SVG svg = new SVGBuilder().readFromResource(activity.getResources(), resource).build();
        Canvas canvas = new Canvas(bitmap);
        Picture pic = svg.getPicture();
        // The scale is set before drawing so SVG coordinates are multiplied by scaleX and scaleY
        // onto the display-sized bitmap.
        canvas.scale(PaintActivity.scaleX, PaintActivity.scaleY);
        canvas.drawPicture(pic);
        // The handler is created here, on the constructing thread, so its messages are handled
        // there rather than on the worker thread.
        handler = new LoadProgressHandler(this);
        new Thread(this).start();
    }
    
    public void run() {
        activity.paintView.loadImage(bitmap, handler);
    }
}
