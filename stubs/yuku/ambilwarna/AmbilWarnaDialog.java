// Stand-in for yuku's AmbilWarna colour dialog, which no served registry has: a small working
// colour dialog whose red, green and blue sliders set the colour that OK hands on.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog implements SeekBar.OnSeekBarChangeListener {
	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	private final AlertDialog dialog;
	private final LinearLayout layout;
	private final SeekBar[] bars = new SeekBar[3];
	private int color;

	public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		this.color = color;
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(color);
		layout.setPadding(0, 80, 0, 0);
		for (int i = 0; i < 3; i++) {
			bars[i] = new SeekBar(context);
			bars[i].setMax(255);
			bars[i].setProgress(color >> (16 - 8 * i) & 0xFF);
			layout.addView(bars[i], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		for (SeekBar bar : bars) {
			bar.setOnSeekBarChangeListener(this);
		}
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, (d, which) -> listener.onOk(this, this.color))
				.setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel(this))
				.setOnCancelListener(d -> listener.onCancel(this))
				.create();
	}

	/** Shows the dialog. */
	public void c() {
		dialog.show();
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		color = Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
		layout.setBackgroundColor(color);
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}
}
