/*
 * Writes three parcelables through writeToParcel and reads each parcel back field by field,
 * checking the order their values are written in.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {
	static Parcel written(android.os.Parcelable value) {
		Parcel parcel = Parcel.obtain();
		value.writeToParcel(parcel, 0);
		// Rewinds so reads begin at the first field written.
		parcel.setDataPosition(0);
		return parcel;
	}

	@Test
	public void theParcelablesWriteTheirFields() {
		Account account = new Account("kid", "com.example");
		Parcel a = written(new hl$a(account));
		assertEquals(1, a.readInt());
		assertEquals(account, a.readParcelable(Account.class.getClassLoader(), Account.class));

		List<String> items = Arrays.asList("crown", "castle");
		Parcel b = written(new hl$b(2, new Status(7), items));
		assertEquals(2, b.readInt());
		// writeParcelable puts the class name before the Status's own int, so both are read raw.
		assertEquals(Status.class.getName(), b.readString());
		assertEquals(7, b.readInt());
		assertEquals(items, b.readArrayList(null, String.class));

		Parcel c = written(new jg$a(3, "name", items, 4, "tag"));
		assertEquals(3, c.readInt());
		assertEquals("name", c.readString());
		List<String> read = new ArrayList<String>();
		c.readList(read, null, String.class);
		assertEquals(items, read);
		assertEquals(4, c.readInt());
		assertEquals("tag", c.readString());
	}
}
