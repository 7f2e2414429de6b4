/*
 * Carries a message and an optional position, which defaults to zero, as one event.
 */
package com.evredor.utils;

public class RelearnEvent {
	public final String message;
	public int positon = 0;
	
	public RelearnEvent(String message) {
		this.message = message;
	}

	public RelearnEvent(String message, int positon) {
		this.message = message;
		this.positon = positon;
	}
}
