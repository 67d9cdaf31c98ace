/*
 * Parcelable holder for an Android Account with a version number; both public constructors set
 * version 1, and writing to a Parcel is handed to ob.a.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class hl$a
  implements SafeParcelable
{
  public static final ob a = new ob();
  public final Account c;
  final int b;
  
  public hl$a()
  {
    // The no-argument form leaves the account null, still at version 1.
    this(null);
  }
  
  hl$a(int version, Account account)
  {
    this.b = version;
    this.c = account;
  }
  
  public hl$a(Account account)
  {
    this(1, account);
  }
  
  @Override
  public int describeContents()
  {
    // Always 0, so no special contents are reported.
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    ob.a(this, parcel, flags);
  }
}
