/*
 * Supplies the voice toggle's row content, with the stop label while listening and the start label
 * otherwise.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun voiceToggleButtonContent(listening: Boolean): @Composable RowScope.() -> Unit = {
    Text(text = if (listening) "停止聆听" else "开启语音指令")
}
