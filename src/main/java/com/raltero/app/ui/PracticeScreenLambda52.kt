/*
 * Shows a bold, fixed title for the practice review report at the default size.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun Text4() {
    Text(
        text = "练习点评报告",
        fontWeight = FontWeight.Bold,
    )
}
