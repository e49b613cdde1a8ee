/*
 * Shows one 20dp report icon tinted with the theme's primary color. Unlike the decorative icons
 * elsewhere, it carries a content description, so accessibility services announce it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description

@Suppress("unused", "SpellCheckingInspection")
internal object HomeScreenLambda38 {
    val content: @Composable () -> Unit = {
        val iconVector = Icons.Filled.Description
        val contentDescription = "查看报告"
        val modifier = Modifier.size(20.dp)
        Icon(
            imageVector = iconVector,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
