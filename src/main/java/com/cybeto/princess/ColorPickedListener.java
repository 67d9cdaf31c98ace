/*
 * Colour dialog callback that, on OK, passes the chosen colour to the colour picker of the shared
 * PaintActivity instance; cancel does nothing.
 */
package com.cybeto.princess;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final PickColorActivity activity;

	ColorPickedListener(PickColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		PaintActivity.instance.colorPicker.selectColor(color);

	}
}
