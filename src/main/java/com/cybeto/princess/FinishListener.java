/*
 * Dialog button handler that dismisses the dialog and then finishes the activity, whichever button
 * was tapped.
 */
package com.cybeto.princess;

import android.content.DialogInterface;

class FinishListener implements DialogInterface.OnClickListener {
    final PaintActivity activity;
    
    FinishListener(PaintActivity activity) {
        this.activity = activity;
    }

    
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
