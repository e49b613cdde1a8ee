/*
 * Click handler that sends the current reviewText, trimmed at both ends, to onReview, so "  good
 * " arrives as "good".
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class ReviewTaskDialogReviewClick(private val onReview: Function1<String, Unit>, private val reviewText: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        onReview(reviewText.value.trim())
    }
}
