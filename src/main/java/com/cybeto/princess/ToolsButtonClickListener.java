/*
 * Click handler for the tools button: passes the tracker a Button_Click entry, plays a sound and
 * toggles the paint screen's menu table between visible and invisible.
 */
package com.cybeto.princess;

import android.view.View;

import com.google.a.a.a.au;

class ToolsButtonClickListener implements View.OnClickListener {
	final PaintActivity activity;

	ToolsButtonClickListener(PaintActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tracker.a(au.a("ui_action", "Button_Click", "BUTTON_TOOLS_TABLE", null).a());
		PaintActivity.soundPlayer.play(0);
		if (activity.menuTable.getVisibility() == View.VISIBLE) {
			activity.menuTable.setVisibility(View.INVISIBLE);
		} else {
			activity.menuTable.setVisibility(View.VISIBLE);
		}
	}
}
