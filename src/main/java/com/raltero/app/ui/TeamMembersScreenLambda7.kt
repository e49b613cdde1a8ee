/*
 * Emits the "成员列表" (member list) section heading as a lazy-list item, in semibold text using the
 * theme's titleSmall style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object TeamMembersScreenLambda7 {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The 4dp padding adds space above the heading only. The explicit fontWeight replaces the
        // weight from titleSmall, while the style's size and other settings stay in effect.
        Text(
            text = "成员列表",
            modifier = Modifier.padding(top = 4.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
