/*
 * Top app bar titled by PsychHelpComposable1, with a back icon calling onBack and the theme
 * surface color as container.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

internal class PsychHelpScreenTopBar(private val onBack: () -> Unit) :
    @Composable () -> Unit {
    /**
     * TopAppBar is marked experimental in Material3, so the opt-in is required to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        TopAppBar(title = PsychHelpComposable1, navigationIcon = { PsychHelpScreenNavIcon(onBack
        ).invoke() }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme
            .surface))
    }
}
