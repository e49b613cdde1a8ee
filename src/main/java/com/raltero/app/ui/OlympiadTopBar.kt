/*
 * Draws the olympiad top app bar on the theme's primaryContainer colours, with its title and back
 * icon taken from shared OlympiadScreenLambdas.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OlympiadTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = OlympiadScreenLambdas.lambda1,
        navigationIcon = { IconButton(onClick = onBack, content = OlympiadScreenLambdas.lambda2) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
    )
}
