/*
 * Renders the same bold white padded label as SessionScreenLambda36. The two are separate values,
 * so editing one leaves the other unchanged.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import units.TextSizes

/**
 * The font size comes from TextSizes.sp(10), and the 6 by 1 dp padding is applied inside the Text
 * itself.
 */
internal val SessionScreenLambda37: @Composable () -> Unit = {
    Text(
        "\u63d0\u95ee",
        Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = TextSizes.sp(10),
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
    )
}
