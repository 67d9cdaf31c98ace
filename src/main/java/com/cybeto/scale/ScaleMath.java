package com.cybeto.scale;

public final class ScaleMath {
	/** One of parts equal shares of size, less margin (a fraction) of that share. */
	public static int scaleDimension(int size, int parts, float margin) {
		// The integer division comes first. 100, 3 and 0.1 give 33 * 0.9 = 29.7, which becomes 29.
		return (int) (size / parts * (1 - margin));
	}
}
