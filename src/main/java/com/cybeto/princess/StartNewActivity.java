/*
 * Screen for choosing a new picture from a grid of thumbnails whose view ids are their outline
 * resource ids. A tap returns that id as the result code and records its position in
 * selectedIndex. Static fields hold the id arrays from ResourceIndex, the last selection and the
 * latest instance. An offers gallery is shown when ConfigFetchTask has turned offers on.
 */
package com.cybeto.princess;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;

public class StartNewActivity extends Activity implements View.OnClickListener {
	public static int selectedIndex=0;
	static StartNewActivity current;
	GridView grid;
	Gallery gallery;
	boolean galleryVisible=false;
	public static Integer[] thumbIds;
	public static Integer[] outlineIds;
	public static int pickRandomOutline() {
		return new ResourceIndex().pickRandomIndex();
	}
	/**
	 * Linear search; returns -1 when no outline has that id.
	 */
	public int indexOfOutline(int resId) {
		int i;
		int result=-1;
		for (i=0; i<outlineIds.length; i++) {
			if (resId==outlineIds[i]) {
				result=i;
				break;
			}
				
		}
		return result;
	}
	public void setupGallery() {
		GalleryAdapter adapter=new GalleryAdapter(this);
        gallery.setAdapter(adapter);
        gallery.setOnItemClickListener(adapter);
        gallery.setVisibility(View.VISIBLE);
        if (ConfigFetchTask.galleryCount>3) gallery.setSelection(2);
	}
	@Override
	public void finish() {
		super.finish();
	};
	@Override
	public void onClick(View view) {
		// ThumbnailAdapter.getView sets each cell's id to its outline resource id.
		selectedIndex=indexOfOutline(view.getId());
		setResult(view.getId());
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_new);
		grid = (GridView) findViewById(R.id.start_new_grid);
		// Offset 0 with size -1 shows every thumbnail.
		grid.setAdapter(new ThumbnailAdapter(this, this, 0, -1));
		
		gallery=(Gallery) findViewById(R.id.gallery);
		gallery.setVisibility(View.GONE);
		if (ConfigFetchTask.offerEnabled) {
			setupGallery();
		} 
		// Set on each creation, so it points at the latest instance.
		current = this;
		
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
		// Checked again on resume so offers that arrive later still appear; the adapter is rebuilt
		// each time.
		if (ConfigFetchTask.offerEnabled) {
			Log.i("TTVD","Show offer game");
			setupGallery();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
