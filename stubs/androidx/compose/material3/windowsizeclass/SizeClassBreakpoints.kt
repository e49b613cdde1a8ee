// Stand-in for the parts of material3-window-size-class 1.3.1 (not served here) that the project's
// inlined size-class code calls and the served 1.1.2 keeps to itself: the supported and ordered size
// classes, their breakpoints, and a WindowSizeClass made from two classes. See README, "Stand-ins".
package androidx.compose.material3.windowsizeclass

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

val WindowWidthSizeClass.Companion.DefaultSizeClasses: Set<WindowWidthSizeClass>
    get() = setOf(Compact, Medium, Expanded)

/** Largest first, so the first class whose breakpoint a width reaches is its class. */
val WindowWidthSizeClass.Companion.AllSizeClassList: List<WindowWidthSizeClass>
    get() = listOf(Expanded, Medium, Compact)

val WindowHeightSizeClass.Companion.DefaultSizeClasses: Set<WindowHeightSizeClass>
    get() = setOf(Compact, Medium, Expanded)

/** Largest first, so the first class whose breakpoint a height reaches is its class. */
val WindowHeightSizeClass.Companion.AllSizeClassList: List<WindowHeightSizeClass>
    get() = listOf(Expanded, Medium, Compact)

/** The smallest width of this class, as WindowSizeClass.calculateFromSize draws the lines. */
fun WindowWidthSizeClass.breakpoint(): Dp = when (this) {
    WindowWidthSizeClass.Expanded -> 840.dp
    WindowWidthSizeClass.Medium -> 600.dp
    else -> 0.dp
}

/** The smallest height of this class, as WindowSizeClass.calculateFromSize draws the lines. */
fun WindowHeightSizeClass.breakpoint(): Dp = when (this) {
    WindowHeightSizeClass.Expanded -> 900.dp
    WindowHeightSizeClass.Medium -> 480.dp
    else -> 0.dp
}

/** The size class of a window whose width and height fall in these two classes. */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
fun WindowSizeClass(widthSizeClass: WindowWidthSizeClass, heightSizeClass: WindowHeightSizeClass): WindowSizeClass =
    WindowSizeClass.calculateFromSize(DpSize(widthSizeClass.breakpoint(), heightSizeClass.breakpoint()))
