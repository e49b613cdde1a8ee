package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.b2_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Passes sec and "s" to b2_2.g and shows the result at 11sp.
 */
private fun IntervalLabel(sec: Int): @Composable () -> Unit = {
    Text(
        text = b2_2.g(sec, "s"),
        fontSize = 11.sp)
}
