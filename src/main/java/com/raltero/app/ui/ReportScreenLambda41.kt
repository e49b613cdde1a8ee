/*
 * Draws the content of an export action as a 16 dp icon, a 4 dp gap and the label "导出Word", in
 * that order, inside whatever row invokes it.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lambda bodies from ReportScreen.kt
internal object ReportScreenLambda41 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Null contentDescription keeps screen readers from announcing the icon, so the label that
        // follows is the only text they read.
        Icon(Icons.Filled.Description, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("导出Word")
    }
}
