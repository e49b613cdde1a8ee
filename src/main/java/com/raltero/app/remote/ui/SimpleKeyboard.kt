/*
 * Draws the on-screen keyboard and turns taps into HID key codes. SimpleKeyboard owns the Shift,
 * Ctrl, Alt and number-mode toggles, folds the first three into one modifier byte, and passes both
 * the flags and the byte to the portrait or landscape layout. Both layouts build their letter keys
 * from LetterRows and KeyboardRow, where each key carries its code. KeyButton hands that code and
 * the byte to its click action. Function keys receive prebuilt click actions.
 */
package com.raltero.app.remote.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.remote.HidReportSender

/**
 * LetterRows maps letters to codes arithmetically, so only lowercase a to z may appear here.
 */
private val LETTER_ROWS = listOf("qwertyuiop", "asdfghjkl", "zxcvbnm")
/**
 * NUMBER_CODES must match NUMBER_ROWS in shape. The number pad pairs rows by index and KeyboardRow
 * pairs keys by index, so a shorter code row would throw IndexOutOfBoundsException.
 */
private val NUMBER_ROWS = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf(".", "0", "-"))
private val NUMBER_CODES = listOf(listOf(0x1E, 0x1F, 0x20), listOf(0x21, 0x22, 0x23), listOf(0x24, 0x25, 0x26), listOf(0x37, 0x27, 0x2D))

/**
 * 键盘：26键（竖屏布局）或全键盘（横屏布局，多一行数字与 Tab、Win 键）。
 * Ctrl/Alt 切换时按住或松开修饰键，Shift 随按键一起发送。
 */
@Composable
fun SimpleKeyboard(
    reportSender: HidReportSender?,
    modifier: Modifier = Modifier,
    layout: KeyboardLayout = KeyboardLayout.SIMPLE,
) {
    // The toggles are held here rather than in the layouts, so they survive a layout switch; they
    // reset when SimpleKeyboard leaves composition, for example in mouse-only mode.
    val isShift = remember { mutableStateOf(false) }
    val isCtrl = remember { mutableStateOf(false) }
    val isAlt = remember { mutableStateOf(false) }
    val isNumberMode = remember { mutableStateOf(false) }
    // Ctrl sets bit 0x01, Shift 0x02 and Alt 0x04; for example, Ctrl and Shift held together give
    // 0x03.
    val modifiers = (if (isCtrl.value) 0x01 else 0) or (if (isShift.value) 0x02 else 0) or (if (isAlt.value) 0x04 else 0)
    Column(modifier = modifier.fillMaxWidth()) {
        // SIMPLE uses the portrait layout; every other value uses the landscape layout.
        if (layout == KeyboardLayout.SIMPLE) {
            PortraitKeyboard(
                reportSender, isShift.value, isCtrl.value, isAlt.value, isNumberMode.value,
                SimpleKeyboardKt_SimpleKeyboard_1_2_1(isShift), SimpleKeyboardKt_SimpleKeyboard_1_3(reportSender, isCtrl),
                SimpleKeyboardKt_SimpleKeyboard_1_4(reportSender, isAlt), SimpleKeyboardKt_SimpleKeyboard_1_5_1(isNumberMode),
                modifiers,
            )
        } else {
            LandscapeKeyboard(
                reportSender, isShift.value, isCtrl.value, isAlt.value, isNumberMode.value,
                SimpleKeyboardKt_SimpleKeyboard_1_6_1(isShift), SimpleKeyboardKt_SimpleKeyboard_1_7(reportSender, isCtrl),
                SimpleKeyboardKt_SimpleKeyboard_1_8(reportSender, isAlt), SimpleKeyboardKt_SimpleKeyboard_1_9_1(isNumberMode),
                modifiers,
            )
        }
    }
}

