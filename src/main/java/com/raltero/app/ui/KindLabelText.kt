/*
 * Renders a kind label as small primary-coloured text with tight padding. It shows kindLabel
 * exactly as given and does not map any code to a label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class KindLabelText(
    private val kindLabel: String,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = kindLabel,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 10.sp
        )
    }
}
