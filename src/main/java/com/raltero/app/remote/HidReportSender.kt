/*
 * Turns key, modifier and mouse calls into Bluetooth HID input reports. Keyboard reports are 8
 * bytes with report ID 1; mouse reports are 4 bytes with report ID 2. Modifier bits, held keys,
 * held mouse buttons and pending motion are shared state guarded by one lock, and report builders
 * copy them under that lock before sending. Nothing is sent until connectedDevice is set. Most
 * calls start their own coroutine on the IO dispatcher, so reports from separate calls are not
 * ordered against each other. Mouse motion is summed over a 16 ms window and sent as one clamped
 * report.
 */
package com.raltero.app.remote

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * HID 报告发送器，异步发送报告并合并鼠标移动
 */
class HidReportSender(private val hidDevice: BluetoothHidDevice?) {
  
  // 协程作用域
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  
  // 键盘修饰键状态
  private var modifierState: Int = 0
  
  // 当前按住的键（最多支持6个）
  private val pressedKeys: MutableList<Int> = mutableListOf()
  
  // 锁
  private val lock = Any()
  
  // 连接的设备
  var connectedDevice: BluetoothDevice? = null
  
  /**
   * 键盘按键（带修饰键和状态切换）
   * @param keyCode HID 键码
   * @param modifiers 修饰键位掩码（CTRL/SHIFT/ALT）
   */
  fun sendKey(keyCode: Int, modifiers: Int) {
    // The modifiers in effect before the tap are restored at the end. For example, with Ctrl held
    // through pressModifiers(1), sendKey(k, 2) sends Shift alone with k, because the state is
    // replaced rather than OR-ed, and then goes back to Ctrl.
    val oldModifiers: Int
    synchronized(lock) {
      // 保存旧的修饰键状态
      oldModifiers = modifierState
      modifierState = modifiers  // 使用传入的修饰键值
      // A tap always leaves exactly one key in the report, dropping any keys set by
      // sendCombination.
      pressedKeys.clear()
      pressedKeys.add(keyCode)
    }
    
    // 发送修饰键按键
    sendKeyboardReport()
    
    // 异步发送键值并释放
    scope.launch {
      // Together with the synchronous report above, a tap sends four reports: key plus new
      // modifiers twice, new modifiers with no key, then the old modifiers.
      sendKeyboardReport()
      
      // 释放键
      synchronized(lock) {
        pressedKeys.clear()
      }
      sendKeyboardReport()
      
      // 恢复修饰键状态
      synchronized(lock) {
        modifierState = oldModifiers
      }
      sendKeyboardReport()
    }
  }
  
  /**
   * 按下修饰键（不自动释放，用于单键切换状态）
   * @param modifiers 修饰键位掩码（CTRL/SHIFT/ALT）
   */
  fun pressModifiers(modifiers: Int) {
    synchronized(lock) {
      // OR sets only the given bits, so pressing an already held modifier leaves the state as it
      // is but still sends a report.
      modifierState = modifierState or modifiers  // 添加修饰键
    }
    
    // 发送键盘报告
    sendKeyboardReport()
  }
  
  /**
   * 释放修饰键（用于单键切换状态）
   * @param modifiers 修饰键位掩码（CTRL/SHIFT/ALT）
   */
  fun releaseModifiers(modifiers: Int) {
    synchronized(lock) {
      // AND with the inverted mask clears only the given bits; other held modifiers stay set.
      modifierState = modifierState and modifiers.inv()  // 移除修饰键
    }
    
    // 发送键盘报告
    sendKeyboardReport()
  }
  
  /**
   * MOUSE_LEFT 按下
   */
  fun pressLeftButton() {
    // The button bit is stored so that later sendMouseReport calls keep it down, and a zero-motion
    // report carries the new button state to the host.
    synchronized(lock) {
      // 设置MOUSE_LEFT位 (bit 0)
      mouseButtons = mouseButtons or 1
    }
    // 触发一次鼠标报告
    sendMouseReport(0, 0, 0)
  }
  
