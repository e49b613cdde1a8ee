/*
 * Draws a small 管理员 (administrator) tag in the theme's primary color.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object OrganizationLambda10 {
    @Composable
    operator fun invoke() {
        // The 6dp by 2dp padding and 11sp text keep the tag compact, and the color is read from
        // MaterialTheme, so it follows the active color scheme.
        Text("管理员", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.primary, fontSize = 11.sp)
    }
}
