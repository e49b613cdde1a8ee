/*
 * Shows a plan feature's description property, not its name, in small 9 sp text with a little
 * horizontal and vertical padding.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun FeatureNameText(
    feature: com.raltero.app.ui.PlanFeature
) {
    Text(
        text = feature.description,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
        fontSize = 9.sp
    )
}
