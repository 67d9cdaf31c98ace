/*
 * Dialog button handler that opens this app's page through StoreLauncher.openAppPage and then
 * dismisses the dialog, whichever button was pressed.
 */
package com.cybeto.princess;

import android.content.DialogInterface;

class ConfirmListener implements DialogInterface.OnClickListener {
    final PaintActivity activity;
    ConfirmListener(PaintActivity activity) {
        this.activity = activity;
    }

    
    public void onClick(DialogInterface dialog, int which) {
        StoreLauncher.openAppPage();
        dialog.dismiss();
    }
}
