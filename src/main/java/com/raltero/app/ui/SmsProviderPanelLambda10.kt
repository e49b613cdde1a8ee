/*
 * Supplies the RowScope content for the panel's save button, a single 保存 ("save") label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SmsProviderPanelLambda10 {
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "保存")
    }
}
