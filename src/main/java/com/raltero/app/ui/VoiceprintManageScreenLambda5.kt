/*
 * Composable icon slot that draws the Search glyph, with 扫描发现 ("scan to discover") as its
 * accessibility description.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

internal object VoiceprintManageScreenLambda5 {
    @Composable
    operator fun invoke(): Unit {
        Icon(Icons.Default.Search, "扫描发现")
    }

}
