/*
 * Supplies the label of a row-scoped text button, "处理另一个音频", meaning process another audio; this
 * lambda draws only the text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

private class AudioImportScreenLambda10 : Lambda<Unit>(3) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        androidx.compose.material3.Text(text = "处理另一个音频")
    }
}
