package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * Top app bar on the surface color; onBack is passed straight through to the navigation icon.
 */
internal class PsychHelpScreenTopBar(private val onBack: () -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(title = PsychHelpScreenComposables.psychHelpLambda1, navigationIcon = PsychHelpScreenNavIcon(onBack
        ), colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme
            .surface))
    }
}
