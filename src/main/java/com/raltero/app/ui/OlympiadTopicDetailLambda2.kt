/*
 * Draws the auto-mirrored back arrow, which flips in right-to-left layouts, with a fixed content
 * description read by screen readers.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object OlympiadTopicDetailLambda2 {
    @Composable
    operator fun invoke() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }
}
