/*
 * Draws the plain text "文件导入", meaning file import, in a parameterless composable slot.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

private class AudioImportScreenLambda13 : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Text(text = "文件导入")
    }
}
