/*
 * Receives the proxy for profile 19, stores it and a new reporter in the manager, then starts
 * registration on a new thread. On disconnect it clears the proxy, the reporter, registered and
 * readiness, and resets the connection state, so a later initialize registers again.
 */
package com.raltero.app.remote;

import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HidServiceListener implements BluetoothProfile.ServiceListener {
	public final BluetoothHidManager manager;
	public final Function0 onSuccess;
	public final Function1 onError;

	public HidServiceListener(BluetoothHidManager manager, Function0 onSuccess, Function1 onError) {
		this.manager = manager;
		this.onSuccess = onSuccess;
		this.onError = onError;
	}

	@Override
	public final void onServiceConnected(int profile, BluetoothProfile bluetoothHidDevice) {
		Function0 onSuccess = this.onSuccess;
		final BluetoothHidManager manager = this.manager;
		if (profile == 19) {
			// A proxy of another type leaves hidDevice null; registration then skips registerApp,
			// and the poll ends in the failure callback.
			manager.hidDevice = bluetoothHidDevice instanceof BluetoothHidDevice ? (BluetoothHidDevice) bluetoothHidDevice : null;
			manager.reporter = new HidReportSender(manager.hidDevice);
			new Thread(new RegisterTask(manager, onSuccess, this.onError, 1)).start();
			Log.i("BluetoothHidManager", "HID设备服务已连接，开始注册...");
		}
	}

	@Override
	public final void onServiceDisconnected(int profile) {
		BluetoothHidManager manager = this.manager;
		if (profile == 19) {
			manager.hidDevice = null;
			manager.reporter = null;
			manager.registered.set(false);
			manager.hidReadyState.setValue(Boolean.FALSE);
			manager.connectionState.setValue(0);
			Log.w("BluetoothHidManager", "HID设备服务已断开");
		}
	}
}
