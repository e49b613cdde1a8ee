/*
 * Stores the ten values of one AdaptiveScaffold call. Invoking it with a Composer and an Int
 * replays that call with the same values, so the same scaffold can be composed again.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * The colors are held as raw Long values and the button position as an Int. They are forwarded to
 * AdaptiveScaffold in the order they were received.
 */
internal class AdaptiveScaffold2(
    private val modifier: Modifier,
    private val topBar: @Composable () -> Unit,
    private val bottomBar: @Composable () -> Unit,
    private val snackbarHost: @Composable () -> Unit,
    private val floatingActionButton: @Composable () -> Unit,
    private val floatingActionButtonPosition: Int,
    private val containerColor: Long,
    private val contentColor: Long,
    private val contentWindowInsets: WindowInsets,
    private val content: @Composable (PaddingValues) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        AdaptiveScaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content)
    }
}