  /**
   * MOUSE_LEFT 释放
   */
  fun releaseLeftButton() {
    // Clearing only bit 0 leaves any other held button bits unchanged.
    synchronized(lock) {
      // 清除MOUSE_LEFT位 (bit 0)
      mouseButtons = mouseButtons and 1.inv()
    }
    // 触发一次鼠标报告
    sendMouseReport(0, 0, 0)
  }
  
  /**
   * 鼠标移动、滚轮（异步，低优先级，合并为单一的移动事件）
   * 
   * @param dx X轴相对位移（-127 ~ 127）
   * @param dy Y轴相对位移（-127 ~ 127）
   */
  private var pendingDx: Int = 0
  private var pendingDy: Int = 0
  /**
   * True while a flush coroutine is waiting, so moves within one window add to the same totals
   * instead of starting more coroutines.
   */
  private var moveScheduled: Boolean = false
  
  /**
   * Example: moveMouse(100, 0) and then moveMouse(80, 0) within 16 ms give pendingDx 180, and one
   * report with dx 127 is sent. The extra 53 is dropped because the totals are reset to zero.
   */
  fun moveMouse(dx: Int, dy: Int) {
    synchronized(lock) {
      // 累加多个快速移动
      pendingDx += dx
      pendingDy += dy
      
      if (!moveScheduled) {
        moveScheduled = true
        scope.launch {
          kotlinx.coroutines.delay(16)  // 约60fps的帧率
          
          val finalDx: Int
          val finalDy: Int
          synchronized(lock) {
            // Clamping happens under the lock before the totals are reset, so motion beyond ±127
            // in one window is not carried into the next report.
            finalDx = pendingDx.coerceIn(-127, 127)
            finalDy = pendingDy.coerceIn(-127, 127)
            pendingDx = 0
            pendingDy = 0
            moveScheduled = false
          }
          
          // 发送累加后的移动
          sendMouseReportInternal(finalDx, finalDy, 0)
        }
      }
    }
  }
  
  /**
   * 鼠标左单击（立即发送）
   */
  fun mouseLeftClick() {
    // The button byte is passed explicitly instead of the held mouseButtons, and the release sends
    // 0x00, which reports every button as up.
    scope.launch {
      // 按下
      sendMouseReportInternal(0, 0, 0, mouseButtons = 0x01)  // MOUSE_LEFT = bit 0
      kotlinx.coroutines.delay(10)
      // 释放
      sendMouseReportInternal(0, 0, 0, mouseButtons = 0x00)
    }
  }
  
  /**
   * 鼠标左双击（立即发送）
   */
  fun mouseLeftDoubleClick() {
    scope.launch {
      // Each of the two clicks holds the button 10 ms and waits 50 ms after release, so a double
      // click spans about 120 ms.
      repeat(2) {
        // 按下
        sendMouseReportInternal(0, 0, 0, mouseButtons = 0x01)
        kotlinx.coroutines.delay(10)
        // 释放
        sendMouseReportInternal(0, 0, 0, mouseButtons = 0x00)
        kotlinx.coroutines.delay(50)
      }
    }
  }
  
  /**
   * 鼠标右单击（立即发送）
   */
  fun mouseRightClick() {
    scope.launch {
      // 按下
      sendMouseReportInternal(0, 0, 0, mouseButtons = 0x02)  // MOUSE_RIGHT = bit 1
      kotlinx.coroutines.delay(10)
      // 释放
      sendMouseReportInternal(0, 0, 0, mouseButtons = 0x00)
    }
  }
  
  /**
   * 鼠标中键单击（立即发送）
   */
  fun mouseMiddleClick() {
    scope.launch {
      // 按下
      sendMouseReportInternal(0, 0, 0, mouseButtons = 0x04)  // MOUSE_MIDDLE = bit 2
      kotlinx.coroutines.delay(10)
      // 释放
      sendMouseReportInternal(0, 0, 0, mouseButtons = 0x00)
    }
  }
  
  
  /**
   * 鼠标按键状态（用于拖曳等需要按下不释放)
   */
  private var mouseButtons: Int = 0
  
