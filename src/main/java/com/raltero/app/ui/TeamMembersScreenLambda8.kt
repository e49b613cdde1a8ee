/*
 * Emits a blank 16dp-high spacer as a lazy-list item. It adds vertical space between the
 * neighbouring items without drawing anything.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object TeamMembersScreenLambda8 {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(Modifier.height(16.dp))
    }
}
