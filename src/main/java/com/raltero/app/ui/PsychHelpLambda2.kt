/*
 * Shows the back-arrow icon, auto-mirrored for right-to-left layouts, with 返回 (Back) as its
 * content description for accessibility services.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object PsychHelpLambda2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }
}
