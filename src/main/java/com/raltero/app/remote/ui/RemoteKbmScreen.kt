/*
 * Builds the Bluetooth keyboard-and-mouse screen and starts its setup chain. On first composition
 * it asks to turn Bluetooth on if the adapter is off, and otherwise goes straight to HID
 * initialisation. Permission and discoverability requests are chained through three
 * activity-result launchers whose handlers share the same hidManager and isHidInitialized. The
 * manager's connection state and saved name are collected from flows. They choose between the
 * connection guide and the control panel, and once HID is initialised they are mirrored into the
 * foreground service. ensureBluetoothReady and initializeHid are plain functions that run the
 * permission check and the registration step outside composition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.raltero.app.remote.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.raltero.app.remote.BluetoothHidManager
import com.raltero.app.remote.BluetoothKbmForegroundService

/**
 * 蓝牙键鼠：手机作为电脑或电视的蓝牙键盘和鼠标。
 * 未连接时显示连接向导，连接后显示模式切换、触控板和键盘。
 */
@Composable
fun RemoteKbmScreen(navController: NavController) {
    val context = LocalContext.current
    // remember keeps one manager per screen across recompositions; the manager is built from the
    // application context, not the activity.
    val hidManager = remember { BluetoothHidManager(context.applicationContext) }
    val connectionFlow = hidManager.connectionStateFlow.collectAsState()
    val savedNameFlow = hidManager.savedDeviceNameFlow.collectAsState()
    // Casts the collected values to Int and String? each time they are read; derivedStateOf
    // recomputes only when the collected value changes.
    val connectionState = remember { derivedStateOf { connectionFlow.value as Int } }
    val savedDeviceName = remember { derivedStateOf { savedNameFlow.value as String? } }
    // Starts false and is handed to the permission and enable handlers; the notification effect
    // below does nothing while it is false.
    val isHidInitialized = remember { mutableStateOf(false) }
    val showSettings = remember { mutableStateOf(false) }
    val currentMode = remember { mutableStateOf(Mode.MIXED) }
    val keyboardLayout = remember { mutableStateOf(KeyboardLayout.SIMPLE) }
    // The default multiplier, 1.5, lies inside the slider's 0.5 to 3 range.
    val mouseSensitivity = remember { mutableFloatStateOf(1.5f) }

    // Declared in dependency order: the permission handler needs discoverableLauncher, and the
    // enable handler needs both of the others, so each launcher must exist before the one that
    // wraps it.
    val discoverableLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(), DiscoverableResultHandler(context)
    )
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultHandler(context, hidManager, discoverableLauncher, isHidInitialized)
    )
    val enableLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BluetoothEnableResultHandler(hidManager, context, permissionLauncher, discoverableLauncher, isHidInitialized)
    )

    // Keyed on Unit, so the enable-or-initialise check runs once per entry into composition. A
    // null adapter skips the enable request and goes straight to initialisation.
    LaunchedEffect(Unit) {
        val adapter = hidManager.bluetoothAdapter
        if (adapter != null && !adapter.isEnabled) {
            enableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            initializeHid(context, hidManager, permissionLauncher, discoverableLauncher, isHidInitialized)
        }
    }
    // 前台服务的通知跟随连接状态
    LaunchedEffect(connectionState.value, savedDeviceName.value) {
        // Re-runs only when the state or the saved name changes. A change that arrives before
        // initialisation sends no intent, and it is not replayed when isHidInitialized later turns
        // true, because that flag is not a key.
        if (isHidInitialized.value) {
            val intent = Intent(context, BluetoothKbmForegroundService::class.java)
            intent.action = BluetoothKbmForegroundService.ACTION_UPDATE_CONNECTION
            intent.putExtra(BluetoothKbmForegroundService.EXTRA_DEVICE_NAME, savedDeviceName.value)
            // Only state 2 counts as connected; connecting and disconnecting are reported as
            // false.
            intent.putExtra(BluetoothKbmForegroundService.EXTRA_IS_CONNECTED, connectionState.value == 2)
            context.startService(intent)
        }
    }

    Scaffold(
        topBar = { RemoteKbmTopBar(connectionState, savedDeviceName, navController, showSettings) }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Every state other than 2, connecting included, shows the guide instead of the
            // controls.
            if (connectionState.value != 2) {
                ConnectionGuide(
                    hidManager = hidManager,
                    connectionState = connectionState.value,
                    savedDeviceName = savedDeviceName.value,
                    onConnectSavedDevice = ConnectSavedDeviceAction(hidManager, context),
                    onRestartPairing = MakeDiscoverableAction(discoverableLauncher, hidManager),
                    onSwitchDevice = DeviceSwitchAction(hidManager),
                )
            } else {
                SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                    RemoteKbmModeSegments(currentMode)
                }
                ShortcutRow(hidManager)
                // MIXED shows both panels: the mouse part is hidden only in KEYBOARD mode, and the
                // keyboard only in MOUSE mode.
                if (currentMode.value != Mode.KEYBOARD) {
                    // The touchpad takes the column's leftover height through its weight.
                    // Sensitivity is read here, so a slider change recomposes the touchpad with
                    // the new value.
                    MousePad(
                        hidManager = hidManager,
                        sensitivity = mouseSensitivity.floatValue,
                        modifier = Modifier.fillMaxWidth().weight(1f),
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        MouseQuickButton("左键", RemoteKbmMouseLeftClick(hidManager), Modifier.weight(1f))
                        MouseQuickButton("中键", RemoteKbmMouseMiddleClick(hidManager), Modifier.weight(1f))
                        MouseQuickButton("右键", RemoteKbmMouseRightClick(hidManager), Modifier.weight(1f))
                        MouseQuickButton("滚轮↑", RemoteKbmWheelPlus3(hidManager), Modifier.weight(1f), isSecondary = true)
                        MouseQuickButton("滚轮↓", RemoteKbmWheelMinus3(hidManager), Modifier.weight(1f), isSecondary = true)
                    }
                }
                if (currentMode.value != Mode.MOUSE) {
                    SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                        RemoteKbmKeyboardLayoutSegments(keyboardLayout)
                    }
                    // The reporter is read when this composes and passed down as it is, null
                    // included.
                    SimpleKeyboard(reportSender = hidManager.reporter, layout = keyboardLayout.value)
                }
            }
        }
    }

    if (showSettings.value) {
        // Tapping outside and the confirm button take the same close action; the slider applies
        // its changes live, so closing never reverts them.
        AlertDialog(
            onDismissRequest = RemoteKbmCloseSettings(showSettings),
            title = { Text("设置") },
            text = {
                Column {
                    // Shows one decimal place, for example 1.5; String.format uses the default
                    // locale, so the separator can be a comma.
                    Text("鼠标灵敏度：" + String.format("%.1f", mouseSensitivity.floatValue))
                    Slider(
                        value = mouseSensitivity.floatValue,
                        onValueChange = RemoteKbmSetMouseSensitivity(mouseSensitivity.asMutableState()),
                        valueRange = 0.5f..3f,
                    )
                }
            },
            confirmButton = { TextButton(onClick = RemoteKbmCloseSettings(showSettings)) { Text("确定") } },
        )
    }
}

