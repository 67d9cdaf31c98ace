/*
 * Asks the system media scanner to index one file. The constructor connects at once,
 * onMediaScannerConnected then scans the stored path with its MIME type, and onScanCompleted
 * disconnects. Each instance handles a single file, and its connection stays open until that scan
 * completes.
 */
package com.cybeto.princess;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    final PaintActivity activity;
    private MediaScannerConnection connection;
    private String path;
    private String mimeType;

    public MediaScanner(PaintActivity activity, Context context, String filePath, String mime) {
        this.activity = activity;
        path = filePath;
        mimeType = mime;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    
    public void onMediaScannerConnected() {
        connection.scanFile(path, mimeType);
    }

    
    public void onScanCompleted(String path, Uri u) {
        connection.disconnect();
    }

}
