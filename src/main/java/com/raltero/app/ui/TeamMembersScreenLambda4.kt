/*
 * Renders the "管理员" (admin) label in small white text, using the labelSmall style from the current
 * Material theme.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme

internal object TeamMembersScreenLambda4 {
    @Composable
    operator fun invoke() {
        // The Text sets no background of its own, so the white text is readable only on a darker
        // surface the caller draws behind it. The padding adds 10dp on each side and 4dp above and
        // below.
        Text(
            text = "管理员",
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = Color.White,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
