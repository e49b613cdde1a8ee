/*
 * Holds an icon, a title and a message, and draws them through EmptyState in that order when
 * invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda

class EmptyStateContent(private val icon: ImageVector, private val title: String, private val message: String) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        EmptyState(icon, title, message)
    }
}
