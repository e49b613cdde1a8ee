/*
 * Top app bar for the team shortfall screen, with TeamShortfallNavIcon passing onBack to the back
 * arrow.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * TopAppBar is marked experimental in Material3, so the opt-in is needed for it to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TeamShortfallTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text("团队能力短板") },
        navigationIcon = { TeamShortfallNavIcon(onBack) })
}
