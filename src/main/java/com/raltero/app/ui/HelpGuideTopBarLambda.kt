/*
 * Builds the help screen's top app bar. It has a fixed title, a back button built by
 * HelpGuideBackNavigationIcon around onBack, and the surface colour as its container.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * The opt-in is required because TopAppBar is marked experimental in Material3.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class HelpGuideTopBarLambda(
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { Text(text = "帮助") },
            navigationIcon = { HelpGuideBackNavigationIcon(onBack)() },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface,
            ),
        )
    }
}
