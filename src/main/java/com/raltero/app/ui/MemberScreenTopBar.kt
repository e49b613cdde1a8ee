package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.j_2
import androidx.compose.material3.t_2
import androidx.compose.runtime.Composable

@Composable
internal fun MemberScreenTopBar(onBack: () -> Unit) {
    // Title and back icon are fixed; onBack is the only input that varies.
    t_2.e(
        title = MemberScreenLambdas.TopBarTitle,
        navigationIcon = { MemberScreenBackIcon(onBack) },
        colors = j_2.Y(
            containerColor = MaterialTheme.colorScheme.p,
        ),
    )
}
