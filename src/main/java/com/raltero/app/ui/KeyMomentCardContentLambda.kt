/*
 * Calls PracticeScreenKt.KeyMomentCard again with the quote, comment and type captured at
 * construction, so the card can be re-run as a (Composer, Int) function.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class KeyMomentCardContentLambda(
    val quote: String,
    val comment: String,
    val type: String,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        PracticeScreenKt.KeyMomentCard(
            quote = quote,
            comment = comment,
            type = type,
            composer = composer,
            changed = updateChangedFlags(this.changed or 1)
        )
    }
}
