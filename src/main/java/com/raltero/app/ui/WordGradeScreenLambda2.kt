/*
 * Supplies the back arrow icon, labelled for screen readers.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * The auto-mirrored arrow flips under right-to-left layouts, so it keeps pointing backward.
 */
internal val WordGradeScreenLambda2: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
}
