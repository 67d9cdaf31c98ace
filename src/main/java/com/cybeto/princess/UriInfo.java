/*
 * Plain holder for an image Uri, a loading flag and a resource id.
 */
package com.cybeto.princess;

import android.net.Uri;

class UriInfo {
	public Uri imageUri;
	public boolean loading;
	public int resourceId;
}
