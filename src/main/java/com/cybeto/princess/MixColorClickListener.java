/*
 * Click handler for the mix-colour button: passes the tracker a Button_Click entry, finishes the
 * pick-colour activity as cancelled, then opens a colour dialog on the shared PaintActivity. The
 * dialog starts at the paint view's current colour, and ColorPickedListener handles its result.
 */
package com.cybeto.princess;

import android.app.Activity;
import android.view.View;

import com.google.a.a.a.au;

import yuku.ambilwarna.AmbilWarnaDialog;

class MixColorClickListener implements View.OnClickListener {
	final PickColorActivity activity;

	MixColorClickListener(PickColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tracker.a(au.a("ui_action", "Button_Click", "BUTTON_MIX_COLOR", null).a());
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
		new AmbilWarnaDialog(PaintActivity.instance, PaintView.instance.getPaintState().getColor(), new ColorPickedListener(activity)).show();
	}
}
