/*
 * Lays out an add icon, a 4dp gap and a 12sp Chinese "create sub-organization" label side by side
 * inside a RowScope receiver.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Compose lambda from `OrganizationScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object OrganizationScreenLambda9 {
    @Composable
    fun RowScope.Content() {
        // A null content description leaves the icon out of accessibility output, so the label
        // beside it carries the meaning.
        Icon(Icons.Filled.Add, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("创建子组织", fontSize = 12.sp)
    }
}
