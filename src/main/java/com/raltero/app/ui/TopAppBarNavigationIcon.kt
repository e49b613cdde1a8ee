/*
 * Back button for the top app bar, with its icon content taken from DocumentScanScreenLambda2.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun topAppBarNavigationIcon(onBack: () -> Unit) {
    IconButton(
        onClick = onBack,
        content = DocumentScanScreenLambda2
    )
}
