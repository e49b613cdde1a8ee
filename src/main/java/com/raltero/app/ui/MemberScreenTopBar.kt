/*
 * Material 3 top app bar: MemberScreenLambda1 supplies the title, MemberScreenBackIcon the
 * navigation button wired to onBack, and the container takes the theme's surface colour.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * The opt-in is required because TopAppBar is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MemberScreenTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = MemberScreenLambda1,
        navigationIcon = { MemberScreenBackIcon(onBack) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
    )
}
