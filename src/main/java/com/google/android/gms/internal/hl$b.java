/*
 * Parcelable result pairing a Status with a List plus a version number; writing to a Parcel is
 * handed to od.a along with this object.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hl$b
  implements SafeParcelable
{
  public static final od c = new od();
  final int d;
  public List b;
  public Status a;
  
  public hl$b()
  {
    // Only the version is set here; a and b stay null until assigned.
    this.d = 1;
  }
  
  hl$b(int version, Status status, List items)
  {
    this.d = version;
    this.a = status;
    this.b = items;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    od.a(this, parcel, flags);
  }
}
