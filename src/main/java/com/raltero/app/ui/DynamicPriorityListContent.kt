/*
 * Restart lambda that calls DynamicPriorityList again with the field key, value, default value,
 * options and change callback it captured.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

private class DynamicPriorityListContent(private val fieldKey: String, private val value: Any?, private val fieldDefaultValue: String, private val fieldOptions: List<String>, private val onValueChange: (String) -> Unit, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // It ignores the incoming changed value and passes its stored flags, with the low bit set,
        // through updateChangedFlags.
        DynamicPriorityList(fieldKey, value, fieldDefaultValue, fieldOptions, onValueChange, composer, updateChangedFlags(this.changed or 1))
    }
}
