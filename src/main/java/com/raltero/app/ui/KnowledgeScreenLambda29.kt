/*
 * Shows a fixed label naming one cloud object-storage option, with the text marking that option as
 * disabled.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import callbacks.ProgressCallback2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-naming")
internal class KnowledgeScreenLambda29 : Lambda<Unit>(2),
    ProgressCallback2 {
    @Composable
    override operator fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The disabled mark exists only inside the string; nothing here disables a control or
        // changes any state.
        Text("腾讯云COS(已停用)")
    }
}
