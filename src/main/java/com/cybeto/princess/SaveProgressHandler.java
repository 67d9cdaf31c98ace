/*
 * Receives progress messages from a save, and a what of 1 advances the progress dialog by arg1. A
 * 2 registers the file through saveToGallery and appends dialog_saving_ok to the title, while a 3
 * appends dialog_saving_error. Either way, a SaveDoneHandler receives a message 1500 ms later, so
 * the result stays visible before the dialog closes.
 */
package com.cybeto.princess;

import android.os.Handler;
import android.os.Message;

class SaveProgressHandler extends Handler {
    final SaveImageTask task;
    
    SaveProgressHandler(SaveImageTask task) {
        super();
        this.task = task;
    }

    
    public void handleMessage(Message m) {
        switch(m.what) {
        case 1:
            task.activity.progressDialog.incrementProgressBy(m.arg1);
            break;
        case 2:
        case 3:
            if (m.what == 2) {
                task.saveToGallery();
            }
            String message = task.activity.getString(R.string.dialog_saving);
            if (m.what == 2) {
                message += task.activity.getString(R.string.dialog_saving_ok);
            } else {
                message += task.activity.getString(R.string.dialog_saving_error);
            }
            task.activity.progressDialog.setTitle(message);
            // The SaveDoneHandler is created on this handler's thread, so its delayed message is
            // handled there too.
            SaveDoneHandler sdh = new SaveDoneHandler(task);
            sdh.sendEmptyMessageDelayed(0, 1500);
            break;
        default:
            break;
        }
    }
}
