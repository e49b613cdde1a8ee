/*
 * Draws the auto-mirrored back arrow, which flips in right-to-left layouts. Accessibility services
 * read its Chinese description, which means "back".
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/** Compose lambda from `PdfToWordScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object PdfToWordScreenLambda2 {
    @Composable
    fun Content() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }
}
