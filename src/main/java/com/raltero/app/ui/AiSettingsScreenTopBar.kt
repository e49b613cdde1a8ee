package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * TopAppBar is experimental in Material3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AiSettingsScreenTopBar(onBack: () -> Unit) {
    // Title and back icon are shared lambdas, so only onBack varies per call.
    TopAppBar(
        title = AiSettingsScreenLambda1,
        navigationIcon = {
            IconButton(onClick = onBack, content = AiSettingsLambda2.content)
        }
    )
}
