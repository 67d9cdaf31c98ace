/*
 * Fills a connected region of a width-by-height image one horizontal run at a time. bits marks the
 * fillable cells row-major with non-zero bytes. Each filled cell is zeroed in bits, so a run is
 * filled once and later seeds that land on it are skipped. A queue of seed Points drives the loop.
 */
package com.cybeto.princess;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public class FloodFill {
    
    // Scanline flood fill: clears the marked cells in bits and paints the matching pixels.
    public static void fill(int x, int y, int width, int height,
                byte[] bits, int[] pixels, int fillColor) {
        int left, right, i;
        
        Queue<Point> q = new LinkedList<Point>();
        Point n = new Point(x,y);
        q.add(n);
        while ( !q.isEmpty() ) {
        	n = q.remove();
            left = n.x;
            right = n.x;
            i = n.y * width;
            // Seeds outside the array or on an already cleared cell are skipped; this is how
            // duplicate seeds queued for the same run are dropped.
            if ( !(i + left < bits.length && i + left >= 0 && bits[i + left] != 0) )
                continue;
            // Walks left past the run's start and steps back one, then walks right to one past its
            // end, so [left, right) is the run; e.g. a run at x 3..7 gives left 3 and right 8.
            while (left >= 0 && bits[i + left] != 0)
                --left;
            ++left;
            while (right < width && bits[i + right] != 0)
                ++right;
            Arrays.fill(pixels, i+left, i+right, fillColor);
            Arrays.fill(bits, i+left, i+right, (byte)0x00);
            // r1 and r2 hold the previous cell above and below, so only the first cell of each
            // stretch of set cells in the neighbouring rows is queued.
            int r1 = 0;
            int r2 = 0;
            int iAbove = i - width;
            int iBelow = i + width;
            for ( int d = left; d < right; d++ ) {
            	if ( n.y > 0 ) {
            		int cur = bits[iAbove + d];
            		if ( cur != 0 && r1 == 0 )
            			q.add(new Point(d, n.y-1));
            		r1 = cur;
            	}
            	if ( n.y + 1 < height ) {
            		int cur = bits[iBelow + d];
            		if ( cur != 0 && r2 == 0 )
            			q.add(new Point(d, n.y+1));
            		r2 = cur;
            	}
            }
        }
    }
}
