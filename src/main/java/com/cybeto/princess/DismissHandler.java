/*
 * Dismisses the activity's progress dialog for any message it receives; it is built with the
 * no-argument Handler constructor, so messages run on the creating thread.
 */
package com.cybeto.princess;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
    final PaintActivity activity;
    
    DismissHandler(PaintActivity activity) {
        super();
        this.activity = activity;
    }

    
    public void handleMessage(Message m) {
    	activity.progressDialog.dismiss();
    }

}
