/*
 * Sets up the paint screen: it stores the screen size and its ratio to a 320 x 480 page in
 * statics, wires each toolbar button to its listener, and starts loading an interstitial ad. On a
 * fresh start it sends message 0 to a NewActivityHandler and starts a config fetch. After a
 * configuration change it takes the saved state, palette colours and page buffers back from the
 * retained Slot, but reloads the page if one was still loading. The page picker's and colour
 * table's answers come back through onActivityResult.
 */
package com.cybeto.princess;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.a.a.a.p;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The paint screen, the launcher activity: the page, the palette and the tools menu.
 */
public class PaintActivity extends BaseColorActivity {
	static PaintActivity instance;
	static int displayWidth;
	static int displayHeight;
	// The outlines are drawn for a 320 x 480 page.
	static float scaleX;
	static float scaleY;
	static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	static SoundPlayer soundPlayer;
	static int newPageCount;
	static boolean adEnabled;

	ColorPicker colorPicker;
	p tracker;
	View menuTable;
	PaintView paintView;
	ProgressBar progressBar;
	UriInfo savedState;
	ProgressDialog progressDialog;
	boolean saving;
	SaveImageTask imageSaver;
	InterstitialAd interstitial;
	RandomImageButton offerButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		displayWidth = screenWidth;
		displayHeight = screenHeight;
		// With a 480 x 800 screen, scaleX is 1.5 and scaleY about 1.67.
		scaleX = displayWidth / 320f;
		scaleY = displayHeight / 480f;
		// The player is kept in a static, so a recreated activity reuses the one already loaded.
		if (soundPlayer == null) {
			soundPlayer = new SoundPlayer(getApplicationContext());
		}
		tracker = p.a(this);
		setContentView(R.layout.paint);
		paintView = (PaintView) findViewById(R.id.paint_view);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		menuTable = findViewById(R.id.menu_table);
		colorPicker = new ColorPicker(this);
		findViewById(R.id.tools_button).setOnClickListener(new ToolsButtonClickListener(this));
		findViewById(R.id.color_table_button).setOnClickListener(new ColorTableClickListener(this));
		findViewById(R.id.new_page_button).setOnClickListener(new NewPageListener(this));
		findViewById(R.id.save_button).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.share_button).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.rate_button).setOnClickListener(new RateListener(this));
		findViewById(R.id.more_button).setOnClickListener(new MoreSmallListener(this));
		findViewById(R.id.exit_button).setOnClickListener(new ExitClickListener(this));
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AppConfig.adUnitId);
		interstitial.loadAd(new AdRequest.Builder().build());

		// Non-null only after a configuration change, holding what
		// onRetainNonConfigurationInstance returned from the old activity.
		Slot slot = (Slot) getLastNonConfigurationInstance();
		if (slot == null) {
			savedState = new UriInfo();
			new NewActivityHandler(this).sendEmptyMessage(0);
			new ConfigFetchTask().execute();
		} else {
			savedState = slot.savedState;
			colorPicker.restoreState(slot.colors);
			// A page still loading when the old activity went has no finished buffers to take
			// over, so it is loaded again from its resource id.
			if (savedState.loading) {
				new LoadPageTask(this, savedState.resourceId);
			} else {
				paintView.buffers = (PaintBuffers) slot.buffers;
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume, so offers fetched after onCreate appear when the screen comes
		// back to the front; the null check adds the button once.
		if (ConfigFetchTask.offerEnabled && offerButton == null) {
			offerButton = new RandomImageButton(this);
			((ViewGroup) findViewById(R.id.toolbar)).addView(offerButton);
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Carries the state, the palette and the page buffers across the configuration change, so
		// the page need not be loaded again.
		Slot slot = new Slot();
		slot.savedState = savedState;
		slot.colors = colorPicker.saveState();
		slot.buffers = paintView.buffers;
		return slot;
	}

	/** Request 0 returns an outline's id, request 1 a colour, each as the result code. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker or table changes nothing; otherwise the result code itself carries
		// the outline id or the colour.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		if (requestCode == 0) {
			new LoadPageTask(this, resultCode);
		} else if (requestCode == 1) {
			colorPicker.selectColor(resultCode);
		}
	}

	/** Dialog 1: the save's progress. */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Builds the same non-cancellable horizontal progress dialog whatever the id, and keeps it
		// in progressDialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(false);
		return progressDialog;
	}

	void showInterstitial() {
		if (adEnabled) {
			interstitial.show();
		}
	}

	void showExitDialog() {
		// Exit finishes, cancel dismisses and the neutral button rates; the exit test presses each
		// of them in turn.
		new AlertDialog.Builder(this)
				.setMessage(R.string.exit_message)
				.setPositiveButton(R.string.exit, new FinishListener(this))
				.setNegativeButton(R.string.cancel, new DismissListener(this))
				.setNeutralButton(R.string.rate, new ConfirmListener(this))
				.show();
	}
}
