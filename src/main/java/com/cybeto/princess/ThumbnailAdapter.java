/*
 * Grid adapter over a window of ResourceIndex's thumbnail array. The window starts at offset and
 * is count items long, or runs to the end when count is negative. Each cell is an ImageView
 * showing a thumb, with its paired outline id as the view id and the StartNewActivity as click
 * listener.
 */
package com.cybeto.princess;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cybeto.scale.ScaleMath;

class ThumbnailAdapter extends BaseAdapter {
	private Context context;
	ResourceIndex resources;
	int offset = 0;
	int count = 0;
	final StartNewActivity activity;

	ThumbnailAdapter(StartNewActivity activity, Context c, int firstOffset, int size) {
		this.activity = activity;
		this.offset = firstOffset;
		this.count = size;
		context = c;
		// Building a ResourceIndex rebuilds StartNewActivity's static id arrays.
		resources = new ResourceIndex();
	}

	@Override
	public int getCount() {
		// Example: 30 thumbs with offset 5 and count -1 gives 25 items.
		return count < 0 ? resources.getThumbIds().length - offset : count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(context);
			// With w from ScaleMath.scaleDimension, each cell is 1.5w wide and 1.3w high.
			int w = ScaleMath.scaleDimension(PaintActivity.displayWidth, 3, 0.05f);
			imageView.setLayoutParams(new AbsListView.LayoutParams((int) (w * 1.5f), (int) (w + 0.3f * w)));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setPadding(8, 4, 8, 8);
			imageView.setOnClickListener(activity);
		} else {
			imageView = (ImageView) convertView;
		}
		// Set on both new and recycled views, so a reused cell shows its new position's image and
		// id.
		imageView.setImageResource(resources.getThumbIds()[position + offset]);
		imageView.setId(resources.getOutlineIds()[position + offset]);
		return imageView;
	}
}
