/*
 * A third copy of the bold white label also found in SessionScreenLambda36 and
 * SessionScreenLambda37. A style change must be made in each copy.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import units.TextSizes

/**
 * The colour is fixed at Color.White and the weight at Bold, so neither changes with the
 * surrounding theme or text style.
 */
internal val SessionScreenLambda38: @Composable () -> Unit = {
    Text(
        "\u63d0\u95ee",
        Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = TextSizes.sp(10),
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
    )
}
