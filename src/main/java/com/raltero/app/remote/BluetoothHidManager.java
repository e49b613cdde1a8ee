/*
 * Runs the phone as a Bluetooth HID device: it gets the HID-device profile proxy, registers an SDP
 * record built from a fixed report descriptor, connects to hosts and reconnects to a saved one.
 * initialize starts the chain. HidServiceListener stores the proxy in hidDevice and starts a
 * RegisterTask, which calls registerHidDevice and polls the registered flag before posting
 * callbacks to the main thread. The atomic flags are shared with those helpers and keep
 * registration and receiver setup from starting twice. State is exposed through MutableStateFlow
 * fields, and the saved device is read from SharedPreferences.
 */
package com.raltero.app.remote;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothHidDeviceAppSdpSettings;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raltero.app.util.LogLines;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BluetoothHidManager {
	public final BluetoothAdapter bluetoothAdapter;
	public final boolean autoReconnectEnabled;
	/**
	 * Holds an int: 0 at start and after the profile service disconnects, and 1 once a connect
	 * request is accepted. autoReconnect treats 2 as already connected.
	 */
	public final MutableStateFlow connectionState;
	public final MutableStateFlow connectionStateFlow;
	public BluetoothDevice connectedDevice;
	public final Context context;
	public final Handler mainHandler;
	public final MutableStateFlow statusMessageFlow;
	/**
	 * Set and cleared by HidServiceListener; every method here checks it for null before use.
	 */
	public BluetoothHidDevice hidDevice;
	public final MutableStateFlow lastErrorFlow;
	public final MutableStateFlow hidReadyState;
	public final MutableStateFlow hidReadyFlow;
	public int retryCount;
	/**
	 * True from the moment one initialize call claims registration until RegisterTask finishes or
	 * the proxy request fails, so no second registration starts meanwhile.
	 */
	public final AtomicBoolean registering;
	public final MutableStateFlow pairingStepState;
	public final AtomicBoolean receiverRegistered;
	public final MutableStateFlow pairingStepFlow;
	public final SharedPreferences prefs;
	public final MutableStateFlow lastErrorState;
	public final MutableStateFlow pairedDeviceState;
	public final MutableStateFlow pairedDeviceFlow;
	public final MutableStateFlow statusMessageState;
	public final AtomicBoolean registered;
	public final MutableStateFlow savedDeviceNameFlow;
	public final PairingReceiver pairingReceiver;
	public final MutableStateFlow savedDeviceNameState;
	public HidReportSender reporter;

	public BluetoothHidManager(Context context) {
		this.context = context;
		Object systemService = context.getSystemService("bluetooth");
		BluetoothManager bluetoothManager = systemService instanceof BluetoothManager ? (BluetoothManager) systemService : null;
		this.bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
		this.registering = new AtomicBoolean(false);
		this.registered = new AtomicBoolean(false);
		this.receiverRegistered = new AtomicBoolean(false);
		this.pairingReceiver = new PairingReceiver(this);
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.autoReconnectEnabled = true;
		// Mode 0 is a private file; the stored name seeds savedDeviceNameState and the stored
		// address feeds getSavedDevice.
		SharedPreferences sharedPreferences = context.getSharedPreferences("bluetooth_kbm_prefs", 0);
		this.prefs = sharedPreferences;
		// Each state gets one MutableStateFlow assigned to both a State and a Flow field, so a
		// value set through either field is seen through the other.
		MutableStateFlow connection = StateFlowKt.MutableStateFlow(0);
		this.connectionState = connection;
		this.connectionStateFlow = connection;
		MutableStateFlow lastError = StateFlowKt.MutableStateFlow(null);
		this.lastErrorState = lastError;
		this.lastErrorFlow = lastError;
		MutableStateFlow pairedDevice = StateFlowKt.MutableStateFlow(null);
		this.pairedDeviceState = pairedDevice;
		this.pairedDeviceFlow = pairedDevice;
		MutableStateFlow statusMessage = StateFlowKt.MutableStateFlow(null);
		this.statusMessageState = statusMessage;
		this.statusMessageFlow = statusMessage;
		MutableStateFlow pairingStep = StateFlowKt.MutableStateFlow(0);
		this.pairingStepState = pairingStep;
		this.pairingStepFlow = pairingStep;
		MutableStateFlow hidReady = StateFlowKt.MutableStateFlow(Boolean.FALSE);
		this.hidReadyState = hidReady;
		this.hidReadyFlow = hidReady;
		MutableStateFlow savedDeviceName = StateFlowKt.MutableStateFlow(this.prefs.getString("saved_device_name", null));
		this.savedDeviceNameState = savedDeviceName;
		this.savedDeviceNameFlow = savedDeviceName;
	}

	// Registers the app as a combined keyboard/mouse HID device using the report descriptor below.
	public static final void registerHidDevice(BluetoothHidManager manager) {
		// A host reads every input report through this descriptor, so changing any byte changes
		// how later reports are interpreted.
		BluetoothHidDeviceAppSdpSettings settings = new BluetoothHidDeviceAppSdpSettings("随身Agent-蓝牙键鼠", "随身Agent-蓝牙键鼠", "随身Agent",
				BluetoothHidDevice.SUBCLASS1_COMBO, new byte[]{5, 1, 9, 6, -95, 1, -123, 1, 5, 7, 25, -32, 41,
				-25, 21, 0, 37, 1, 117, 1, -107, 8, -127, 2, -107, 1, 117, 8, -127, 1, -107, 6, 117, 8, 21, 0, 37, 101,
				5, 7, 25, 0, 41, 101, -127, 0, 5, 8, -107, 3, 117, 1, 25, 1, 41, 3, -111, 2, -107, 5, 117, 1, -111, 1,
				-64, 5, 1, 9, 2, -95, 1, -123, 2, 9, 1, -95, 0, 5, 9, 25, 1, 41, 3, 21, 0, 37, 1, 117, 1, -107, 3, -127,
				2, 117, 5, -107, 1, -127, 1, 5, 1, 9, 48, 9, 49, 9, 56, 21, -127, 37, 127, 117, 8, -107, 3, -127, 6,
				-64, -64, 5, 1, 9, 6, -95, 1, -123, 3, 5, 7, 25, -32, 41, -25, 21, 0, 37, 1, 117, 1, -107, 8, -127, 2,
				-107, 1, 117, 8, -127, 1, -107, 6, 117, 8, 21, 0, 37, 101, 5, 7, 25, 0, 41, 101, -127, 0, -64, 5, 1, 9,
				2, -95, 1, -123, 4, 9, 1, -95, 0, 5, 9, 25, 1, 41, 3, 21, 0, 37, 1, 117, 1, -107, 3, -127, 2, 117, 5,
				-107, 1, -127, 1, 5, 1, 9, 48, 9, 49, 21, -127, 37, 127, 117, 8, -107, 2, -127, 6, -64, -64});
		java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();
		HidDeviceCallback callback = new HidDeviceCallback(manager);
		try {
			// With no proxy, registerApp is skipped and null is logged. The returned boolean is
			// only logged; RegisterTask judges success by the registered flag.
			BluetoothHidDevice bluetoothHidDevice = manager.hidDevice;
			Log.i("BluetoothHidManager",
					"HID设备注册调用结果: "
					+ String.valueOf(bluetoothHidDevice != null ? Boolean.valueOf(bluetoothHidDevice.registerApp(settings, null, null, executor, callback)) : null)
					+ ", 设备名: 随身Agent-蓝牙键鼠");
		} catch (Exception e) {
			// Errors end here and go to statusMessageState, so RegisterTask's own catch never sees
			// them.
			Log.e("BluetoothHidManager", "注册HID设备失败: " + e.getMessage(), e);
			String message = com.raltero.app.util.StringSteps.concat("HID设备注册失败: ", e.getMessage());
			manager.statusMessageState.setValue(message);
		}
	}

	// Connects the HID-device profile proxy; HidServiceListener then registers the app. A
	// registration already in flight is waited for (RegisterTask mode 0).
	public final void initialize(Function0 onSuccess, Function1 onError) {
		// Here onSuccess runs synchronously on the caller's thread, and unlike the posted paths,
		// autoReconnect is not called.
		if (this.registered.get()) {
			onSuccess.invoke();
			return;
		}
		if (!this.registering.compareAndSet(false, true)) {
			new Thread(new RegisterTask(this, onSuccess, onError, 0)).start();
			return;
		}
		// 19 is the profile that HidServiceListener matches. With no adapter or a refused request,
		// the flag is released so a later call can retry, and onError runs synchronously.
		if (this.bluetoothAdapter == null || !this.bluetoothAdapter.getProfileProxy(this.context, new HidServiceListener(this, onSuccess, onError), 19)) {
			this.registering.set(false);
			onError.invoke("HID设备注册失败");
		}
	}

	/**
	 * Returns whether the proxy accepted the request, not whether the link is up. It returns false
	 * with no proxy or on any exception.
	 */
	public final boolean connectDevice(BluetoothDevice device) {
		boolean connect;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				try {
					// From Android P the connection policy is set by reflection to 100. A failure
					// is only logged, and the connect still runs.
					device.getClass().getMethod("setConnectionPolicy", Integer.TYPE).invoke(device, 100);
				} catch (Exception e) {
					Log.w("BluetoothHidManager", "设置连接策略失败: " + e.getMessage());
				}
			}
			BluetoothHidDevice bluetoothHidDevice = this.hidDevice;
			boolean connecting = (bluetoothHidDevice != null ? bluetoothHidDevice.connect(device) : false);
			if (connecting) {
				this.connectionState.setValue(1);
				Log.i("BluetoothHidManager", "正在连接到设备: " + device.getName());
			} else {
				Log.w("BluetoothHidManager", "连接设备失败: " + device.getName());
			}
			connect = connecting;
		} catch (Exception e) {
			com.raltero.app.util.LogLines.error("连接设备异常: ", e.getMessage(), "BluetoothHidManager", e);
			connect = false;
		}
		return connect;
	}

	/**
	 * Returns a new list copied from the bonded set, or the Kotlin empty list when there is no
	 * adapter or no set.
	 */
	public final List getBondedDevices() {
		Set<BluetoothDevice> bondedDevices;
		BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
		if (bluetoothAdapter == null || (bondedDevices = bluetoothAdapter.getBondedDevices()) == null) {
			return EmptyList.INSTANCE;
		}
		return CollectionsKt.toList(bondedDevices);
	}

	public final HidReportSender getReporter() {
		return this.reporter;
	}

	/**
	 * Rebuilds the device from the stored address. Returns null when none is stored, when there is
	 * no adapter, or when getRemoteDevice throws, as it does for a malformed address.
	 */
	public final BluetoothDevice getSavedDevice() {
		String string = this.prefs.getString("saved_device_address", null);
		if (string == null) {
			return null;
		}
		try {
			BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
			if (bluetoothAdapter != null) {
				return bluetoothAdapter.getRemoteDevice(string);
			}
			return null;
		} catch (Exception e) {
			LogLines.warn("获取已保存设备失败: ", e.getMessage(), "BluetoothHidManager");
			return null;
		}
	}

	/**
	 * Only prepares for pairing started by the host: it registers pairingReceiver for
	 * pairing-request and bond-state broadcasts and starts no connection itself.
	 */
	public final void startPairing() {
		if (this.hidDevice == null) {
			this.statusMessageState.setValue("HID设备未初始化");
			return;
		}
		if (!this.receiverRegistered.getAndSet(true)) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
			intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				this.context.registerReceiver(this.pairingReceiver, intentFilter, 4);
			} else {
				this.context.registerReceiver(this.pairingReceiver, intentFilter);
			}
			Log.i("BluetoothHidManager", "配对广播接收器已注册");
		}
		Log.i("BluetoothHidManager", "开始配对，等待电脑连接...");
	}

	/**
	 * Checks run in order: enabled, not in state 2, a saved device exists, and it is bonded (state
	 * 12). connectDevice is then called and its result is ignored.
	 */
	public final void autoReconnect() {
		if (!this.autoReconnectEnabled) {
			Log.i("BluetoothHidManager", "自动重连已禁用");
			return;
		}
		if (((Number) this.connectionState.getValue()).intValue() == 2) {
			Log.i("BluetoothHidManager", "已连接，无需重连");
			return;
		}
		BluetoothDevice savedDevice = getSavedDevice();
		if (savedDevice == null) {
			Log.i("BluetoothHidManager", "没有保存的设备，跳过自动重连");
		} else if (savedDevice.getBondState() != 12) {
			Log.i("BluetoothHidManager", "保存的设备未配对，跳过自动重连");
		} else {
			Log.i("BluetoothHidManager", "尝试自动重连: " + savedDevice.getName());
			connectDevice(savedDevice);
		}
	}
}
