/*
 * Writes each edit into reviewText, keeping at most the first 500 characters, so a 600-character
 * paste stores 500.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ReviewTaskDialogTextChange(private val reviewText: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        reviewText.value = it.take(500)
    }
}
