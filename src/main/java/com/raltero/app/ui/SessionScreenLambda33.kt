/*
 * Composable slot lambda that draws one Material filled down-arrow icon at 20 dp, tinted with the
 * theme's onPrimary colour.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The arguments follow Icon's order of image vector, content description, modifier and tint. The
 * colour is read when the lambda composes, so it follows the nearest MaterialTheme.
 */
internal val SessionScreenLambda33: @Composable () -> Unit = {
    Icon(
        Icons.Filled.KeyboardArrowDown,
        "\u6eda\u52a8\u5230\u5e95\u90e8",
        Modifier.size(20.dp),
        androidx.compose.material3.MaterialTheme.colorScheme.onPrimary
    )
}
