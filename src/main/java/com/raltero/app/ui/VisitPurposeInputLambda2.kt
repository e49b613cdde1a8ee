/*
 * Calls VisitPurposeInput again with the four captured arguments, passing the stored flags with
 * the lowest bit set through o_2.r. The flags given to invoke are ignored.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import kotlin.jvm.internal.Lambda

/** Recomposes VisitPurposeInput with the captured arguments. */
internal class VisitPurposeInputLambda2(
    private val purpose: String,
    private val templateApplied: Boolean,
    private val onApplyTemplate: Function0<Unit>,
    private val onPurposeChange: Function1<String, Unit>,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, flags: Int) {
        // VisitPurposeInput takes these arguments in a different order from this constructor.
        VisitPurposeInput(o_2.r(changed or 1), composer, purpose, onApplyTemplate, onPurposeChange, templateApplied)
    }
}
