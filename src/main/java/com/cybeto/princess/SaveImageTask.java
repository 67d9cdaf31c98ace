/*
 * Saves the coloured page as a PNG on external storage and registers it in the media store. Only
 * when the paint view reports ready does the constructor mark the activity as saving, show dialog
 * 1 as progress, render the page's SVG outline to a display-sized bitmap and start a thread. run
 * names the file from the current time and hands it, the bitmap and a SaveProgressHandler to
 * paintView.saveImage; that handler calls saveToGallery on message 2. file stays null until run
 * has chosen it, and ShareClickListener polls for it through getFile.
 */
package com.cybeto.princess;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;

import com.larvalabs.svgandroid.SVG;
import com.larvalabs.svgandroid.SVGBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class SaveImageTask implements Runnable {
    final PaintActivity activity;
    private Bitmap bitmap;
    private Handler handler;
    private String fileName;
    private File file;
    private Uri uri;

    
    public SaveImageTask(PaintActivity activity) {
        this.activity = activity;
        if (activity.paintView.isReady()) {
            
            activity.saving = true;
            activity.showDialog(1);
            activity.progressDialog.setTitle(R.string.dialog_saving);
            activity.progressDialog.setProgress(0); 
            // As in LoadPageTask, the outline is scaled to the display so it lies over the colours.
            bitmap = Bitmap.createBitmap(PaintActivity.displayWidth, PaintActivity.displayHeight, Bitmap.Config.ARGB_8888);
            // Uses savedState.resourceId, so the outline drawn is the one last recorded by
            // LoadPageTask.
            SVG svg = new SVGBuilder().readFromResource(activity.getResources(), activity.savedState.resourceId).build();
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(PaintActivity.scaleX, PaintActivity.scaleY);
            canvas.drawPicture(svg.getPicture());
            handler = new SaveProgressHandler(this);
            new Thread(this).start();
        }
    }
   		 

    /**
     * Inserts a media store row for the new file, deletes the row recorded in savedState.imageUri
     * by the previous save of this page, and remembers the new uri. If insert returns null, the
     * old row is still deleted, imageUri becomes null and no media scan is started.
     */
    final void saveToGallery() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATA, file.toString());
        File folder = file.getParentFile();
        // The bucket id is the hashCode of the lower-cased folder path, e.g. a folder
        // /sdcard/Pictures gives the hashCode of /sdcard/pictures.
        values.put(MediaStore.Images.ImageColumns.BUCKET_ID, folder.toString().toLowerCase().hashCode());
        values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, folder.getName().toLowerCase());
        uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (activity.savedState.imageUri != null) {
            activity.getContentResolver().delete(activity.savedState.imageUri,
                    null, null);
        }
        activity.savedState.imageUri = uri;

        if (uri != null) {
            new MediaScanner(activity, activity, file.toString(), "image/png");
        }
    }

    /**
     * The yyyyMMdd-HHmmss pattern gives 15 characters with one-second resolution, so two saves in
     * the same second get the same name.
     */
    private String formatTimestamp() {
        SimpleDateFormat formatter =
                new SimpleDateFormat("yyyyMMdd-HHmmss");
        return formatter.format(new Date());
    }

    public File getFile() {
        return file;
    }

    
    public void run() {
    	
        fileName = formatTimestamp();
        // The file is chosen on the worker thread, so getFile returns null until this assignment
        // has run. The prefix resource is joined directly to the name, so it must carry any folder
        // and separator it needs.
        file = new File(Environment.getExternalStorageDirectory(),
                    activity.getString(R.string.saved_image_path_prefix)
                    + fileName + ".png");
        activity.paintView.saveImage(file, bitmap, handler);
    }
}
