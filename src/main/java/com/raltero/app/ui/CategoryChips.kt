/*
 * Draws one filter chip per category pair; tapping a chip stores its id in the shared selection
 * state, which marks that chip selected.
 */
package com.raltero.app.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp

@Composable
fun CategoryChips(
    categories: List<Pair<String?, String>>,
    selectedCategory: MutableState<String?>,
) {
    // A null id is selected whenever the state holds null.
    categories.forEach { (id, label) ->
        val selected = selectedCategory.value == id
        FilterChip(
            selected = selected,
            onClick = remember(id) { { selectedCategory.value = id } },
            label = { Text(label, fontSize = 13.sp) },
        )
    }
}
