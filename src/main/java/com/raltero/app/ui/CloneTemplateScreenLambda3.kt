/*
 * Lays out a 16 dp share icon, a 4 dp spacer and a 13 sp label in a row, for use inside a RowScope
 * slot such as a button's content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.sp

object CloneTemplateScreenLambda3 {
@Composable
operator fun RowScope.invoke() {
    // The null description keeps the icon decorative, so only the label names the action.
    Icon(Icons.Filled.Share, null, modifier = Modifier.size(16.dp))
    // A 4 dp gap, then 13 sp, matching the delete label.
    Spacer(Modifier.width(4.dp))
    Text("分发给全员", fontSize = 13.sp)
}

}
