/*
 * For any message it receives, starts loading a new page from the outline resource returned by
 * StartNewActivity.pickRandomOutline.
 */
package com.cybeto.princess;

import android.os.Handler;
import android.os.Message;

class NewActivityHandler extends Handler {
    final PaintActivity activity;
    
    NewActivityHandler(PaintActivity activity) {
        super();
        this.activity = activity;
    }

    
    public void handleMessage(Message m) {
    	new LoadPageTask(activity, StartNewActivity.pickRandomOutline());
    }

}
