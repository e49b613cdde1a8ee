/*
 * Emits one menu item per provider pair inside the caller's dropdown column; a click writes that
 * pair's value into the shared selected-type state and then collapses the menu.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ColumnScope.ProviderTypeItems(
    providerTypes: List<Pair<String, String>>,
    selectedType: MutableState<String>,
    typeDropdownExpanded: MutableState<Boolean>
) {
    // Each pair is (stored value, shown label); an empty list adds no items.
    providerTypes.forEach { (value, label) ->
        DropdownMenuItem(
            text = { Text(label) },
            onClick = {
                selectedType.value = value
                typeDropdownExpanded.value = false
            }
        )
    }
}
