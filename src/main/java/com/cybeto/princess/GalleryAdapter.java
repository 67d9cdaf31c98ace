/*
 * Adapter for a Gallery whose icons and links are the static arrays of ConfigFetchTask, taken once
 * at construction. Each position indexes the same slot in thumbnails and links. On a tap,
 * onItemClick passes an event tagged with the position to tracker.a and hands links[position] to
 * StoreLauncher.openUrl.
 */
package com.cybeto.princess;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.a.a.a.au;

/**
 * Gallery of offer icons; tapping one logs the click and opens its link.
 */
public class GalleryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{
	private Context _context;
	private String links[] ;
	private Bitmap thumbnails[];
	public GalleryAdapter(Context context) {
		_context = context;
		loadImages();
	}
	/**
	 * Shares ConfigFetchTask's arrays rather than copying them, so later writes into those same
	 * arrays show up here; calling it again picks up newly assigned arrays.
	 */
	public void loadImages(){
		links = new String[20];
		thumbnails = new Bitmap[20];
		links = ConfigFetchTask.galleryLinks;
		thumbnails = ConfigFetchTask.galleryIcons;
		
	}

	public int getCount() {
		// The count comes from ConfigFetchTask.galleryCount, so it must not exceed the length of
		// either array.
		return links!=null?ConfigFetchTask.galleryCount:0;
	}

	/**
	 * Items and ids are just the position; the data itself lives in the parallel arrays.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new ImageView is built on every call and convertView is not reused. An exception while
	 * setting it up is printed, and the view is still returned, possibly without an image.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(_context);
		try {
		imageView.setImageBitmap(thumbnails[position]);
		imageView.setAdjustViewBounds(true);
		imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
		}
		catch(Exception e){
			e.printStackTrace();
 		}
	

		return imageView;
	}
	  @Override
      public void onItemClick(final AdapterView parent, final View view, final int position, final long id)
      {
		  // The event label carries the position, e.g. BUTTON_MORE_ICON_2 for the third icon.
		  PaintActivity.instance.tracker
			.a(au.a("ui_action", "Button_Click", "BUTTON_MORE_ICON_" + position,
					null).a());
          Log.i("TTVD", "link shop:::::::::::"+links[position]);
          StoreLauncher.openUrl(links[position]);
      }
}
