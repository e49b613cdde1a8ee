/*
 * Mirrors the HID-device profile's callbacks into shared fields of BluetoothHidManager, which this
 * callback reads and writes directly. Registration changes update both the registered flag and the
 * observable ready state. Every connection change is published to connectionState first; only a
 * connect or a matching disconnect then changes the current device.
 */
package com.raltero.app.remote;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.util.Log;

/**
 * Receives the HID-device profile's answers: the app's registration, and the host connecting or
 * disconnecting. A connected host becomes the reporter's target and the saved device.
 */
final class HidDeviceCallback extends BluetoothHidDevice.Callback {
	private final BluetoothHidManager manager;

	HidDeviceCallback(BluetoothHidManager manager) {
		this.manager = manager;
	}

	@Override
	public void onAppStatusChanged(BluetoothDevice pluggedDevice, boolean registered) {
		manager.registered.set(registered);
		manager.hidReadyState.setValue(registered);
		Log.i("BluetoothHidManager", "HID应用注册状态: " + registered);
	}

	@Override
	public void onConnectionStateChanged(BluetoothDevice device, int state) {
		manager.connectionState.setValue(state);
		HidReportSender reporter = manager.reporter;
		// 2 is BluetoothProfile.STATE_CONNECTED; connecting and disconnecting states only update
		// connectionState and leave the current device as it was.
		if (state == 2) {
			manager.connectedDevice = device;
			manager.retryCount = 0;
			if (reporter != null) {
				reporter.setConnectedDevice(device);
			}
			String name = device.getName();
			manager.prefs.edit().putString("saved_device_address", device.getAddress())
					.putString("saved_device_name", name).apply();
			manager.savedDeviceNameState.setValue(name);
		} else if (state == 0 && device != null && manager.connectedDevice != null
				&& device.getAddress().equals(manager.connectedDevice.getAddress())) {
			// Reached only when the disconnecting host has the current device's address, so a
			// disconnect reported for some other host leaves the current target alone.
			manager.connectedDevice = null;
			if (reporter != null) {
				reporter.setConnectedDevice(null);
			}
		}
	}
}
