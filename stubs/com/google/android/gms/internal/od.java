// Stand-in for play services' writer of hl$b: its version, its status, then its list.
package com.google.android.gms.internal;

import android.os.Parcel;

public class od {
	public static void a(hl$b value, Parcel parcel, int flags) {
		parcel.writeInt(value.d);
		parcel.writeParcelable(value.a, flags);
		parcel.writeList(value.b);
	}
}
