/*
 * Drives PaintActivity under Robolectric through the Pages helpers: every test starts the
 * activity, then taps, clicks or sends touch events and checks the drawn view, the palette, the
 * menu or the saved state. Most tests load outline01 and pick positions from the constants below,
 * so a fill under its dividing line must not reach above it or past the circle. The rotation test
 * recreates the activity through its ActivityController and checks that the page, colours and
 * loading carry over.
 */
package com.cybeto.princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaintActivityTest {
	// outline01: a circle about the page's centre, split by a line at y 200 of 480.
	static final int ABOVE_LINE = 150;
	/**
	 * Rows either side of the dividing line: a fill at 300 must leave 150 white.
	 */
	static final int BELOW_LINE = 300;

	@Test
	public void startsOnARandomOutlineWithTheFirstColourSelected() throws Exception {
		PaintActivity activity = Pages.startPaint().get();
		// The progress bar is gone and the paint view shown, so the first page has finished
		// loading by the time startPaint returns.
		assertEquals(View.GONE, activity.progressBar.getVisibility());
		assertEquals(View.VISIBLE, activity.paintView.getVisibility());
		// The test does not fix which outline is chosen, so it only checks that the id is one of
		// StartNewActivity.outlineIds.
		assertTrue(Arrays.asList(StartNewActivity.outlineIds).contains(activity.savedState.resourceId));
		assertTrue(Pages.palette(activity).get(0).isSelected());
		assertEquals(Pages.palette(activity).get(0).getColor(), activity.paintView.getPaintState().getColor());
		// The page shows its outline: dark lines on white.
		int[] shown = new int[320 * 400];
		// Reads a 320 by 400 block starting at row 40, with stride 320 matching the array's row
		// width.
		Pages.draw(activity.paintView).getPixels(shown, 0, 320, 0, 40, 320, 400);
		assertTrue(Arrays.stream(shown).anyMatch(c -> c == Color.BLACK));
		assertTrue(Arrays.stream(shown).anyMatch(c -> c == Color.WHITE));
	}

	@Test
	public void aTapFillsTheRegionUnderItWithTheCurrentColour() throws Exception {
		PaintActivity activity = Pages.startPaint().get();
		Pages.load(activity, PictureIds.outline01);
		int colour = activity.paintView.getPaintState().getColor();
		Pages.tap(activity.paintView, 160, BELOW_LINE);
		int[] shown = new int[1];
		// Samples one drawn pixel at (160, 260), still under the line, which must now hold the
		// brush colour.
		Pages.draw(activity.paintView).getPixels(shown, 0, 1, 160, 260, 1, 1);
		assertEquals(colour, shown[0]);
		// The fill stops at the outline: the half above the line and the corner (5, 5) outside the
		// circle stay white.
		assertEquals(Color.WHITE, Pages.pagePixel(activity, 160, ABOVE_LINE));
		assertEquals(Color.WHITE, Pages.pagePixel(activity, 5, 5));
		// The outline stays on top of the colours.
		Pages.draw(activity.paintView).getPixels(shown, 0, 1, 160, Math.round(120 * PaintActivity.scaleY), 1, 1);
		// Page row 120 scaled to the view lies on the outline; a red under 128 means that pixel is
		// still dark after the fill.
		assertTrue(Color.red(shown[0]) < 128);
	}

	@Test
	public void aPaletteTapSelectsOnlyThatColour() throws Exception {
		PaintActivity activity = Pages.startPaint().get();
		// Shown first so the check below proves that picking a colour hides it.
		activity.menuTable.setVisibility(View.VISIBLE);
		// Clears earlier sounds so the tap sound found later comes from this click.
		shadowOf(PaintActivity.soundPlayer.pool).clearPlayed();
		ColorButton green = Pages.palette(activity).get(3);
		green.performClick();
		for (ColorButton button : Pages.palette(activity)) {
			// Exactly one button, the fourth, ends selected.
			assertEquals(button == green, button.isSelected());
		}
		assertEquals(green.getColor(), activity.paintView.getPaintState().getColor());
		assertEquals(View.INVISIBLE, activity.menuTable.getVisibility());
		assertTrue(shadowOf(PaintActivity.soundPlayer.pool).wasResourcePlayed(R.raw.sound_tap));
	}

	@Test
	public void aPinchZoomsAboutTheFingersBetweenOneAndThreeTimes() throws Exception {
		PaintActivity activity = Pages.startPaint().get();
		Pages.load(activity, PictureIds.outline01);
		PaintView view = activity.paintView;
		view.dispatchTouchEvent(Pages.touch(MotionEvent.ACTION_DOWN, 90, 150));
		// ACTION_POINTER_DOWN with pointer index 1 shifted into the action's index bits: a second
		// finger goes down.
		int second = MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		// The fingers are 140 by 180 apart with their midpoint at (160, 240); every move below
		// keeps that midpoint.
		view.dispatchTouchEvent(Pages.touch(second, 90, 150, 230, 330));
		view.dispatchTouchEvent(Pages.touch(MotionEvent.ACTION_MOVE, 70, 130, 250, 350));
		view.dispatchTouchEvent(Pages.touch(MotionEvent.ACTION_MOVE, 20, 60, 300, 420));
		// 1.6 matches this move's finger gap, 280 by 360 (about 456), over the first move's, 180
		// by 220 (about 284).
		assertEquals(1.6f, view.scale, 0.05f);
		view.dispatchTouchEvent(Pages.touch(MotionEvent.ACTION_MOVE, -300, -300, 620, 780));
		// This gap, 920 by 1080 (about 1419), is about five times the first move's, so the scale
		// is held at its limit of exactly 3.
		assertEquals(3f, view.scale, 0f);
		int up = MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		view.dispatchTouchEvent(Pages.touch(up, -300, -300, 620, 780));
		view.dispatchTouchEvent(Pages.touch(MotionEvent.ACTION_UP, -300, -300));
		// The pinch and its releases painted nothing.
		assertEquals(Color.WHITE, Pages.pagePixel(activity, 160, BELOW_LINE));
		// The page's centre stayed under the fingers: 90 pixels below it on screen are 30 on the page.
		Pages.tap(view, 160, 240 + 90);
		// At scale 3 the tap at screen row 330 lands on page row 270, under the line at 200, so
		// the fill reaches row 300 but not 150.
		assertEquals(view.getPaintState().getColor(), Pages.pagePixel(activity, 160, BELOW_LINE));
		assertEquals(Color.WHITE, Pages.pagePixel(activity, 160, ABOVE_LINE));
	}

	@Test
	public void theToolsButtonShowsAndHidesTheMenu() throws Exception {
		PaintActivity activity = Pages.startPaint().get();
		View tools = activity.findViewById(R.id.tools_button);
		// Each click toggles the menu between visible and invisible.
		tools.performClick();
		assertEquals(View.VISIBLE, activity.menuTable.getVisibility());
		tools.performClick();
		assertEquals(View.INVISIBLE, activity.menuTable.getVisibility());
	}

	@Test
	public void aRotationKeepsThePageItsColoursAndTheButtons() throws Exception {
		ActivityController<PaintActivity> paint = Pages.startPaint();
		Pages.load(paint.get(), PictureIds.outline01);
		// A colour outside the palette, so finding it after recreation shows it was kept rather
		// than reset.
		paint.get().colorPicker.selectColor(0xFF123456);
		Pages.tap(paint.get().paintView, 160, BELOW_LINE);
		// Palette colours captured before recreation, to compare with the new activity's.
		int[] colours = (int[]) paint.get().colorPicker.saveState();
		// Tears the activity down and builds it again, as a configuration change would.
		paint.recreate();
		PaintActivity rotated = paint.get();
		assertEquals(0xFF123456, Pages.pagePixel(rotated, 160, BELOW_LINE));
		assertEquals(0xFF123456, rotated.paintView.getPaintState().getColor());
		assertTrue(Arrays.equals(colours, (int[]) rotated.colorPicker.saveState()));
		assertEquals(View.GONE, rotated.progressBar.getVisibility());
		// A page still loading at the change loads again.
		new LoadPageTask(rotated, PictureIds.outline02);
		paint.recreate();
		Pages.waitForPage(paint.get());
		assertEquals(PictureIds.outline02, paint.get().savedState.resourceId);
		// The new activity shows outline02, whose centre is white because none of outline01's
		// colour carries over.
		assertEquals(Color.WHITE, Pages.pagePixel(paint.get(), 160, 240));
	}
}
