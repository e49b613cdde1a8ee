/*
 * Draws the Schedule icon as decoration only: its content description is null, so accessibility
 * services skip it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule

@Composable
fun ComposableSingletonsWrongAnswerScreenKtLambda4_1() {
    // Padding comes before size, so 6 dp surrounds a 20 dp icon box, giving a 32 dp footprint; the
    // tint is whatever wordColor() returns.
    Icon(Icons.Filled.Schedule, null, modifier = Modifier.padding(6.dp).size(20.dp), tint = wordColor())
}
