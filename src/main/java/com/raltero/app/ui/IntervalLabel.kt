package com.raltero.app.ui

import androidx.compose.material3.Text
import com.raltero.app.util.StringSteps
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Passes sec and "s" to StringSteps.intWithSuffix and shows the result at 11sp.
 */
private fun IntervalLabel(sec: Int): @Composable () -> Unit = {
    Text(
        text = StringSteps.intWithSuffix(sec, "s"),
        fontSize = 11.sp)
}
