/*
 * A RowScope lambda holding one fixed label, passable straight into a button's content slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ConfirmTextButtonContent: @Composable RowScope.() -> Unit = {
    Text("确定")
}
