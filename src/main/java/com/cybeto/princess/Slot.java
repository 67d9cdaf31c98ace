package com.cybeto.princess;

class Slot {
	public UriInfo info;
	public Object extra;
	public Object data;
}
