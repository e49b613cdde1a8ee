/*
 * Draws the trailing arrow icon of the exposed dropdown so that it follows the shared expanded
 * state.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function2

private class TrailingIconContent(private val expanded: MutableState<Boolean>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags masked with 0xb equal 2 and the composer allows skipping, the
        // icon is skipped. Otherwise expanded.value is read and drawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
    }
}
