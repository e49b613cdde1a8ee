/*
 * Holds one shared composable that draws the phone icon.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhoneAndroid

internal object LoginScreenLambda3 {
    /**
     * A null description makes screen readers skip this icon.
     */
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.Filled.PhoneAndroid, contentDescription = null)
    }
}
