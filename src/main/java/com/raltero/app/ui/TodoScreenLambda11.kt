/*
 * Row content for a compact completion action: a 14dp check icon, a 4dp spacer, then the literal
 * label 完成 at 11sp, laid out left to right in that order.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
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

@Composable
internal fun RowScope.`TodoScreenLambda$lambda$11`() {
    // The null content description is acceptable here because the adjacent 完成 text carries the
    // accessible label.
    Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(14.dp))
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = "完成", fontSize = 11.sp)
}
