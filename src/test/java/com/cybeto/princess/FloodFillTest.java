package com.cybeto.princess;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class FloodFillTest {
	@Test
	public void fillsTheWholeRegionUpToItsLinesFromTheTopLeftCornerOn() {
		// 4 x 3 cells: column 2 is a line between two regions; the left one holds cell 0.
		byte[] bits = {1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1};
		int[] pixels = new int[12];
		// The fill starts inside the left region. The 0 cells are lines and stay unpainted, and
		// the right region is untouched.
		FloodFill.fill(1, 1, 4, 3, bits, pixels, 7);
		assertArrayEquals(new int[] {7, 7, 0, 0, 7, 7, 0, 0, 7, 7, 0, 0}, pixels);
	}
}
