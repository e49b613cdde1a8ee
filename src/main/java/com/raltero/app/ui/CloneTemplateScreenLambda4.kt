/*
 * Lays out a 16 dp delete icon, a 4 dp spacer and a 13 sp label in a row, sized like the
 * distribute content so the two buttons look alike.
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
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.sp

object CloneTemplateScreenLambda4 {
@Composable
operator fun RowScope.invoke() {
    // The null description leaves the icon decorative, so screen readers announce only the label.
    Icon(Icons.Filled.Delete, null, modifier = Modifier.size(16.dp))
    // The same gap and size as the distribute label. Change both together.
    Spacer(Modifier.width(4.dp))
    Text("删除", fontSize = 13.sp)
}

}
