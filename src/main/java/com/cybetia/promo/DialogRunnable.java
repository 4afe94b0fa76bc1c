/*
 * Calls PromoController.runDeferred for its owner whenever this Runnable is run.
 */
package com.cybetia.promo;

final class DialogRunnable implements Runnable {
	private PromoController owner;

	DialogRunnable(PromoController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		PromoController.runDeferred(this.owner);
	}
}
