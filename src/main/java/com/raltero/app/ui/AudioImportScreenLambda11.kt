/*
 * Supplies the label of a row-scoped text button, "返回重试", meaning go back and retry; this lambda
 * draws only the text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

private class AudioImportScreenLambda11 : Lambda<Unit>(3) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        androidx.compose.material3.Text(text = "返回重试")
    }
}
