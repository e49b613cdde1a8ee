/*
 * Draws a row of number keys as a composable lambda: a full-width Row with 3 dp gaps and centred
 * content, holding one KeyButton per label, each weighted equally so the row width is split
 * evenly. Modifier bits default to 0 and key height to 42.
 */
package com.raltero.app.remote.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.remote.HidReportSender

internal class SimpleKeyboardKt_NumberKeyboardRow_2(
    private val keys: List<String>,
    private val keyCodes: List<Int>,
    private val reportSender: HidReportSender?,
    private val modifiers: Int = 0,
    private val height: Float = 42f,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // 为数字键盘创建一个特殊布局，让每个按键平均分配空间
        Row(
            modifier = Modifier.Companion.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.Companion.CenterVertically,
        ) {
            // keyCodes is read at each label's index, so it must be at least as long as keys, or
            // an IndexOutOfBoundsException is thrown; extra codes are ignored, and an empty keys
            // list draws an empty row. Example: three keys on a 300 dp row each get (300 − 2 × 3)
            // / 3 = 98 dp.
            keys.forEachIndexed { index, key ->
                KeyButton(
                    text = key,
                    keyCode = keyCodes[index],
                    reportSender = reportSender,
                    modifier = Modifier.Companion.weight(1f),  // 每个按键占用相等的空间
                    modifiers = modifiers,
                    height = height,
                )
            }
        }
    }
}
