package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Tapping a different role replaces the filter, so only one role is ever active.
 */
internal fun roleFilterToggleAction(roleFilter: MutableState<String?>, role: String) {
    // Selecting the already active role clears the filter
    roleFilter.value = if (roleFilter.value == role) null else role
}
