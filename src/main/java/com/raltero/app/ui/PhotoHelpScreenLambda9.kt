/*
 * Draws a 16 dp close icon with a spoken content description and the default tint, which Icon
 * takes from the local content color.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/**
 * "删除"图标
 */
internal object PhotoHelpScreenLambda9 {
    @Composable
    operator fun invoke() {
        // Same icon and description as PhotoHelpScreenLambda6, but 2 dp larger and untinted.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "\u5220\u9664",
            modifier = Modifier.size(16.dp)
        )
    }
}
