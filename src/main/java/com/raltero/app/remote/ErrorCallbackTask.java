/*
 * Delivers a registration failure to onError: mode 0, used by the waiting RegisterTask, passes a
 * timeout message, and every other mode passes a general failure message.
 */
package com.raltero.app.remote;

import kotlin.jvm.functions.Function1;

public final class ErrorCallbackTask implements Runnable {
	public final int mode;
	public final Function1 onError;

	public ErrorCallbackTask(Function1 onError, int mode) {
		this.mode = mode;
		this.onError = onError;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				Function1 onError = this.onError;
				onError.invoke("HID设备注册超时");
				return;
			default:
				Function1 onError2 = this.onError;
				onError2.invoke("HID设备注册失败");
				return;
		}
	}
}
