/*
 * Shows the auto-mirrored back arrow, which flips in right-to-left layouts, with the Chinese
 * description "Back" for screen readers.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object ExamPaperScreenLambda2 {
    @Composable
    fun invoke() {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }
}
