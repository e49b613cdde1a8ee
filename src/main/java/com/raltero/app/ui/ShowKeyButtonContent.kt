/*
 * Composable button that flips the shared showKey flag on each click and shows one of two labels
 * chosen by the flag's current value.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

private class ShowKeyButtonContent(private val showKey: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = remember { { showKey.value = !showKey.value } },
        ) { Text(if (showKey.value) "隐藏" else "显示") }
    }
}
