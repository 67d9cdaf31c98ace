/*
 * Mutable pair of int coordinates, used as a seed cell in the flood-fill queue.
 */
package com.cybeto.princess;

class Point {
    public int x;
    public int y;
    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
    
}
