/*
 * Shows the filled back-arrow icon with the content description "back", so screen readers announce
 * it.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object DocumentScanScreenLambda48 {
    @Composable operator fun invoke() {
                        Icon(Icons.Filled.ArrowBack, "返回")
                    }
}
