/*
 * Holds the pieces that RemoteKbmScreen assembles: the top-bar title and labels, the connection
 * guide shown while no host is connected, the shortcut and quick-button rows, and the touchpad.
 * Each piece receives the BluetoothHidManager or values already read from it. The touchpad sends
 * through the manager's nullable reporter, so it does nothing until a reporter exists. The buttons
 * pass their clicks to action objects built on every call. The file-level opt-in covers the
 * experimental Material 3 APIs.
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

// The sensitivity slider writes through the MutableState<Float> that RemoteKbmSetMouseSensitivity takes.
internal fun androidx.compose.runtime.MutableFloatState.asMutableState(): MutableState<Float> {
    // Captured so that the anonymous object's getter and setter reach the float state; inside the
    // object, `this` would be the wrapper itself.
    val floatState = this
    // Wraps rather than copies, so reads and writes go straight to floatValue, and the slider and
    // the touchpad see one number.
    return object : MutableState<Float> {
        override var value: Float
            get() = floatState.floatValue
            set(v) { floatState.floatValue = v }
        /**
         * Destructuring `val (v, set) = state` yields the current float and a setter that writes
         * back through value.
         */
        override fun component1(): Float = value
        override fun component2(): (Float) -> Unit = { value = it }
    }
}

/** 顶部栏标题：标题与连接状态（状态 1 连接中，2 已连接，3 断开中，其余未连接）。 */
@Composable
fun RemoteKbmConnectionTitle(connectionState: State<Any>, connectedDeviceName: State<String?>) {
    Column {
        Text("蓝牙键鼠", fontWeight = FontWeight.Bold)
        // Read once so that the text and the colour branch on the same value; because the state is
        // typed Any, anything other than an Int equal to 1, 2 or 3 falls to the else branches.
        val state = connectionState.value
        val statusText = when (state) {
            1 -> "连接中..."
            // A connected host with no known name still gets a label.
            2 -> "已连接：" + (connectedDeviceName.value ?: "未知设备")
            3 -> "断开中..."
            else -> "未连接"
        }
        Text(
            statusText,
            fontSize = 11.sp,
            color = when (state) {
                // Only the connecting and connected states get their own colour; the rest use
                // Color.Unspecified, which leaves the Text with its inherited colour.
                1 -> Color(4294286859L)
                2 -> Color(4280468830L)
                else -> Color.Unspecified
            },
        )
    }
}

@Composable
fun RemoteKbmBackIcon(navController: NavController) {
    // Pops one back-stack entry; the icon content comes from BackButtonLambda.
    IconButton(onClick = { navController.popBackStack() }, content = BackButtonLambda)
}

@Composable
fun RemoteKbmModeLabel(mode: Mode) {
    Text(text = mode.label, fontSize = 11.sp)
}

@Composable
internal fun ModeLabel(mode: Mode) {
    RemoteKbmModeLabel(mode)
}

/** 未连接时的连接向导：已保存设备、重新配对、已配对设备列表。 */
@Composable
internal fun ConnectionGuide(
    hidManager: BluetoothHidManager,
    connectionState: Int,
    savedDeviceName: String?,
    onConnectSavedDevice: () -> Unit,
    onRestartPairing: () -> Unit,
    onSwitchDevice: (BluetoothDevice) -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("在电脑或电视的蓝牙设置中搜索并连接「随身Agent-蓝牙键鼠」", fontSize = 14.sp)
        if (savedDeviceName != null) {
            // Disabled only while the state is 1 (connecting), and hidden entirely when no device
            // name has been saved.
            Button(onClick = onConnectSavedDevice, modifier = Modifier.fillMaxWidth(), enabled = connectionState != 1) {
                Text("连接 $savedDeviceName")
            }
        }
        OutlinedButton(onClick = RestartPairingAction(onRestartPairing, context), modifier = Modifier.fillMaxWidth()) {
            Text("重新配对")
        }
        // Queried on every recomposition of the guide rather than remembered, and each item is
        // cast to BluetoothDevice.
        val devices = hidManager.getBondedDevices()
        for (item in devices) {
            val device = item as BluetoothDevice
            // Devices without a name are listed by their address.
            val deviceName = device.name ?: device.address
            // Compares addresses rather than objects. With no connected device, the left side is
            // null, so isCurrent is false.
            val isCurrent = hidManager.connectedDevice?.address == device.address
            TextButton(
                onClick = SwitchDeviceAction(isCurrent, onSwitchDevice, device, context, deviceName),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(deviceName)
            }
        }
    }
}

/** 快捷键：复制、粘贴、撤销、全选、显示桌面。 */
@Composable
internal fun ShortcutRow(hidManager: BluetoothHidManager) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        MouseQuickButton("复制", RemoteKbmSendKey6And1(hidManager), Modifier.weight(1f), isSecondary = true)
        MouseQuickButton("粘贴", RemoteKbmSendKey25And1(hidManager), Modifier.weight(1f), isSecondary = true)
        MouseQuickButton("撤销", RemoteKbmSendKey29And1(hidManager), Modifier.weight(1f), isSecondary = true)
        MouseQuickButton("全选", RemoteKbmSendKey4And1(hidManager), Modifier.weight(1f), isSecondary = true)
        MouseQuickButton("桌面", RemoteKbmSendKey7And8(hidManager), Modifier.weight(1f), isSecondary = true)
    }
}

@Composable
internal fun MouseQuickButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSecondary: Boolean = false,
) {
    // Tonal colours mark secondary actions. Zero content padding lets short labels fit inside
    // narrow weighted buttons that are 40 dp tall.
    Button(
        onClick = MouseQuickButtonClickAction(onClick),
        modifier = modifier.height(40.dp),
        shape = RoundedCornerShape(8.dp),
        colors = if (isSecondary) ButtonDefaults.filledTonalButtonColors() else ButtonDefaults.buttonColors(),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(0.dp),
    ) {
        Text(text, fontSize = 12.sp)
    }
}

/** 触控板：拖动移动鼠标（乘以灵敏度），轻点为左键单击。 */
@Composable
internal fun MousePad(hidManager: BluetoothHidManager, sensitivity: Float, modifier: Modifier) {
    Box(
        modifier = modifier
            .background(Color(0xFF2B2B2B), RoundedCornerShape(12.dp))
            .pointerInput(sensitivity) {
                // Each change is consumed, and each delta is scaled and then truncated toward
                // zero. At sensitivity 1.5, a 3 px move sends 4 and a 0.5 px move sends 0, so very
                // slow drags produce no movement.
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    hidManager.reporter?.moveMouse(
                        (dragAmount.x * sensitivity).toInt(),
                        (dragAmount.y * sensitivity).toInt(),
                    )
                }
            }
            .pointerInput(Unit) {
                detectTapGestures(onTap = { hidManager.reporter?.mouseLeftClick() })
            },
        contentAlignment = Alignment.Center,
    ) {
        Text("触控板", color = Color.Gray)
    }
}
