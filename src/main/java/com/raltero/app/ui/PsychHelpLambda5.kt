/*
 * Renders a compact 新建 (New) action: a plus icon and a medium-weight 12sp label, both in
 * wordColor() so the pair reads as one control.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

internal object PsychHelpLambda5 : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(dropdownMenuItem: RowScope) {
        // Only the icon's width is fixed, at 15dp, and the null content description marks the icon
        // as decorative, so the adjacent text names the action.
        Icon(Icons.Filled.Add, null, Modifier.width(15.dp), wordColor())
        Text("新建", color = wordColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}
