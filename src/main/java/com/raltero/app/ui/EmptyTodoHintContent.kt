/*
 * Restart lambda that calls EmptyTodoHint again with the saved changed flags, lowest bit set; the
 * flags given to invoke are ignored.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class EmptyTodoHintContent(
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        EmptyTodoHint(composer, updateChangedFlags(changed or 1))
    }
}
