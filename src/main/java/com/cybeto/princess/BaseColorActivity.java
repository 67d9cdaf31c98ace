/*
 * Base activity that, on creation, stores the default display's width and height in static fields
 * so views can size themselves through getScreenWidth. It also offers a recursive walk of the
 * window's view tree that adds every ColorButton it finds to a list the caller supplies.
 */
package com.cybeto.princess;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BaseColorActivity extends Activity {
	protected void collectColorButtons(ViewGroup vg, List<ColorButton> outList) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			if (v instanceof ViewGroup) {
				collectColorButtons((ViewGroup) v, outList);
			}
			if (v instanceof ColorButton) {
				outList.add((ColorButton) v);
			}
		}
	}
	/**
	 * Static and shared by every instance; it stays zero until some subclass's onCreate has run.
	 */
	protected static int screenWidth;
	protected static int screenHeight;

	public static int getScreenWidth() {
		return screenWidth;
	}

	protected void collectAllColorButtons(List<ColorButton> outList) {
		collectColorButtons((ViewGroup) getWindow().getDecorView(), outList);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

	}
}
