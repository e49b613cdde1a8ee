/*
 * Draws the filled groups icon with a null content description, so accessibility services treat it
 * as decorative and do not announce it.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object TeamShortfallScreenLambda2 {
    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.Groups, null)
    }
}
