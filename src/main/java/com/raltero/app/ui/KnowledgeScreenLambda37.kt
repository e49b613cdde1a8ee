/*
 * Shows the fixed label "区域(Region)" (region), packaged as a two-argument lambda object whose
 * arguments go unused.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import callbacks.ProgressCallback2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-naming")
internal class KnowledgeScreenLambda37 : Lambda<Unit>(2),
    ProgressCallback2 {
    @Composable
    override operator fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // Both languages share one literal, so changing either part means editing this string
        // directly.
        Text("区域(Region)")
    }
}
