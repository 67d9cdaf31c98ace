/*
 * Plain holder that pairs a saved UriInfo with untyped colour and buffer objects.
 */
package com.cybeto.princess;

class Slot {
	public UriInfo savedState;
	public Object colors;
	public Object buffers;
}
