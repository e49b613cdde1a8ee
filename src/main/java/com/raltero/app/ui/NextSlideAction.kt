/*
 * Builds a click handler that moves slideIndex forward one step, stopping at the last slide; with
 * an empty list it never moves.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.util.SlideData

fun nextSlideAction(
    list: List<SlideData>,
    slideIndex: MutableState<Int>,
): () -> Unit = {
    if (slideIndex.value < list.lastIndex) slideIndex.value++
}
