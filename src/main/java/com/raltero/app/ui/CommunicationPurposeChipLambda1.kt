/*
 * Restarts CommunicationPurposeChip with the purpose string and changed flags captured when this
 * lambda was created.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/** Restarts the communication purpose chip on recomposition. */
internal class CommunicationPurposeChipLambda1(private val purpose: String, private val changedFlags: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming i is not used. The flags passed on are always changedFlags with bit 1 set, run
     * through o_2.r.
     */
    override fun invoke(composer: Composer, i: Int) {
        CommunicationPurposeChip(purpose, composer, androidx.compose.runtime.o_2.r(changedFlags or 1))
    }
}