@Composable
internal fun PortraitKeyboard(
    reportSender: HidReportSender?,
    isShift: Boolean,
    isCtrl: Boolean,
    isAlt: Boolean,
    isNumberMode: Boolean,
    onShiftToggle: () -> Unit,
    onCtrlToggle: () -> Unit,
    onAltToggle: () -> Unit,
    onNumberModeToggle: () -> Unit,
    modifiers: Int,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (isNumberMode) {
            // Number mode replaces only the letter rows, and the function rows below stay. Each
            // label row is paired with the code row at the same index.
            NUMBER_ROWS.forEachIndexed { index, keys ->
                KeyboardRow(keys, NUMBER_CODES[index], reportSender, false, modifiers, 0f)
            }
        } else {
            LetterRows(reportSender, isShift, modifiers)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            FunctionKey("Shift", onShiftToggle, Modifier.weight(1f), isShift)
            FunctionKey("Ctrl", onCtrlToggle, Modifier.weight(1f), isCtrl)
            FunctionKey("Alt", onAltToggle, Modifier.weight(1f), isAlt)
            FunctionKey(if (isNumberMode) "ABC" else "123", onNumberModeToggle, Modifier.weight(1f), isNumberMode)
            // Backspace, space and enter receive the three flags as well as the byte, while the
            // arrow keys receive only the byte.
            FunctionKey("⌫", SimpleKeyboardKt_PortraitKeyboard_5_6(reportSender, modifiers, isCtrl, isAlt, isShift), Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            FunctionKey("空格", SimpleKeyboardKt_PortraitKeyboard_5_5(reportSender, modifiers, isCtrl, isAlt, isShift), Modifier.weight(3f))
            FunctionKey("回车", SimpleKeyboardKt_PortraitKeyboard_5_7(reportSender, modifiers, isCtrl, isAlt, isShift), Modifier.weight(1.5f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            FunctionKey("←", SimpleKeyboardKt_PortraitKeyboard_5_1(reportSender, modifiers), Modifier.weight(1f))
            FunctionKey("↑", SimpleKeyboardKt_PortraitKeyboard_5_2(reportSender, modifiers), Modifier.weight(1f))
            FunctionKey("↓", SimpleKeyboardKt_PortraitKeyboard_5_3(reportSender, modifiers), Modifier.weight(1f))
            FunctionKey("→", SimpleKeyboardKt_PortraitKeyboard_5_4(reportSender, modifiers), Modifier.weight(1f))
            // Copy, paste and undo are built from reportSender alone, without the modifier byte.
            FunctionKey("复制", SimpleKeyboardKt_PortraitKeyboard_6_1(reportSender), Modifier.weight(1f))
            FunctionKey("粘贴", SimpleKeyboardKt_PortraitKeyboard_6_2(reportSender), Modifier.weight(1f))
            FunctionKey("撤销", SimpleKeyboardKt_PortraitKeyboard_6_3(reportSender), Modifier.weight(1f))
        }
    }
}

@Composable
internal fun LandscapeKeyboard(
    reportSender: HidReportSender?,
    isShift: Boolean,
    isCtrl: Boolean,
    isAlt: Boolean,
    isNumberMode: Boolean,
    onShiftToggle: () -> Unit,
    onCtrlToggle: () -> Unit,
    onAltToggle: () -> Unit,
    onNumberModeToggle: () -> Unit,
    modifiers: Int,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The digit row is always shown in this layout, so it has no 123 key; the codes run in the
        // same order as the labels, with 0 last.
        KeyboardRow(
            keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0"),
            keyCodes = listOf(0x1E, 0x1F, 0x20, 0x21, 0x22, 0x23, 0x24, 0x25, 0x26, 0x27),
            reportSender = reportSender,
            isShift = isShift,
            modifiers = modifiers,
            startPadding = 0f,
        )
        LetterRows(reportSender, isShift, modifiers)
        Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            FunctionKey("Tab", SimpleKeyboardKt_LandscapeKeyboard_5_1(reportSender, modifiers), Modifier.weight(1f))
            FunctionKey("Shift", onShiftToggle, Modifier.weight(1f), isShift)
            FunctionKey("Ctrl", onCtrlToggle, Modifier.weight(1f), isCtrl)
            FunctionKey("Alt", onAltToggle, Modifier.weight(1f), isAlt)
            FunctionKey("Win", WinTapLambda(reportSender), Modifier.weight(1f))
            FunctionKey("空格", SimpleKeyboardKt_LandscapeKeyboard_7_2(reportSender, modifiers, isCtrl, isAlt, isShift), Modifier.weight(2f))
            FunctionKey("⌫", SimpleKeyboardKt_LandscapeKeyboard_4_2(reportSender, modifiers, isCtrl, isAlt, isShift), Modifier.weight(1f))
            FunctionKey("回车", SimpleKeyboardKt_LandscapeKeyboard_5_3(reportSender, modifiers, isCtrl, isAlt, isShift), Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            // The arrow keys reuse the portrait layout's actions.
            FunctionKey("←", SimpleKeyboardKt_PortraitKeyboard_5_1(reportSender, modifiers), Modifier.weight(1f))
            FunctionKey("↑", SimpleKeyboardKt_PortraitKeyboard_5_2(reportSender, modifiers), Modifier.weight(1f))
            FunctionKey("↓", SimpleKeyboardKt_PortraitKeyboard_5_3(reportSender, modifiers), Modifier.weight(1f))
            FunctionKey("→", SimpleKeyboardKt_PortraitKeyboard_5_4(reportSender, modifiers), Modifier.weight(1f))
            FunctionKey("显示桌面", SimpleKeyboardKt_LandscapeKeyboard_7_1(reportSender), Modifier.weight(2f))
        }
    }
}

/** 三行字母键（qwerty 排列），每行比上一行多缩进一点；竖屏与横屏共用。 */
@Composable
private fun LetterRows(reportSender: HidReportSender?, isShift: Boolean, modifiers: Int) {
    // The indent grows by 12 dp per row: 0, 12 and 24.
    LETTER_ROWS.forEachIndexed { index, row ->
        KeyboardRow(
            keys = row.map { it.toString() },
            keyCodes = row.map { 4 + (it - 'a') },
            reportSender = reportSender,
            isShift = isShift,
            modifiers = modifiers,
            startPadding = index * 12f,
        )
    }
}

@Composable
internal fun KeyboardRow(
    keys: List<String>,
    keyCodes: List<Int>,
    reportSender: HidReportSender?,
    isShift: Boolean,
    modifiers: Int,
    startPadding: Float,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = startPadding.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        // Shift changes only the label; the code stays the lowercase one, and Shift reaches the
        // host through the modifier byte.
        keys.forEachIndexed { index, key ->
            KeyButton(
                text = if (isShift) key.uppercase() else key,
                keyCode = keyCodes[index],
                reportSender = reportSender,
                modifier = Modifier.weight(1f),
                modifiers = modifiers,
            )
        }
        // A trailing spacer as wide as the start padding keeps an indented row centred and narrows
        // its keys evenly; the 24 dp row loses 48 dp in total.
        if (startPadding > 0f) Spacer(Modifier.width(startPadding.dp))
    }
}

