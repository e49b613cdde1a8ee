/*
 * Draws a back arrow icon that carries a spoken description.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * "返回"图标
 */
internal object PhotoQuestionScreenLambda2 {
    @Composable
    operator fun invoke() {
        // The AutoMirrored variant flips the arrow in right-to-left layouts, so it still points
        // toward the start edge.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "\u8fd4\u56de"
        )
    }
}
