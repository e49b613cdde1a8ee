package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.c7_2

/**
 * The null contentDescription keeps this icon out of screen readers; it is tinted with the theme
 * primary colour.
 */
internal val StudentGrowthScreenLambda3: @Composable (() -> Unit) = { Icon(c7_2.b(), contentDescription = null, tint = MaterialTheme.colorScheme.primary) }
