/*
 * New-page button handler that starts an activity for the START_NEW intent action with request
 * code 0. It also plays sound 8 and passes the BUTTON_BACKGROUND_TABLE event to tracker.a before
 * counting the click in the shared static counter.
 */
package com.cybeto.princess;

import android.content.Intent;
import android.view.View;

import com.google.a.a.a.au;

class NewPageListener implements View.OnClickListener {
    final PaintActivity activity;
    
    NewPageListener(PaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		activity.startActivityForResult(new Intent("com.cybeto.princess.paint.START_NEW"), 0);
        PaintActivity.soundPlayer.play(8);
        activity.tracker.a(au.a("ui_action", "Button_Click", "BUTTON_BACKGROUND_TABLE", null).a());
        // newPageCount counts new-page clicks; adEnabled is set only when it reaches exactly 3.
        PaintActivity.newPageCount++;
		 if(PaintActivity.newPageCount == 3)
			 PaintActivity.adEnabled = true;
        
        
    }
}
