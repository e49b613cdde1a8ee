/*
 * Row-scoped content that lays out a small icon, a fixed gap and a 12 sp Chinese label side by
 * side, for use where a RowScope lambda is expected.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PeopleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val TaskScreenLambda8: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Filled.PeopleOutline, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = "接单统计", fontSize = 12.sp)
}
