/*
 * Builds a Material 3 TopAppBar whose title content is OrganizationLambda1 and whose navigation
 * icon is an OrganizationScreenBackLambda that calls onBack on tap.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class OrganizationScreenTopBarLambda(private val onBack: () -> Unit) {
    /**
     * TopAppBar is an experimental Material 3 API, so this opt-in is required to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
           TopAppBar(
                title = { OrganizationLambda1() },
                navigationIcon = { OrganizationScreenBackLambda(onBack)() },
                )
    }
}
