package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ReportScreenLambda42 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The 16 dp size and 4 dp gap match the export action, so the two actions line up when
        // shown together.
        Icon(Icons.Filled.Feedback, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        // This label is the only text read aloud, because the icon has no description.
        Text("画像准不准？反馈修正")
    }
}
