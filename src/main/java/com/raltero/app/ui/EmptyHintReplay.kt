/*
 * Keeps the hint text and changed flags so EmptyHint can be rerun on recomposition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Restarts EmptyHint when its recompose scope is invalidated.
internal class EmptyHintReplay(
    private val text: String,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The stored flags with the low bit set are passed on.
     */
    override fun invoke(composer: Composer, flags: Int) {
        EmptyHint(text, composer, updateChangedFlags(changed or 1))
    }
}
