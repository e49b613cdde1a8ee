/*
 * Lays out a checkmark followed by the text 已掌握 ("mastered") in a RowScope, for use as the content
 * of a Row or a button.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ComposableSingletonsWrongAnswerScreenKtLambda6_1() {
    // The null description leaves the neighbouring text as the only spoken label for this pair.
    Icon(Icons.Default.Check, null, modifier = Modifier.size(14.dp))
    // A 4 dp gap separates the 14 dp icon from the 13 sp text.
    Spacer(Modifier.width(4.dp))
    Text("已掌握", fontSize = 13.sp)
}
