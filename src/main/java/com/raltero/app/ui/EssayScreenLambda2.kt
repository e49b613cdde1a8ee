/*
 * Shows the auto-mirrored back arrow, which flips in right-to-left layouts. Screen readers read
 * out its Chinese description, "Back".
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object EssayScreenLambda2 {
    @Composable
    fun invoke() {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }
}
