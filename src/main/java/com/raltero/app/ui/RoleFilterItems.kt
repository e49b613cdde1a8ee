/*
 * Adds one filter chip per role to a lazy list. A chip is selected when it equals the shared
 * filter, and tapping it toggles that filter through roleFilterToggleAction.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal fun LazyListScope.roleFilterItems(
    roles: List<String>,
    roleFilter: MutableState<String?>,
    roleLabel: (String) -> String,
) {
    // No key is passed, so items are tracked by position.
    items(roles) { role ->
        FilterChip(
            selected = roleFilter.value == role,
            onClick = { roleFilterToggleAction(roleFilter, role) },
            label = { RoleFilterChipLabel(roleLabel, role) }
        )
    }
}
