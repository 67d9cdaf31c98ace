/*
 * Colour-picking screen shown with blur behind it. Each ColorButton in the layout returns its
 * colour as the result code and closes the screen. A picker button opens a mixing dialog through
 * MixColorClickListener. An offers gallery appears only when ConfigFetchTask has turned offers on,
 * and a banner ad is requested with a set of test devices.
 */
package com.cybeto.princess;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Gallery;

import com.google.a.a.a.au;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Vector;

public class PickColorActivity extends BaseColorActivity implements View.OnClickListener {
	Gallery gallery;
	com.google.a.a.a.p tracker;
	public void setupGallery() {
		GalleryAdapter adapter=new GalleryAdapter(this);
		
        gallery.setAdapter(adapter);
        gallery.setOnItemClickListener(adapter);
        gallery.setVisibility(View.VISIBLE);
        // With more than three offers, the gallery starts on its third item.
        if (ConfigFetchTask.galleryCount>3) gallery.setSelection(2);
	}
	@Override
	public void finish() {
		super.finish();
	};
	@Override
	public void onClick(View view) {
		if (view instanceof ColorButton) {
			tracker.a(au.a("ui_action", "Button_Click", "BUTTON_COLOR_IN_LIST", null).a());
			// The colour itself is the result code; no data Intent is set.
			setResult(((ColorButton) view).getColor());
			finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		setContentView(R.layout.pick_color);
		
		Vector<ColorButton> all = new Vector<ColorButton>();
		// Walks the decor view, so it must run after setContentView or it finds no buttons.
		collectAllColorButtons(all);
		for (int i=0; i<all.size(); i++) {
			all.elementAt(i).setOnClickListener(this);
		}
		
		ZebraImageButton pickerButton =(ZebraImageButton) findViewById(R.id.picker_color_button);
		// Replaces the bitmap the button's constructor decoded. It must be set before the first
		// draw, because ZebraImageButton rebuilds its cached copy only when the size changes.
		pickerButton.paletteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.color_picker, PaintActivity.decodeOptions);
		pickerButton.setOnClickListener(new MixColorClickListener(this));
		
		gallery=(Gallery) findViewById(R.id.appsGallery);
		// Hidden until offers are known. onResume repeats the check, so the gallery is rebuilt on
		// each resume and still appears if the fetch ends while this screen is paused.
		gallery.setVisibility(View.GONE);
		if (ConfigFetchTask.offerEnabled) {
			setupGallery();
		}
		// onClick and MixColorClickListener both use the tracker, so it must be set before the
		// first click can arrive.
		tracker = com.google.a.a.a.p.a(this);
		// Create an ad.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest.Builder builder = new AdRequest.Builder();
		// Devices added with addTestDevice get test ads instead of live ones.
		String NEXUS7 = "D24ABE4BBFD2D82EDCE368E65EC8BFD7";
		String NEXUS72 = "366ACEA76B76077781A3DC9494C4E368";
		builder.addTestDevice(NEXUS7);
		builder.addTestDevice(NEXUS72);
		String NEXUS1 = "490EB506FCD9ECB390A8B1B16709FFE7";
		builder.addTestDevice(NEXUS1);
		String S3 = "3CF96490457FBD83293A17E7F93220F1";
		builder.addTestDevice(S3);
		String S4 = "9B4C6ECEDDE48CC8EE829B575C99C72E";
		builder.addTestDevice(S4);
		String S4_2 = "4896BBD6D3707C79E5E59EE77E8BE531";
		builder.addTestDevice(S4_2);
		String S5 = "EC988965AF79D26C268DA0C114640004";
		builder.addTestDevice(S5);
		String KINDLE = "A51FB2FAA1FA574F8DBB528DBA9B69A8";
		builder.addTestDevice(KINDLE);
		String NOTE="256DD47FF170E5BE83C932C73DAB1D49";
		builder.addTestDevice(NOTE);
		String NOTE2="839D0C26DDEE79E335287F6436F0CD3A";
		builder.addTestDevice(NOTE2);
		AdRequest adRequest =  builder.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (ConfigFetchTask.offerEnabled) {
			setupGallery();
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		com.google.a.a.a.p.a(this).a(this);
	}
	@Override
	public void onStop() {
		super.onStop();
		com.google.a.a.a.p.a(this).b(this);
	}
}
