/*
 * Shows a camera icon fixed at 18dp, smaller than Material's 24dp default, and gives it no
 * description so screen readers skip it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt

object EssayScreenLambda7 {
    @Composable
    fun invoke() {
        Icon(imageVector = Icons.Filled.CameraAlt, contentDescription = null, modifier = Modifier.size(18.dp))
    }
}
