/*
 * Draws the filled search icon with a null content description, so accessibility services treat it
 * as decoration.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ScriptCardLambda4 {
    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.Search, contentDescription = null)
    }
}
