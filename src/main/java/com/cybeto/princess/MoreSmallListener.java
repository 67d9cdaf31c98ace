/*
 * Button handler that opens the developer page through StoreLauncher.openDeveloperPage and then
 * passes the BUTTON_MORE_SMALL event to tracker.a.
 */
package com.cybeto.princess;

import android.view.View;

import com.google.a.a.a.au;

class MoreSmallListener implements View.OnClickListener {
    final PaintActivity activity;
    
    MoreSmallListener(PaintActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
    	StoreLauncher.openDeveloperPage();
        activity.tracker.a(au.a("ui_action", "Button_Click", "BUTTON_MORE_SMALL", null).a());
    }
}
