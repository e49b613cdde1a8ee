/*
 * Renders the small example-sentence badge text in classicalPoemColor(), with no inputs.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * FontWeight(500) is medium, between normal 400 and bold 700; the padding is 5 dp sideways and 1
 * dp vertically, and the 9 sp size keeps the badge compact.
 */
internal val WordDetailScreenLambda13: @Composable () -> Unit = {
    androidx.compose.material3.Text(
        text = "例句",
        modifier = androidx.compose.ui.Modifier.padding(horizontal =
            5.dp, vertical = 1.dp),
        color = classicalPoemColor(),
        fontSize = 9.sp,
        fontWeight = FontWeight(500)
    )
}
