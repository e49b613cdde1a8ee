/*
 * Draws a half-transparent share icon with wide padding. It is wrapped as a two-argument lambda
 * object whose Composer and Int arguments go unused.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.ProgressCallback2
import com.google.android.gms.internal.mlkit_vision_common.t7_2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-naming")
internal class KnowledgeScreenLambda27 : Lambda<Unit>(2),
    ProgressCallback2 {
    @Composable
    override operator fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The description "分享" (share) is what accessibility services announce. Padding of 18 dp
        // on every side adds 36 dp to both width and height, so a 24 dp vector takes up 60 dp. The
        // copy keeps the colour channels of colorScheme.s and sets its alpha to 0.5.
        Icon(
            imageVector = t7_2.b(),
            contentDescription = "分享",
            modifier = Modifier.padding(18.dp),
            tint = MaterialTheme.colorScheme.s.copy(alpha = 0.5f),
        )
    }
}
