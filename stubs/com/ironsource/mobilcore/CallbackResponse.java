/*
 * Stand-in for the mobileCore ad network's callback, which no registry serves.
 */
package com.ironsource.mobilcore;

public interface CallbackResponse {

	enum TYPE {
		CONFIRMED
	}

	void onConfirmation(TYPE type);
}
