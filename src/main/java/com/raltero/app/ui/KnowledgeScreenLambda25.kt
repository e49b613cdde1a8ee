/*
 * Draws one fixed Compose Text label reading "标题（可选）" (title, optional). It is packaged as a
 * two-argument lambda object that ignores both of its arguments.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import callbacks.ProgressCallback2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-naming")
internal class KnowledgeScreenLambda25 : Lambda<Unit>(2),
    ProgressCallback2 {
    @Composable
    override operator fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The string is a constant, so every recomposition shows the same label, whatever the
        // Composer and Int arguments hold.
        Text("标题（可选）")
    }
}
