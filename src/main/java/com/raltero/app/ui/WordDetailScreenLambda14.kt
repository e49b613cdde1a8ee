/*
 * Supplies a speaker icon whose content description labels it for reading the example sentence
 * aloud.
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
 * At 15 dp it is 3 dp smaller than the 18 dp speaker icon, and copy(alpha = 0.7f) keeps the poem
 * color's red, green and blue but makes it 70 percent opaque.
 */
internal val WordDetailScreenLambda14: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector = Icons.AutoMirrored.Filled.VolumeUp, contentDescription = "朗读例句",
        modifier = androidx.compose.ui.Modifier.size(15.dp),
        tint = classicalPoemColor().copy(alpha = 0.7f))
}
