/*
 * Sets the role filter to null, meaning no role is filtered.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal fun clearRoleFilterAction(roleFilter: MutableState<String?>) {
    roleFilter.value = null
}
