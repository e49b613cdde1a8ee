/*
 * Builds a click handler that steps slideIndex back by one, never going below zero.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun prevSlideAction(
    slideIndex: MutableState<Int>,
): () -> Unit = {
    if (slideIndex.value > 0) slideIndex.value--
}
