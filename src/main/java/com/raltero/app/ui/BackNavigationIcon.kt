/*
 * Back-arrow icon button that invokes the caller's onBack on tap.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun BackNavigationIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        // The auto-mirrored arrow flips in right-to-left layouts, and the description is read by
        // accessibility services.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回"
        )
    }
}
