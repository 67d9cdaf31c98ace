/*
 * Exit button handler that hides the menu table and passes the BUTTON_EXIT event to tracker.a. It
 * then calls showInterstitial and only afterwards showExitDialog.
 */
package com.cybeto.princess;

import android.view.View;

import com.google.a.a.a.au;

class ExitClickListener implements View.OnClickListener {
    final PaintActivity activity;
    
    ExitClickListener(PaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuTable.setVisibility(View.INVISIBLE);
        activity.tracker.a(au.a("ui_action", "Button_Click", "BUTTON_EXIT", null).a());

        activity.showInterstitial();
        
        
		activity.showExitDialog();
    }
}
