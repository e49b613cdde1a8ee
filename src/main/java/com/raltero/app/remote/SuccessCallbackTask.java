/*
 * Runs on the main looper after a successful registration: it calls onSuccess, then asks the
 * manager to autoReconnect to its saved device. Both mode values take the same steps, so the
 * success callback always comes before the reconnect attempt.
 */
package com.raltero.app.remote;

import kotlin.jvm.functions.Function0;

public final class SuccessCallbackTask implements Runnable {
	public final int mode;
	public final Function0 onSuccess;
	public final BluetoothHidManager manager;

	public SuccessCallbackTask(Function0 onSuccess, BluetoothHidManager manager, int mode) {
		this.mode = mode;
		this.onSuccess = onSuccess;
		this.manager = manager;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				Function0 onSuccess = this.onSuccess;
				final BluetoothHidManager hidManager2 = this.manager;
				onSuccess.invoke();
				hidManager2.autoReconnect();
				return;
			default:
				Function0 onSuccess2 = this.onSuccess;
				final BluetoothHidManager hidManager3 = this.manager;
				onSuccess2.invoke();
				hidManager3.autoReconnect();
				return;
		}
	}
}
