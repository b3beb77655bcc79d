package com.evravex.common.core;

/**
 * The signed-in user's session.
 */
public interface BaseSession {

	public boolean isLoggedIn();

	public void logout();
}
