/*
 * Draws a half-transparent delete icon with wide padding. It is wrapped as a two-argument lambda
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
import com.google.android.gms.internal.mlkit_vision_common.w8_2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-naming")
internal class KnowledgeScreenLambda28 : Lambda<Unit>(2),
    ProgressCallback2 {
    @Composable
    override operator fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The description "删除" (delete) is what accessibility services announce. An 18 dp padding
        // on all four sides grows each dimension by 36 dp, so a 24 dp vector takes up 60 dp.
        // Setting alpha to 0.5 halves the opacity of colorScheme.s and leaves its hue unchanged.
        Icon(
            imageVector = w8_2.a(),
            contentDescription = "删除",
            modifier = Modifier.padding(18.dp),
            tint = MaterialTheme.colorScheme.s.copy(alpha = 0.5f),
        )
    }
}
