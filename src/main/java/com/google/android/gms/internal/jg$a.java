/*
 * An immutable parcelable record with two ints, two strings and a list, each returned by an
 * accessor. Parcel writing is handed to qj.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class jg$a
    implements SafeParcelable
{

    public static final qj a = new qj();
    private final List d = new ArrayList();
    private final int b;
    private final String c;
    private final int e;
    private final String f;

    jg$a(int id, String name, List items, int value, String tag)
    {
        b = id;
        c = name;
        // The entries are copied, so later changes to the caller's list don't reach this object; a
        // null list throws NullPointerException.
        d.addAll(items);
        e = value;
        f = tag;
    }

    public String a()
    {
        return c;
    }

    public int b()
    {
        return e;
    }

    public String c()
    {
        return f;
    }

    // Returns a copy so the stored list cannot be modified by callers.
    public List d()
    {
        return new ArrayList(d);
    }

    @Override
    public int describeContents()
    {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Returns the constructor's first argument; b() returns the fourth.
     */
    public int e()
    {
        return b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The static qj.a method writes the fields.
        qj.a(this, parcel, flags);
    }
}
