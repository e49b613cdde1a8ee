/*
 * Draws the dialog's confirm button. Its click handler is a ReviewTaskDialogReviewClick kept in
 * the composer slot and rebuilt whenever onReview changes. The button is enabled only while
 * reviewText holds some non-whitespace text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function0

internal class ReviewTaskDialogConfirm(private val onReview: Function1<String, Unit>, private val reviewText: MutableState<String>) : Function2<Composer, Int, Unit> {
    override fun invoke(Composer: Composer, changed: Int) {
        if ((changed and 0b1011) != 0b0010 || !(Composer as ComposerImpl).G()) {
        val impl = Composer as ComposerImpl
        impl.d0(-867872009)
        // remembered click handler, recreated when onReview changes
        val callbackChanged = impl.i(onReview)
        var onClick = impl.R()
        if (callbackChanged || onClick == androidx.compose.runtime.Composer.Empty) {
            onClick = ReviewTaskDialogReviewClick(onReview, reviewText)
            impl.p0(onClick)
        }
        impl.t(false)
        // The text is trimmed before the blank test: "   " disables the button, and " ok " enables
        // it.
        val enabled = reviewText.value.trim().isNotBlank()
        val shape = RoundedCornerShape(8.dp)
        androidx.compose.material3.j_2.c(onClick as Function0<Unit>, null, enabled, shape,
            androidx.compose.material3.k0_2.b(dimBlueTone(), 0L, 0L, impl, 14),
            null, null, null, null, TaskScreenSingletons.reviewConfirmContent, impl, 805306368, 482)
        } else {
            (Composer as ComposerImpl).W()
        }
    }
}