@Composable
internal fun KeyButton(
    text: String,
    keyCode: Int,
    reportSender: HidReportSender?,
    modifier: Modifier = Modifier,
    modifiers: Int = 0,
    height: Float = 42f,
) {
    // Ordinary keys default to no modifiers and a height of 42 dp.
    Button(
        onClick = SimpleKeyboardKt_KeyButton_1(reportSender, keyCode, modifiers),
        modifier = modifier.height(height.dp),
        shape = RoundedCornerShape(6.dp),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(0.dp),
    ) {
        Text(text, fontSize = 14.sp)
    }
}

@Composable
internal fun FunctionKey(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isActive: Boolean = false,
    height: Float = 42f,
) {
    // Active keys use the filled colours and inactive keys the tonal colours.
    Button(
        onClick = onClick,
        modifier = modifier.height(height.dp),
        shape = RoundedCornerShape(6.dp),
        colors = if (isActive) ButtonDefaults.buttonColors() else ButtonDefaults.filledTonalButtonColors(),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(0.dp),
    ) {
        Text(text, fontSize = 12.sp)
    }
}

/** 按下空格、退格、回车后，再发送一次仍按住的修饰键，让主机保持 Ctrl/Alt/Shift 的状态。 */
internal fun sendModifierKeys(isCtrl: Boolean, isAlt: Boolean, isShift: Boolean, reportSender: HidReportSender?) {
    // Uses the same bit layout as the byte in SimpleKeyboard; for example, Ctrl plus Alt gives
    // 0x05.
    val held = (if (isCtrl) 0x01 else 0) or (if (isShift) 0x02 else 0) or (if (isAlt) 0x04 else 0)
    // Sends nothing when no modifier is held or when the reporter is null.
    if (held != 0) reportSender?.pressModifiers(held)
}
