/*
 * Draws the filled back-arrow icon and gives screen readers the description "返回" (back). It is a
 * composable with no parameters.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

internal object TeamMembersScreenLambda2 {
    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.ArrowBack, "返回")
    }
}
