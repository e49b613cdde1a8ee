/*
 * Draws the back-arrow button for the top bar and calls onBack on each tap.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

@Composable
fun TodoScreenNavigationIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        // The accessibility label comes from the back string resource, so it follows the app's
        // locale.
        Icon(Icons.Default.ArrowBack, contentDescription = stringResource(R.string.back))
    }
}
