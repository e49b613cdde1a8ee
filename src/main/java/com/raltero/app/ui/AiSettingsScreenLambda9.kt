/*
 * Supplies the content of a row-scoped button slot: a single text label offering to clear the
 * user's personal credentials.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

private class AiSettingsScreenLambda9 : Lambda<Unit>(3) {
    @Composable
    operator fun invoke(outlinedButton: RowScope) {
        androidx.compose.material3.Text(text = "清除个人星辰凭据")
    }
}
