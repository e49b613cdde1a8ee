/*
 * Renders a school icon at Icon's default 24dp size, tinted with the ambient content color. The
 * null description makes it decorative, so accessibility services skip it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.School

@Suppress("unused", "SpellCheckingInspection")
internal object HomeScreenLambda5 {
    val content: @Composable () -> Unit = {
        val iconVector = Icons.Filled.School
        val contentDescription = null
        Icon(
            imageVector = iconVector,
            contentDescription = contentDescription
        )
    }
}
