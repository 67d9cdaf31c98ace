/*
 * Rate button handler that opens this app's page through StoreLauncher.openAppPage and then passes
 * the BUTTON_RATE event to tracker.a.
 */
package com.cybeto.princess;

import android.view.View;

import com.google.a.a.a.au;

class RateListener implements View.OnClickListener {
    final PaintActivity activity;
    
    RateListener(PaintActivity activity) {
        this.activity = activity;
    }

    
    @Override
    public void onClick(View v) {
        StoreLauncher.openAppPage();
        activity.tracker.a(au.a("ui_action", "Button_Click", "BUTTON_RATE", null).a());
    }
}
