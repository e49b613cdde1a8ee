/*
 * Renders a compact "当前" tag with the same padding, size and weight as the "推荐" badge, but
 * coloured from the theme.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * onPrimaryContainer is read from MaterialTheme during composition, so the text colour follows the
 * active theme and contrasts with a primaryContainer background wherever one is used.
 */
internal val MemberScreenLambda4: @Composable () -> Unit = {
    Text(
        "当前",
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
    )
}
