package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltero.app.admin.ConfigField
import kotlin.jvm.functions.Function3

/**
 * One menu item per entry in field.options; empty options give an empty menu.
 */
private class DropdownMenuContent(private val field: ConfigField, private val onValueChange: (String) -> Unit, private val expanded: MutableState<Boolean>) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(it: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // remember is keyed on onValueChange and option only, so a changed expanded state keeps
        // the first captured one.
        field.options.forEach { option ->
            DropdownMenuItem(text = { Text(option) }, onClick = remember(onValueChange, option) { SelectOptionAction(onValueChange, option, expanded) })
        }
    }
}
