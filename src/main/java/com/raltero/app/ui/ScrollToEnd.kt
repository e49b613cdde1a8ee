/*
 * Animates scrolling by the distance left to maxValue, e.g. 700 from position 300 of 1000.
 */
package com.raltero.app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

suspend fun scrollToEnd(scrollState: ScrollState) {
    val max = scrollState.maxValue
    scrollState.animateScrollBy((max - scrollState.value).toFloat())
}
