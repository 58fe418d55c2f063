/*
 * Stand-in for the old Facebook Android SDK (a sign-in service that is not rebuilt here). Nobody
 * is signed in: every dialog answers onCancel(). It keeps the last action and parameters it was
 * handed, so a run can read what the app would have published.
 */
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

public class Facebook {
	private String lastAction;
	private Bundle lastParameters;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		lastAction = action;
		lastParameters = parameters;
		listener.onCancel();
	}

	public String getLastAction() {
		return lastAction;
	}

	public Bundle getLastParameters() {
		return lastParameters;
	}
}
