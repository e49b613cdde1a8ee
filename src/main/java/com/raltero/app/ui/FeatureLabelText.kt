package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun FeatureLabelText(
    f: Map<String, Any>
) {
    // Falls back to the feature id when no name is present
    val label = (f["name"] as? String) ?: (f["id"] as? String) ?: ""
    // Non-string values are skipped; with neither key, the label is empty.
    Text(
        text = label,
        fontSize = 12.sp
    )
}
