/*
 * Shows the same back-arrow button as photoCoachScreen6, calling onBack on tap, but without the
 * surrounding app bar.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun photoCoachScreen6Back(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        // The content description gives screen readers a label for this icon-only button.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }
}
