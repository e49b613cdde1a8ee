/*
 * Shows partner feedback in a padded column: the bold partner name, then optional strength and
 * learn-from lines prefixed with Chinese labels.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 反馈面板 */
@Composable
private fun ReportFeedbackBody(partner: String, strength: String, learnFrom: String) {
    Column(Modifier.padding(12.dp)) {
        Text(partner, color = ThemeColors.pouchTint(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // Each optional line brings its own spacer, so a blank strength leaves no gap under the
        // name.
        if (strength.isNotBlank()) {
            Spacer(Modifier.height(4.dp))
            Text("优点：$strength", color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp)
        }
        if (learnFrom.isNotBlank()) {
            Spacer(Modifier.height(4.dp))
            // Learn-from uses ThemeColors.readingErrorColor and medium weight, setting it apart
            // from the strength line.
            Text("学习方向：$learnFrom", color = ThemeColors.readingErrorColor(), fontSize = 13.sp, fontWeight = FontWeight.Medium)
        }
    }
}
