/*
 * Shows the fixed text "my-kb-bucket", packaged as a two-argument lambda object that ignores its
 * arguments.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import callbacks.ProgressCallback2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-naming")
internal class KnowledgeScreenLambda36 : Lambda<Unit>(2),
    ProgressCallback2 {
    @Composable
    override operator fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The string is rendered as written; no bucket name rules are checked and no network call
        // is made here.
        Text("my-kb-bucket")
    }
}
