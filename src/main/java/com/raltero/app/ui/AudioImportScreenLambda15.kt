/*
 * Draws the plain text "链接导入", meaning link import, in a parameterless composable slot.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

private class AudioImportScreenLambda15 : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Text(text = "链接导入")
    }
}
