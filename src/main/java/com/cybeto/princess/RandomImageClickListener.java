/*
 * Click handler for a RandomImageButton that passes an event labelled with the button's index to
 * tracker.a, then opens the link at that index through StoreLauncher.openUrl.
 */
package com.cybeto.princess;

import android.view.View;

import com.google.a.a.a.au;

class RandomImageClickListener implements View.OnClickListener {
    final RandomImageButton button;
    
    RandomImageClickListener(RandomImageButton btn) {
        button = btn;
    }
    
    @Override
    public void onClick(View v) {
    	PaintActivity.instance.tracker.a(au.a("ui_action", "Button_Click", "BUTTON_MORE_ICO_"+button.index, null).a());

        StoreLauncher.openUrl(button.links[button.index]);
    }

}
