/*
 * Save button handler that hides the menu table and stores a new SaveImageTask in
 * activity.imageSaver, which starts saving when the paint view is ready. It then passes the
 * BUTTON_SAVE event to tracker.a.
 */
package com.cybeto.princess;

import android.view.View;

import com.google.a.a.a.au;

class SaveClickListener implements View.OnClickListener {
    final PaintActivity activity;
    
    SaveClickListener(PaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuTable.setVisibility(View.INVISIBLE);
        activity.imageSaver = new SaveImageTask(activity);
        activity.tracker.a(au.a("ui_action", "Button_Click", "BUTTON_SAVE", null).a());

    }
}
