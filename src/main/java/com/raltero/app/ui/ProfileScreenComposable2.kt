/*
 * Builds a Material 3 top app bar. Its title slot calls ProfileLambda1, and its container color is
 * read from the current theme's surface color each time it composes.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * The opt-in is required because Material 3 marks TopAppBar as experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
val ProfileScreenComposable2: @Composable () -> Unit =
    { TopAppBar(title = { ProfileLambda1() }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)) }
