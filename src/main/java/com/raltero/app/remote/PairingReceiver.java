/*
 * Turns two system Bluetooth broadcasts into the manager's pairing state. A pairing request
 * records the requesting device and sets step 1. A bond-state change either records the bonded
 * device at step 2 or drops back to 0. Any other action is ignored.
 */
package com.raltero.app.remote;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * The pairing receiver that BluetoothHidManager.startPairing registers: follows a host's pairing
 * request and the bond that results (pairingStep 1 requested, 2 bonded, 0 none).
 */
final class PairingReceiver extends BroadcastReceiver {
	private final BluetoothHidManager manager;

	PairingReceiver(BluetoothHidManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		if ("android.bluetooth.device.action.PAIRING_REQUEST".equals(intent.getAction())) {
			manager.pairedDeviceState.setValue(device);
			manager.pairingStepState.setValue(1);
		} else if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(intent.getAction())) {
			// The default 10 is BOND_NONE, so an intent without the extra resets the step to 0.
			// BOND_BONDING (11) leaves the step unchanged and is only logged.
			int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, 10);
			if (bondState == 12) {
				manager.pairedDeviceState.setValue(device);
				manager.pairingStepState.setValue(2);
			} else if (bondState == 10) {
				manager.pairingStepState.setValue(0);
			}
			Log.i("BluetoothHidManager", "配对状态: " + bondState);
		}
	}
}