  /**
   * Win键单击
   */
  fun sendWinTap() {
    scope.launch {
      // 按下Win键
      synchronized(lock) {
        // Bit 3 is the left GUI bit in the keyboard layout below; other held modifier bits are
        // left untouched and sent along with it.
        modifierState = modifierState or 0x08  // MOD_WIN = bit 3
      }
      sendKeyboardReport()
      kotlinx.coroutines.delay(10)
      
      // 释放Win键
      synchronized(lock) {
        modifierState = modifierState and 0x08.inv()
      }
      sendKeyboardReport()
    }
  }
  
  /**
   * 发送键盘报告（HID协议）
   * 
   * HID Keyboard Report格式：
   * Byte 0: Modifier Keys (bit flags)
   *   - bit 0: LEFT CTRL
   *   - bit 1: LEFT SHIFT
   *   - bit 2: LEFT ALT
   *   - bit 3: LEFT GUI (Win)
   *   - bit 4: RIGHT CTRL
   *   - bit 5: RIGHT SHIFT
   *   - bit 6: RIGHT ALT
   *   - bit 7: RIGHT GUI
   * Byte 1: Reserved (0x00)
   * Byte 2-7: Key Scan Codes (最多6个按键)
   */
  private fun sendKeyboardReport() {
    // A null hidDevice or connectedDevice only logs a warning, so the report is lost and not
    // queued.
    if (hidDevice == null) {
      Log.w("HidReportSender", "HID设备未初始化，无法发送键盘报告")
      return
    }
    
    if (connectedDevice == null) {
      Log.w("HidReportSender", "未设置连接设备，无法发送键盘报告")
      return
    }
    
    // 构建键盘报告数据
    val report = ByteArray(8)
    
    // The modifiers and keys are copied under the lock so that the report is built from one
    // consistent state while other threads keep changing it.
    var currentModifiers: Int = 0
    var currentKeys: IntArray
    
    synchronized(lock) {
      currentModifiers = modifierState
      // At most six keys fit in bytes 2 to 7; unused slots stay 0, which means no key.
      currentKeys = pressedKeys.take(6).toIntArray()
    }
    
    // Byte 0: Modifiers
    report[0] = currentModifiers.toByte()
    
    // Byte 1: Reserved
    report[1] = 0x00
    
    // Byte 2-7: Key Scan Codes
    for (i in currentKeys.indices) {
      if (i < 6) {
        report[2 + i] = currentKeys[i].toByte()
      }
    }
    
    // 发送报告
    run {
      // Android 12+ 需要 BLUETOOTH_CONNECT 权限
      val device = connectedDevice ?: return
      // Keyboard reports use report ID 1 and mouse reports use 2, the IDs of the descriptor.
      hidDevice?.sendReport(device, 1, report)
    }
  }
  
  /**
   * 发送鼠标报告（HID协议）
   * 
   * HID Mouse Report格式：
   * Byte 0: Buttons (bit flags)
   *   - bit 0: MOUSE_LEFT
   *   - bit 1: MOUSE_RIGHT
   *   - bit 2: MOUSE_MIDDLE
   *   - bit 3-7: Reserved
   * Byte 1: X Movement (signed byte: -127 ~ 127)
   * Byte 2: Y Movement (signed byte: -127 ~ 127)
   * Byte 3: Wheel Movement (signed byte: -127 ~ 127)
   */
  fun sendMouseReport(dx: Int, dy: Int, wheel: Int) {
    // Unlike the click helpers, this public path checks the device first and then sends the
    // current held buttons with the motion, so moves made between pressLeftButton and
    // releaseLeftButton carry the pressed bit.
    if (hidDevice == null) {
      Log.w("HidReportSender", "HID设备未初始化，无法发送鼠标报告")
      return
    }
    
    if (connectedDevice == null) {
      Log.w("HidReportSender", "未设置连接设备，无法发送鼠标报告")
      return
    }
    
    var currentButtons: Int = 0
    synchronized(lock) {
      currentButtons = mouseButtons
    }
    
    sendMouseReportInternal(dx, dy, wheel, currentButtons)
  }
  
