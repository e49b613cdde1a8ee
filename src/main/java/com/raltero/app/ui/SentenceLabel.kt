/*
 * Renders a small bold label that numbers an example sentence by its position, turning a
 * zero-based index into a one-based number.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Numbered label shown above an example sentence; numbering starts at 1.
@Composable
fun SentenceLabel(idx: Int) {
    // The index is shifted by one, so index 0 shows the prefix followed by 1 and index 2 by 3.
    val s = "原句${ idx + 1 }"
    Text(s, modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp), color = classicalPoemColor(), fontSize = 9.sp, fontWeight = FontWeight.Bold)
}
