/*
 * Shows the fixed label "最大存储容量(MB)" (maximum storage capacity, in MB), as a two-argument lambda
 * object.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import callbacks.ProgressCallback2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-naming")
internal class KnowledgeScreenLambda33 : Lambda<Unit>(2),
    ProgressCallback2 {
    @Composable
    override operator fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The unit appears only in the wording; no value is measured or converted here.
        Text("最大存储容量(MB)")
    }
}
