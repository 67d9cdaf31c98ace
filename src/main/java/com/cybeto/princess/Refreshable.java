/*
 * Interface with a single no-argument refresh method for implementers to define.
 */
package com.cybeto.princess;

public interface Refreshable {
	public void refresh();
}
