/*
 * Draws a read-only text field that anchors an exposed dropdown menu and shows the current value
 * as text. One MutableState flag controls expansion and is handed to the trailing icon, the
 * dismiss handler and the item content. It must be invoked from an ExposedDropdownMenuBox scope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.raltero.app.admin.ConfigField

/**
 * 填写器——下拉框渲染。
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class FieldEditorDropdownContent(val value: Any, val expandedDelegate: MutableState<kotlin.Boolean>, val field: ConfigField, val onValueChange: kotlin.Function1<kotlin.String, kotlin.Unit>) {
    @Composable
    public operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // Any value is shown through toString, so an Int 5 displays as 5.
        val localValue: kotlin.String = this.value.toString()
        OutlinedTextField(value = localValue, onValueChange = FieldEditorValueChangeStub(), modifier = with(scope) {
            Modifier.menuAnchor()
        }.fillMaxWidth(1.0f), readOnly = true, trailingIcon = FieldEditorTrailingIcon(this.expandedDelegate))
        // remember keeps one dismiss handler across recompositions, and reading the flag here
        // recomposes the menu whenever it changes.
        scope.ExposedDropdownMenu(expanded = this.expandedDelegate.value, onDismissRequest = remember { FieldEditorDismiss(this.expandedDelegate) }, content = FieldEditorItems(this.field, this.onValueChange, this.expandedDelegate))
        return
    }
}
