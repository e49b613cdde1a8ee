package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Navigation icon: a tap calls onBack, and the icon content comes from OrganizationLambda2.
 */
internal class OrganizationScreenBackLambda(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
         IconButton(
                onClick = onBack,
                content = { OrganizationLambda2() }
            )
    }
}