  /**
   * The report is built at once on the calling thread and sent from a new coroutine. Each axis is
   * clamped, so dx 200 becomes 127 and wheel -300 becomes -127, which fits in a signed byte.
   */
  private fun sendMouseReportInternal(
    dx: Int,
    dy: Int,
    wheel: Int,
    mouseButtons: Int = this.mouseButtons
  ) {
    // 构建鼠标报告数据
    val report = ByteArray(4)
    
    // Byte 0: Mouse Buttons
    report[0] = mouseButtons.toByte()
    
    // Byte 1: X Movement (clamped to -127 ~ 127)
    val clampedDx = dx.coerceIn(-127, 127).toByte()
    report[1] = clampedDx
    
    // Byte 2: Y Movement (clamped to -127 ~ 127)
    val clampedDy = dy.coerceIn(-127, 127).toByte()
    report[2] = clampedDy
    
    // Byte 3: Wheel Movement (clamped to -127 ~ 127)
    val clampedWheel = wheel.coerceIn(-127, 127).toByte()
    report[3] = clampedWheel
    
    // 发送报告
    scope.launch {
      // Android 12+ 需要 BLUETOOTH_CONNECT 权限
      val device = connectedDevice ?: return@launch
      // Report ID 2 selects the mouse report, and the keyboard uses ID 1.
      hidDevice?.sendReport(device, 2, report)
    }
  }
  
  /**
   * Example: dx 23 gives stepX 4, five steps move 20 and the last call moves 3. Integer division
   * truncates toward zero, so dx -7 gives steps of -1 and a last move of -2. The moves go through
   * moveMouse, so steps 10 ms apart can merge into one report.
   */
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
      moveMouse(dx - stepX * steps, dy - stepY * steps)
      delay(20)
      releaseLeftButton()
    }
  }
  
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
  
  /**
   * All keys are pressed in a single report and released together after 50 ms. Keys after the
   * sixth are ignored, duplicates are kept, and the modifier state is neither set nor cleared.
   */
  fun sendCombination(keyCodes: IntArray) {
    scope.launch {
      synchronized(lock) {
        pressedKeys.clear()
        for (keyCode in keyCodes) {
          if (pressedKeys.size < 6) {
            pressedKeys.add(keyCode)
          }
        }
      }
      sendKeyboardReport()
      delay(50)
      synchronized(lock) {
        pressedKeys.clear()
      }
      sendKeyboardReport()
    }
  }
  
  private suspend fun releaseKey(oldModifiers: Int) {
    delay(20)
    synchronized(lock) {
      pressedKeys.clear()
      modifierState = oldModifiers
    }
    sendKeyboardReport()
  }
  
  private fun writeKeyboardReport(report: ByteArray) {
    try {
      val result = hidDevice?.sendReport(connectedDevice, 1, report)
      Log.d("HidReportSender", "发送键盘报告结果: $result, 修饰键: $modifierState, 键码: ${pressedKeys.joinToString()}")
    } catch (e: Exception) {
      Log.e("HidReportSender", "发送键盘报告失败: ${e.message}", e)
    }
  }
  
  private fun writeMouseReport(report: ByteArray, dx: Int, dy: Int, wheel: Int) {
    try {
      val result = hidDevice?.sendReport(connectedDevice, 2, report)
      Log.d("HidReportSender", "发送鼠标报告结果: $result, 按钮: $mouseButtons, dx: $dx, dy: $dy, wheel: $wheel")
    } catch (e: Exception) {
      Log.e("HidReportSender", "发送鼠标报告失败: ${e.message}", e)
    }
  }
  
  /**
   * Each supported character becomes a sendKey tap, run on the main thread and followed by a 30 ms
   * pause. Characters outside the table are skipped without stopping the rest of the string.
   */
  fun sendString(text: String) {
    scope.launch {
      var hasUnsupported = false
      for (char in text) {
        val code = char.code
        val pair: Pair<Int, Int>? = when {
          // Modifier 2 is the left Shift bit. For example, 'a' (97) maps to 97 - 93 = 4 with no
          // modifier, 'A' (65) maps to 65 - 65 + 4 = 4 with Shift, and '1' (49) maps to 30.
          // Newline, tab and backspace map to keys without Shift.
          code in 97..122 -> Pair(code - 93, 0)
          code in 65..90 -> Pair(code - 65 + 4, 2)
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
        if (pair != null) {
          withContext(Dispatchers.Main) {
            sendKey(pair.first, pair.second)
          }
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
}
