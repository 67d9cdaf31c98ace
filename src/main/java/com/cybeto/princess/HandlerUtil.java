/*
 * Sends an int to a Handler as a Message with what set to 1, the value in arg1 and arg2 set to 0.
 */
package com.cybeto.princess;

import android.os.Handler;
import android.os.Message;

public final class HandlerUtil {
	public static final void sendIntMessage(Handler handler, int value) {
		handler.sendMessage(Message.obtain(handler, 1, value, 0));
	}
}
