/*
 * Draws a 14 dp close icon tinted white, with a spoken content description for accessibility
 * services.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/**
 * 小号"删除"图标
 */
internal object PhotoHelpScreenLambda6 {
    @Composable
    operator fun invoke() {
        // Unlike PhotoHelpScreenLambda9, which draws the same icon at 16 dp with the default tint,
        // this one fixes the tint to white, so its contrast depends on what lies behind it.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "\u5220\u9664",
            modifier = Modifier.size(14.dp),
            tint = Color.White
        )
    }
}
