package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.i8_2

/**
 * With no contentDescription, screen readers skip this icon; it is tinted with proseColor.
 */
internal val StudentGrowthScreenLambda7: @Composable (() -> Unit) = { Icon(i8_2.a(), contentDescription = null, tint = proseColor()) }
