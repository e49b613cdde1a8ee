/*
 * Supplies a 14 dp speaker icon in classicalPoemColor() whose description labels it for reading
 * the original sentence aloud.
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
 * It is smaller than the 18 dp speaker icon, and the description is its only accessible label.
 */
internal val WordDetailScreenLambda5: @Composable () -> Unit = {
    androidx.compose.material3.Icon(
        imageVector = Icons.AutoMirrored.Filled.VolumeUp,
        contentDescription = "朗读原句",
        modifier = androidx.compose.ui.Modifier.size(14.dp),
        tint = classicalPoemColor()
    )
}
