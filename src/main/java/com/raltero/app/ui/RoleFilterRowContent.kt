/*
 * Fills a lazy row with one leading filter item followed by one item per available role. All of
 * these items share the same roleFilter state and label function.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class RoleFilterRowContent(
    private val availableRoles: List<String>,
    private val roleFilter: MutableState<String>,
    private val roleLabel: (String) -> String,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Leading entry of the role row, ahead of one entry per available role
        lazyListScope.item(content = RoleFilterLeadingItem(roleFilter))
        // With a null key, items are keyed by position, and the count comes from availableRoles,
        // so indices 0 to size minus one map onto the roles.
        lazyListScope.items(
            count = availableRoles.size,
            key = null,
            contentType = RoleFilterContentType(RoleFilterKey, availableRoles),
            itemContent = RoleFilterItemContent(availableRoles, roleFilter, roleLabel),
        )
    }
}
