package com.raltero.app.remote

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.util.Log
import androidx.compose.ui.platform.i3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HidReportSender {
    private lateinit var hidDevice: BluetoothHidDevice
    private lateinit var connectedDevice: BluetoothDevice
    private lateinit var scope: CoroutineScope
    private var modifierState: Int = 0
    private val pressedKeys = mutableListOf<Int>()
    private var mouseButtons = 0
    private val lock = Any()
    private var pendingDx = 0
    private var pendingDy = 0
    private var moveScheduled = false

    fun mouseLeftClick() {
        scope.launch {
            pressLeftButton()
            delay(30)
            releaseLeftButton()
        }
    }

    fun mouseDrag(dx: Int, dy: Int) {
        scope.launch {
            pressLeftButton()
            delay(20)
            // Move in five equal steps, then send whatever the integer division left over
            val stepX = dx / 5
            val stepY = dy / 5
            val steps = 5
            for (step in 0 until steps) {
                moveMouse(stepX, stepY)
                delay(10)
            }
            // Division truncates toward zero, so dx = 12 gives five steps of 2 plus a final 2, and
            // dx = -12 gives -2 five times plus -2. A move smaller than 5 goes entirely into this
            // final report.
            moveMouse(dx - stepX * steps, dy - stepY * steps)
            delay(20)
            releaseLeftButton()
        }
    }

    fun mouseLeftDoubleClick() {
        scope.launch {
            // mouseLeftClick returns as soon as it has launched its own coroutine, so this 20 ms
            // counts from the start of the first click.
            mouseLeftClick()
            delay(20)
            mouseLeftClick()
        }
    }

    fun mouseRightClick() {
        scope.launch {
            synchronized(lock) {
                mouseButtons = mouseButtons or 2
            }
            sendMouseReport(0, 0, 0)
            delay(30)
            synchronized(lock) {
                // Clearing only bit 2 keeps any other button held, such as the left button during
                // a drag.
                mouseButtons = mouseButtons and 2.inv()
            }
            sendMouseReport(0, 0, 0)
        }
    }

    fun mouseMiddleClick() {
        scope.launch {
            synchronized(lock) {
                mouseButtons = mouseButtons or 4
            }
            sendMouseReport(0, 0, 0)
            delay(30)
            synchronized(lock) {
                mouseButtons = mouseButtons and 4.inv()
            }
            sendMouseReport(0, 0, 0)
        }
    }

    /**
     * Moves that arrive within this 12 ms window add up into one report. Clearing moveScheduled
     * under the lock makes the next move schedule a new flush.
     */
    private suspend fun flushMouseMove() {
        delay(12)
        var dx: Int
        var dy: Int
        synchronized(lock) {
            dx = pendingDx
            dy = pendingDy
            pendingDx = 0
            pendingDy = 0
            moveScheduled = false
        }
        if (dx != 0 || dy != 0) {
            sendMouseReport(dx, dy, 0)
        }
    }

    fun sendCombination(keyCodes: IntArray) {
        scope.launch {
            pressedKeys.clear()
            for (keyCode in keyCodes) {
                // At most six key codes fit in a keyboard report; further codes are dropped.
                if (pressedKeys.size < 6) {
                    pressedKeys.add(keyCode)
                }
            }
            sendKeyboardReport()
            delay(50)
            pressedKeys.clear()
            sendKeyboardReport()
        }
    }

    private suspend fun releaseKey(oldModifiers: Int) {
        delay(20)
        synchronized(lock) {
            pressedKeys.clear()
            // This restores the earlier modifiers rather than zero, so modifiers held before the
            // key stay pressed.
            modifierState = oldModifiers
        }
        sendKeyboardReport()
    }

    private fun writeKeyboardReport(report: ByteArray) {
        // Failures are only logged, so a press sequence continues through to its release report.
        try {
            val result = i3_2.t(hidDevice, connectedDevice, report)
            Log.d("HidReportSender", "发送键盘报告结果: $result, 修饰键: $modifierState, 键码: ${pressedKeys.joinToString()}")
        } catch (e: Exception) {
            Log.e("HidReportSender", "发送键盘报告失败: ${e.message}", e)
        }
    }

    private fun writeMouseReport(report: ByteArray, dx: Int, dy: Int, wheel: Int) {
        try {
            val result = i3_2.z(hidDevice, connectedDevice, report)
            Log.d("HidReportSender", "发送鼠标报告结果: $result, 按钮: $mouseButtons, dx: $dx, dy: $dy, wheel: $wheel")
        } catch (e: Exception) {
            Log.e("HidReportSender", "发送鼠标报告失败: ${e.message}", e)
        }
    }

    fun sendString(text: String) {
        scope.launch {
            var hasUnsupported = false
            for (char in text) {
                val code = char.code
                val pair: Pair<Int, Int>? = when {
                    // Letters map to HID usage IDs starting at 4, so 'a' (97) becomes 97 - 93 = 4
                    // and 'z' becomes 29; uppercase reuses the same usage with modifier bit 2
                    // (left Shift).
                    code in 97..122 -> Pair(code - 93, 0)
                    code in 65..90 -> Pair(code - 65 + 4, 2)
                    // Digits 1 to 9 map to 30 to 38, and 0 comes after 9 at 0x27, so it is handled
                    // separately.
                    code in 49..57 -> Pair(code - 49 + 30, 0)
                    code == 48 -> Pair(0x27, 0)
                    code == 32 -> Pair(0x2C, 0)
                    code == 33 -> Pair(0x1E, 2)
                    code == 64 -> Pair(0x1F, 2)
                    code == 35 -> Pair(0x20, 2)
                    code == 36 -> Pair(0x21, 2)
                    code == 37 -> Pair(0x22, 2)
                    code == 94 -> Pair(0x23, 2)
                    code == 38 -> Pair(0x24, 2)
                    code == 42 -> Pair(0x25, 2)
                    code == 40 -> Pair(0x26, 2)
                    code == 41 -> Pair(0x27, 2)
                    code == 45 -> Pair(0x2D, 0)
                    code == 95 -> Pair(0x2D, 2)
                    code == 61 -> Pair(0x2E, 0)
                    code == 43 -> Pair(0x2E, 2)
                    code == 91 -> Pair(0x2F, 0)
                    code == 123 -> Pair(0x2F, 2)
                    code == 93 -> Pair(0x30, 0)
                    code == 125 -> Pair(0x30, 2)
                    code == 92 -> Pair(0x31, 0)
                    code == 124 -> Pair(0x31, 2)
                    code == 59 -> Pair(0x33, 0)
                    code == 58 -> Pair(0x33, 2)
                    code == 39 -> Pair(0x34, 0)
                    code == 34 -> Pair(0x34, 2)
                    code == 96 -> Pair(0x35, 0)
                    code == 126 -> Pair(0x35, 2)
                    code == 44 -> Pair(0x36, 0)
                    code == 60 -> Pair(0x36, 2)
                    code == 46 -> Pair(0x37, 0)
                    code == 62 -> Pair(0x37, 2)
                    code == 47 -> Pair(0x38, 0)
                    code == 63 -> Pair(0x38, 2)
                    code == 10 -> Pair(0x28, 0)
                    code == 9 -> Pair(0x2B, 0)
                    code == 8 -> Pair(0x2A, 0)
                    else -> null
                }
                // Characters with no mapping are skipped and only set the flag, so the rest of the
                // text is still typed.
                if (pair != null) {
                    withContext(Dispatchers.Main) {
                        sendKey(pair.first, pair.second)
                    }
                    // This 30 ms gap comes after each mapped character so that separate key
                    // strokes stay apart.
                    delay(30)
                } else {
                    hasUnsupported = true
                }
            }
            if (hasUnsupported) {
                withContext(Dispatchers.Main) { }
            }
        }
    }

    fun sendWinTap() {
        scope.launch {
            // 8 is the left GUI modifier bit
            pressModifiers(8)
            delay(30)
            releaseModifiers(8)
        }
    }

}
