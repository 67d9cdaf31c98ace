package com.cybeto.princess;

/**
 * Mutable pixel coordinate used as a flood-fill queue entry.
 */
class Point {
    public int x;
    public int y;
    public Point(int n, int i) {
        x = n;
        y = i;
    }
    
}
