/*
 * Emits one lazy list item holding only a 24.dp vertical Spacer, adding empty space after the
 * items placed before it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OrgStatsScreenLambda7 {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(Modifier.height(24.dp))
    }
}
