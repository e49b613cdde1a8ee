/*
 * Holds the two label-over-value blocks that the research card uses. ResearchField shows one
 * string, and ResearchList shows one line per item. Both are start-aligned at full width, with the
 * label bold in the caller's color and the values in one fixed grey.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun ResearchField(label: String, value: String, color: Color) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        Text(text = label, color = color, fontWeight = FontWeight.Bold)
        Text(text = value, color = Color(0xFF595959))
    }
}

@Composable
internal fun ResearchList(label: String, values: List<String>, color: Color) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        Text(text = label, color = color, fontWeight = FontWeight.Bold)
        // An empty list leaves just the label, but the card only calls this for non-empty lists.
        values.forEach { Text(text = it, color = Color(0xFF595959)) }
    }
}
