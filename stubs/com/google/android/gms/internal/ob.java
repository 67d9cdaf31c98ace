// Stand-in for play services' writer of hl$a: its version, then its account.
package com.google.android.gms.internal;

import android.os.Parcel;

public class ob {
	public static void a(hl$a value, Parcel parcel, int flags) {
		parcel.writeInt(value.b);
		parcel.writeParcelable(value.c, flags);
	}
}
