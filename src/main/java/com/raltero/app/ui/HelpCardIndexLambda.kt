/*
 * Renders the one-based step number inside a step badge, in bold 12sp text in the primary colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal class HelpCardIndexLambda(
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        // fillMaxSize takes the badge's whole area, then wrapContentSize centres the text within
        // it. Index 0 shows "1" and index 4 shows "5".
        Text(
            text = "${index + 1}",
            modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
