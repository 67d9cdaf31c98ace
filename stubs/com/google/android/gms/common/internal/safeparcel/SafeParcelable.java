// Stand-in for play services' SafeParcelable: a Parcelable whose fields a writer class puts in a Parcel.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
