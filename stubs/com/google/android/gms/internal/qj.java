// Stand-in for play services' writer of jg$a: its id, name, list, value and tag.
package com.google.android.gms.internal;

import android.os.Parcel;

public class qj {
	public static void a(jg$a value, Parcel parcel, int flags) {
		parcel.writeInt(value.e());
		parcel.writeString(value.a());
		parcel.writeList(value.d());
		parcel.writeInt(value.b());
		parcel.writeString(value.c());
	}
}
