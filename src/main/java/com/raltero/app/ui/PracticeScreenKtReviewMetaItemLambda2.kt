/*
 * Holds a label, value and icon and, when invoked, draws ReviewMetaItem with them, passing the
 * icon first.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class PracticeScreenKtReviewMetaItemLambda2(
    private val label: String,
    private val value: String,
    private val icon: ImageVector
) {
    @Composable
    operator fun invoke() {
        ReviewMetaItem(icon, label, value)
    }
}
