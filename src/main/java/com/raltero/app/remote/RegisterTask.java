/*
 * Runs one of two registration jobs off the main thread and posts the outcome to the main looper.
 * Mode 0 waits for another caller's registration by polling registering every 500 ms up to 20
 * times, about 10 s. It then posts success if registered is set, or else the timeout message. Any
 * other mode calls registerHidDevice and polls registered every 300 ms up to 15 times, about 4.5
 * s.
 */
package com.raltero.app.remote;

import android.os.Handler;
import android.os.Looper;

import callbacks.ExceptionCallbackTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RegisterTask implements Runnable {
	public final int mode;
	public final BluetoothHidManager manager;
	public final Function0 onSuccess;
	public final Function1 onError;

	public RegisterTask(BluetoothHidManager manager, Function0 onSuccess, Function1 onError, int mode) {
		this.mode = mode;
		this.manager = manager;
		this.onSuccess = onSuccess;
		this.onError = onError;
	}

	@Override
	public final void run() {
		try {
			BluetoothHidManager manager = this.manager;
			Function0 onSuccess = this.onSuccess;
			final Function1 onError = this.onError;
			switch (this.mode) {
				case 0:
					int callbackMode = 0;
					int waitPolls = 0;
					while (true) {
						if (!manager.registering.get() || waitPolls >= 20) {
							break;
						}
						Thread.sleep(500);
						waitPolls++;
					}
					if (manager.registered.get()) {
						new Handler(Looper.getMainLooper()).post(new SuccessCallbackTask(onSuccess, manager, callbackMode));
					} else {
						new Handler(Looper.getMainLooper()).post(new ErrorCallbackTask(onError, callbackMode));
					}
					return;
				default:
					final AtomicBoolean atomicBoolean = manager.registering;
					try {
						BluetoothHidManager.registerHidDevice(manager);
						int registerPolls = 0;
						while (true) {
							if (manager.registered.get() || registerPolls >= 15) {
								break;
							}
							Thread.sleep(300L);
							registerPolls++;
						}
						// Clearing registering before posting ends any mode 0 waiter's loop, and
						// this 4.5 s limit is shorter than the waiter's 10 s.
						atomicBoolean.set(false);
						if (manager.registered.get()) {
							new Handler(Looper.getMainLooper()).post(new SuccessCallbackTask(onSuccess, manager, 1));
						} else {
							new Handler(Looper.getMainLooper()).post(new ErrorCallbackTask(onError, 1));
						}
						return;
					} catch (Exception e) {
						atomicBoolean.set(false);
						new Handler(Looper.getMainLooper()).post(new ExceptionCallbackTask(onError, e, 19));
						return;
					}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions (e.g. from Thread.sleep) without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
