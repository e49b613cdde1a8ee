/*
 * Supplies the content of a row-scoped text button: only the label "加载更多", meaning load more, with
 * no icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

internal class ApiLogsScreenLambda3 : Lambda<Unit>(3) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        androidx.compose.material3.Text(text = "加载更多")
    }
}
