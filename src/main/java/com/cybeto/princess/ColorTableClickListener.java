/*
 * Click handler for the colour-table button: hides the paint screen's menu table, starts the
 * pick-colour activity for a result with request code 1, plays a sound and passes the tracker a
 * Button_Click entry.
 */
package com.cybeto.princess;

import android.content.Intent;
import android.view.View;

import com.google.a.a.a.au;

class ColorTableClickListener implements View.OnClickListener {
	final PaintActivity activity;

	ColorTableClickListener(PaintActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.menuTable.setVisibility(View.INVISIBLE);
		activity.startActivityForResult(new Intent("com.cybeto.princess.paint.PICK_COLOR"), 1);
		PaintActivity.soundPlayer.play(7);
		activity.tracker.a(au.a("ui_action", "Button_Click", "BUTTON_COLOR_TABLE", null).a());
	}
}
