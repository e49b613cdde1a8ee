/*
 * Provides one shared composable that draws the filled refresh icon, with a fixed content
 * description for accessibility.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import kotlin.jvm.internal.Lambda

object SystemMessageScreenLambda2 : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Because this is an object, every caller reuses this same instance and no state is held.
        Icon(Icons.Filled.Refresh, contentDescription = "刷新")
    }
}
