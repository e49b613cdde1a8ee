/*
 * Provides a composable lambda drawing the auto-mirrored back arrow icon, which flips in
 * right-to-left layouts, with "返回" (back) as its accessibility description.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object AdminAddMinutesScreenLambda2 {
    val content: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }
}
