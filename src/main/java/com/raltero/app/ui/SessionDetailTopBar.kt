/*
 * Builds the session detail top app bar from a title made from the session detail and a back
 * button that calls onBack.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SessionDetailTopBar(
    detail: SessionDetail,
    onBack: () -> Unit,
) {
    TopAppBar(
        title = { SessionDetailTopBarTitle(detail) },
        navigationIcon = { BackNavigationIcon(onBack) },
    )
}
