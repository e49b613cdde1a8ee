/*
 * Draws the dismiss button by handing onDismiss straight to j_2.y, with
 * TaskScreenSingletons.reviewDismissContent as content. Unlike the confirm button, it keeps no
 * handler in a slot. When the masked flags equal 0b0010 and G() is true, only W() runs.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.functions.Function0

internal class ReviewTaskDialogDismissButton(private val onDismiss: Function0<Unit>) : Function2<Composer, Int, Unit> {
    override fun invoke(Composer: Composer, changed: Int) {
        if ((changed and 0b1011) != 0b0010 || !(Composer as ComposerImpl).G()) {
        androidx.compose.material3.j_2.y(onDismiss, null, false, null, null, null, null, null, null,
            TaskScreenSingletons.reviewDismissContent, Composer, 805306368, 510)
        } else {
            (Composer as ComposerImpl).W()
        }
    }
}
