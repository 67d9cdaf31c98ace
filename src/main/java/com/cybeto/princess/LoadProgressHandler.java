/*
 * Receives progress messages from a page load. A what of 1 advances the progress bar by arg1. Both
 * 2 and 3 clear savedState.loading, show the paint view and hide the progress bar, and other
 * values are ignored.
 */
package com.cybeto.princess;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LoadProgressHandler extends Handler {
    final LoadPageTask task;
    
    LoadProgressHandler(LoadPageTask task) {
        super();
        this.task = task;
    }

    
    public void handleMessage(Message m) {
        switch(m.what) {
        case 1:
            task.activity.progressBar.incrementProgressBy(m.arg1);
            break;
        case 2:
        case 3:
            task.activity.savedState.loading = false;
            task.activity.paintView.setVisibility(View.VISIBLE);
            task.activity.progressBar.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }
}
