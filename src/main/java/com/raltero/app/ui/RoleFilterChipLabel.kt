/*
 * Shows a role's display label at 12sp, kept to one line with an ellipsis when it is too long.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
internal fun RoleFilterChipLabel(
    roleLabel: (String) -> String,
    role: String,
) {
    Text(roleLabel(role), fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
