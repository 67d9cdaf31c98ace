/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed, and takes no
 * other action.
 */
package com.cybeto.princess;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final PaintActivity activity;
    
    DismissListener(PaintActivity activity) {
        this.activity = activity;
    }

    
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
