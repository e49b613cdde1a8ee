/*
 * RowScope content lambda that holds only a 14 dp Close icon. It is tinted Color.LightGray, so its
 * colour stays fixed whatever the theme.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The non-null content description gives accessibility services a label for this icon-only
 * content.
 */
internal val SessionScreenLambda39: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Close, "\u5173\u95ed", Modifier.size(14.dp), androidx.compose.ui.graphics.Color.LightGray)
}
