/*
 * Ends a save for any message: it clears activity.saving and dismisses the progress dialog, once
 * the delay set by SaveProgressHandler has passed.
 */
package com.cybeto.princess;

import android.os.Handler;
import android.os.Message;

class SaveDoneHandler extends Handler {
    final SaveImageTask task;

    
    SaveDoneHandler(SaveImageTask task) {
        super();
        this.task = task;
    }

    
    public void handleMessage(Message m) {
        task.activity.saving = false;
        task.activity.progressDialog.dismiss();
    }
}
