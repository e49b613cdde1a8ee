package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun FeatureNameText(
    feature: com.raltero.app.ui.PlanFeature
) {
    // Shows feature.description, not feature.name, in small 9 sp text.
    Text(
        text = feature.description,
        modifier = androidx.compose.foundation.layout.b_2.v(Modifier, 4.dp, 2.dp),
        fontSize = 9.sp
    )
}
