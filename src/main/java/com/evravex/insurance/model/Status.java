/*
 * Wraps an integer status value; label starts null and enabled true, and no code here changes
 * either.
 */
package com.evravex.insurance.model;

public final class Status {
	private int value;
	private String label;
	private boolean enabled;

	public Status(int value) {
		this.value = value;
		this.label = null;
		this.enabled = true;
	}

	public final int getValue() {
		return this.value;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}
}
