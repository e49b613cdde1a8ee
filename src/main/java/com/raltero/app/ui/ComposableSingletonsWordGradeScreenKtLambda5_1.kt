/*
 * Draws a small badge reading 最近 ("recent") at 9 sp in medium weight, coloured with whatever
 * skyTone() returns.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ComposableSingletonsWordGradeScreenKtLambda5_1() {
    // The 5 dp horizontal and 1 dp vertical padding keep the badge tight around its short text.
    Text("最近", modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp), color = skyTone(), fontSize = 9.sp, fontWeight = FontWeight.Medium)
}
