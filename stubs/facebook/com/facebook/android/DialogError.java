/*
 * Stand-in for the old Facebook Android SDK (a sign-in service that is not rebuilt here). Nobody
 * is signed in: every dialog answers onCancel(). It keeps the last action and parameters it was
 * handed, so a run can read what the app would have published.
 */
package com.facebook.android;

public class DialogError extends Throwable {

	public DialogError(String message) {
		super(message);
	}
}
