package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.AdminAsrConfigScreen4Button(saving: MutableState<Boolean>) {
    // The spinner and spacer are only composed during a save, so the idle label sits alone in the
    // row.
    if (saving.value) {
        CircularProgressIndicator(
            Modifier.size(18.dp),
            strokeWidth = 2.dp
        )
        Spacer(Modifier.width(8.dp))
    }
    // Both the label text and the spinner above read saving.value, so they switch together.
    Text(if (saving.value) "保存.." else "保存配置")
}
