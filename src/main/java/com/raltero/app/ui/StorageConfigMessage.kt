/*
 * Composable function object that shows a storage configuration message in small body text with 12
 * dp padding, coloured by its success flag.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 渲染消息文本，颜色按 success 选择 */
private class StorageConfigMessage(
    private val success: Boolean,
    private val message: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.padding(12.dp)
        val style = MaterialTheme.typography.bodySmall
        // True picks onPrimaryContainer and false picks onErrorContainer; no other colour is
        // possible.
        val color = if (success) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onErrorContainer
        Text(text = message, style = style, color = color, modifier = modifier)
    }
}
