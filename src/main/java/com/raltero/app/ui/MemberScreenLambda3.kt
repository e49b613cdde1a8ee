/*
 * Renders a small badge label "推荐" in white, 10 sp, medium-weight text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The text draws no background of its own, so the white colour is legible only on a darker surface
 * provided by its container. The padding sets the badge's inner margin.
 */
internal val MemberScreenLambda3: @Composable () -> Unit = {
    Text(
        "推荐",
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
    )
}
