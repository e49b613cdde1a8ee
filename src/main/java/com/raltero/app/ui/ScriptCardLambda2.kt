/*
 * Shows a back arrow whose AutoMirrored variant flips direction in right-to-left layouts;
 * accessibility services announce it as 返回 ("back").
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ScriptCardLambda2 {
    @Composable
    operator fun invoke() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }
}
