package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Holds the arguments of one AdaptiveContentBox call so the same call can be run again. The
 * Composer and Int given to invoke are unused.
 */
internal class AdaptiveContentBox2(
    private val modifier: Modifier,
    private val contentAlignment: Alignment,
    private val content: @Composable () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        AdaptiveContentBox(modifier, contentAlignment, content)
    }
}
