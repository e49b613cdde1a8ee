package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltero.app.admin.ConfigField

/** The read-only field's change handler: typing is not possible, so it does nothing. */
internal class FieldEditorValueChangeStub : (String) -> Unit {
    override fun invoke(text: String) {}
}

/** The arrow at the field's end; it follows the menu's expanded state. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun FieldEditorTrailingIcon(expanded: MutableState<Boolean>): @Composable () -> Unit = {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
}

/** Dismissing the menu only collapses it; the value stays. */
internal class FieldEditorDismiss(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

/** One menu item per entry of field.options; a pick reports the option and collapses the menu. */
internal fun FieldEditorItems(
    field: ConfigField,
    onValueChange: (String) -> Unit,
    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    field.options.orEmpty().forEach { option ->
        val text = option.toString()
        DropdownMenuItem(text = { Text(text) }, onClick = remember(onValueChange, text) { SelectOptionAction(onValueChange, text, expanded) })
    }
}
