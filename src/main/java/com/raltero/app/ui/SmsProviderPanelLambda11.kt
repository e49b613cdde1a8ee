/*
 * Supplies the RowScope content for the panel's cancel button, a single 取消 ("cancel") label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SmsProviderPanelLambda11 {
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
    }
}
