/*
 * Shows a fixed hint, "留空则自动从URL提取", telling the user that if the field is left empty, the value
 * is extracted from the URL automatically.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import callbacks.ProgressCallback2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-naming")
internal class KnowledgeScreenLambda26 : Lambda<Unit>(2),
    ProgressCallback2 {
    @Composable
    override operator fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // Only the text is set, so the font, colour and size come from the surrounding theme and
        // Text defaults.
        Text("留空则自动从URL提取")
    }
}
