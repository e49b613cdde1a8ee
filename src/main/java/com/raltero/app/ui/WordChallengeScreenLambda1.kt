/*
 * Composable icon slot that draws the auto-mirrored back arrow, labelled 返回 ("back") for
 * accessibility.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object WordChallengeScreenLambda1 {
    @Composable
    operator fun invoke(): Unit {
        // The AutoMirrored variant flips the arrow in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }

}
