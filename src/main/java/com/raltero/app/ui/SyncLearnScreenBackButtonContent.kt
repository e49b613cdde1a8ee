/*
 * Returns the navigation-icon composable, an icon button that calls onBack on tap and draws the
 * shared back icon.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal fun SyncLearnScreenBackButtonContent(
    onBack: () -> Unit,
): @Composable () -> Unit = {
    IconButton(
        onClick = onBack,
        content = SyncLearnScreenSingletons.backIcon
    )
}
