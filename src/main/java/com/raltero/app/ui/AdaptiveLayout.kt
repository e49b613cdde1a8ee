/*
 * Supplies layout helpers that size UI by the window width class from LocalWindowSizeClass. A
 * caller higher in the composition must provide that local before either composable runs, because
 * the default factory throws. AdaptiveScaffold forwards its slots to a Material3 Scaffold and
 * hands the width class plus the scaffold's inner padding to its content. AdaptiveContentBox caps
 * content width with getMaxContentWidthDp, and the other helpers map Compact, Medium and any other
 * class to fixed dp numbers.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Static local: providing a new value recomposes everything below the provider rather than
 * tracking individual readers.
 */
val LocalWindowSizeClass = staticCompositionLocalOf<WindowSizeClass> { error("No WindowSizeClass provided") }

@Composable
fun AdaptiveScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (WindowSizeClass, PaddingValues) -> Unit
) {
    // Read here and passed as a parameter, so content lambdas get the size class without reading
    // the local themselves.
    val adaptiveState = LocalWindowSizeClass.current
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets
    ) { innerPadding ->
        content(adaptiveState, innerPadding)
    }
}

@Composable
fun AdaptiveContentBox(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopCenter,
    content: @Composable () -> Unit,
) {
    val adaptiveState = LocalWindowSizeClass.current
    val maxWidthDp = getMaxContentWidthDp(adaptiveState)
    // The outer box fills the parent and places the capped inner box; with the default TopCenter,
    // a 1600dp-wide Expanded window leaves 200dp on either side of the 1200dp inner box.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = contentAlignment) {
        Box(
            modifier = Modifier
                .widthIn(max = maxWidthDp.dp)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

// Width size class values: 0 compact, 1 medium, 2 expanded.
fun getMaxContentWidthDp(sizeClass: WindowSizeClass): Float {
    // Compact gives 600, Medium gives 840, and Expanded or any other class gives 1200.
    return when {
        sizeClass.widthSizeClass == WindowWidthSizeClass.Compact -> 600f
        isMediumWidth(sizeClass) -> 840f
        else -> 1200f
    }
}

fun getMinContentWidthDp(sizeClass: WindowSizeClass): Float {
    // Compact gives 500, Medium 480, and any other class 560.
    return when {
        sizeClass.widthSizeClass == WindowWidthSizeClass.Compact -> 500f
        isMediumWidth(sizeClass) -> 480f
        else -> 560f
    }
}

fun isMediumOrExpandedWidth(sizeClass: WindowSizeClass): Boolean {
    // True for Medium or Expanded; Compact and any other class give false.
    return isMediumWidth(sizeClass) || sizeClass.widthSizeClass == WindowWidthSizeClass.Expanded
}

fun isMediumWidth(sizeClass: WindowSizeClass): Boolean {
    return sizeClass.widthSizeClass == WindowWidthSizeClass.Medium
}
