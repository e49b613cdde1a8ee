/*
 * Supplies a fixed speaker icon for the word detail screen, tinted with classicalPoemColor(), that
 * takes no arguments and holds no state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp

/**
 * Sized at 18 dp; the content description is the icon's only spoken label for screen readers,
 * since it shows no text.
 */
internal val WordDetailScreenLambda11: @Composable () -> Unit = {
    androidx.compose.material3.Icon(
        imageVector = Icons.AutoMirrored.Filled.VolumeUp,
        contentDescription = "朗读中文",
        modifier = androidx.compose.ui.Modifier.size(18.dp),
        tint = classicalPoemColor()
    )
}
