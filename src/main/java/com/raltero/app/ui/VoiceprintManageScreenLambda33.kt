/*
 * Composable icon slot that draws the Search glyph, with 搜索 ("search") as its accessibility
 * description and default icon size.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

internal object VoiceprintManageScreenLambda33 {
    @Composable
    operator fun invoke(): Unit {
        Icon(Icons.Default.Search, "搜索")
    }

}
