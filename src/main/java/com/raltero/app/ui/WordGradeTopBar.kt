/*
 * Shows a Material 3 top app bar with a fixed title and a back-arrow button that calls onBack;
 * TopAppBar needs the experimental opt-in.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun wordGradeTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text("字词学易") },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The null content description leaves the arrow without a spoken label.
                Icon(Icons.Default.ArrowBack, null)
            }
        }
    )
}
