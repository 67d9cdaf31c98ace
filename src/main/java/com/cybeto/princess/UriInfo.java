package com.cybeto.princess;

import android.net.Uri;

class UriInfo {
	public Uri uri;
	public boolean ready;
	public int index;
}
