/*
 * Builds the content of the edit button: a 14dp pencil icon, a 4dp gap and a fixed label, all
 * tinted with accentColor. As a RowScope extension it can only be called inside a Row, which lays
 * the three pieces out left to right.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 修正按钮内容
@Composable
internal fun RowScope.ResearchResultCardEditLabel(accentColor: Color) {
    // The icon has no content description because the text beside it names the action.
    Icon(Icons.Filled.Edit, null, modifier = Modifier.size(14.dp), tint = accentColor)
    Spacer(Modifier.width(4.dp))
    Text("修正调研内容", color = accentColor, fontSize = 11.sp)
}
