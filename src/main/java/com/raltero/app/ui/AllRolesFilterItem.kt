/*
 * Adds a lazy-list chip that is selected while no role filter is set and clears the shared filter
 * on tap.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalMaterial3Api::class)
internal fun LazyListScope.allRolesFilterItem(roleFilter: MutableState<String?>) {
    item {
        // It reads roleFilter.value, so it recomposes whenever the role chips change the filter.
        FilterChip(
            selected = roleFilter.value == null,
            onClick = { clearRoleFilterAction(roleFilter) },
            label = { Text("全部", fontSize = 12.sp) }
        )
    }
}
