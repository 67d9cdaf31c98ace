/*
 * Robolectric tests of the two activities that the paint screen starts for a result: the page
 * picker with request 0 and the colour table with request 1. open clicks a toolbar button, checks
 * the request code and starts the requested activity from its intent, keeping that intent in a
 * static. answer hands the finished activity's result code back to the paint screen, which then
 * loads an outline or selects a colour.
 */
package com.cybeto.princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewPageAndColourTest {
	/**
	 * Set by open and read by answer, so each answer must follow its own open.
	 */
	static Intent request;

	/** Clicks the paint screen's button, then starts the activity that it asked for. */
	static <T extends Activity> T open(PaintActivity paint, int button, int request) throws Exception {
		paint.findViewById(button).performClick();
		IntentForResult started = shadowOf(paint).getNextStartedActivityForResult();
		assertEquals(request, started.requestCode);
		NewPageAndColourTest.request = started.intent;
		// The activity is resolved through the manifest, as the system would do for the intent.
		return Pages.<T>start(new Intent(started.intent)).get();
	}

	/** Hands the finished activity's result back to the paint screen, as Android would. */
	static void answer(PaintActivity paint, Activity finished) {
		assertTrue(finished.isFinishing());
		shadowOf(paint).receiveResult(request, shadowOf(finished).getResultCode(), null);
	}

	@Test
	public void aTappedThumbnailLoadsItsOutline() throws Exception {
		PaintActivity paint = Pages.startPaint().get();
		StartNewActivity pick = open(paint, R.id.new_page_button, 0);
		GridView grid = (GridView) pick.findViewById(R.id.start_new_grid);
		// Idling lets the grid lay out its children before they are counted and read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(13, grid.getAdapter().getCount());
		// Child 4 is the fifth thumbnail, so its drawable is thumb05 and tapping it should load
		// outline05.
		ImageView thumbnail = (ImageView) grid.getChildAt(4);
		assertEquals(PictureIds.thumb05, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
		thumbnail.performClick();
		answer(paint, pick);
		Pages.waitForPage(paint);
		assertEquals(PictureIds.outline05, paint.savedState.resourceId);
	}

	@Test
	public void aColourFromTheTableBecomesCurrent() throws Exception {
		PaintActivity paint = Pages.startPaint().get();
		List<ColorButton> palette = Pages.palette(paint);
		PickColorActivity table = open(paint, R.id.color_table_button, 1);
		List<ColorButton> colours = new ArrayList<ColorButton>();
		table.collectAllColorButtons(colours);
		// The table offers more colours than the palette has buttons.
		assertTrue(colours.size() > palette.size());
		assertEquals(View.GONE, table.findViewById(R.id.appsGallery).getVisibility());
		// A colour on the palette selects its button.
		colours.get(3).performClick();
		answer(paint, table);
		assertTrue(palette.get(3).isSelected());
		assertEquals(palette.get(3).getColor(), paint.paintView.getPaintState().getColor());
		// A new colour recolours the least recently used button.
		table = open(paint, R.id.color_table_button, 1);
		int black = Color.BLACK;
		colours.clear();
		table.collectAllColorButtons(colours);
		colours.get(8).performClick();
		answer(paint, table);
		// Colour 8 of the table is black, which is not on the palette; button 7 is the one
		// recoloured with it and selected.
		assertEquals(black, palette.get(7).getColor());
		assertTrue(palette.get(7).isSelected());
		assertEquals(black, paint.paintView.getPaintState().getColor());
		// A cancelled table changes nothing.
		table = open(paint, R.id.color_table_button, 1);
		// Finishing without setting a result leaves RESULT_CANCELED, which onActivityResult
		// ignores.
		table.finish();
		answer(paint, table);
		assertEquals(black, paint.paintView.getPaintState().getColor());
	}

	@Test
	public void theMixedColourBecomesCurrentOnOkOnly() throws Exception {
		PaintActivity paint = Pages.startPaint().get();
		int before = paint.paintView.getPaintState().getColor();
		// Cancel runs first; since it changes nothing, before is still the current colour for the
		// OK pass.
		for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
			PickColorActivity table = open(paint, R.id.color_table_button, 1);
			table.findViewById(R.id.picker_color_button).performClick();
			// The mix button ends the table with RESULT_CANCELED, yet after the answer a mixing
			// dialog shows on the paint screen.
			assertEquals(Activity.RESULT_CANCELED, shadowOf(table).getResultCode());
			answer(paint, table);
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			// The dialog opens on the current colour.
			assertEquals(before, ((ColorDrawable) dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_oldColor).getBackground()).getColor());
			// The foot of the saturation and brightness square is black.
			View square = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
			// Tapping the square's bottom-left corner picks black, so OK must make black current.
			Pages.tap(square, 0, square.getMeasuredHeight());
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			int expected = button == DialogInterface.BUTTON_POSITIVE ? Color.BLACK : before;
			assertEquals(expected, paint.paintView.getPaintState().getColor());
		}
	}
}
