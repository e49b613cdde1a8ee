/*
 * Shows a scene name as a small padded label colored with wordColor().
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Unlike MethodBadge, the scene text is shown exactly as given, with no change of case.
 */
@Composable
fun SceneBadge(scene: String) {
    Text(
        scene,
        color = wordColor(),
        fontSize = 10.sp,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
    )
}