/**
 * 权限齐全且蓝牙已开启时初始化 HID；缺权限时先申请（结果由 PermissionResultHandler 接着初始化）。
 */
internal fun ensureBluetoothReady(
    context: Context,
    hidManager: BluetoothHidManager,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    discoverableLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onBluetoothReady: () -> Unit,
) {
    // Android 12 (S) and later use the runtime permissions BLUETOOTH_CONNECT, BLUETOOTH_ADVERTISE
    // and BLUETOOTH_SCAN; older versions use the install-time BLUETOOTH and BLUETOOTH_ADMIN pair.
    val needed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN)
    } else {
        arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
    }
    // Only permissions not yet granted are requested.
    val missing = needed.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
    if (missing.isNotEmpty()) {
        // Returns right after the request, so nothing below runs until the permission result comes
        // back.
        permissionLauncher.launch(missing.toTypedArray())
        return
    }
    val adapter = hidManager.bluetoothAdapter
    // With permissions granted but Bluetooth off or absent, it returns quietly and
    // onBluetoothReady is never called.
    if (adapter == null || !adapter.isEnabled) return
    initializeHid(context, discoverableLauncher, hidManager, onBluetoothReady)
}

/** 连接 HID 设备服务并注册；成功后启动前台服务、请求可发现并开始配对。 */
internal fun initializeHid(
    context: Context,
    discoverableLauncher: ActivityResultLauncher<Intent>,
    hidManager: BluetoothHidManager,
    onInitialized: () -> Unit,
) {
    // onInitialized is not called here; it goes to InitializeHidAction together with the launcher,
    // and failures go to InitializeHidErrorHandler.
    hidManager.initialize(InitializeHidAction(context, discoverableLauncher, hidManager, onInitialized), InitializeHidErrorHandler)
}
