/*
 * Builds the read-only view of one report field as a composable lambda: a bold primary-colored
 * title followed by the value rendered through FormulaAwareText. A small rounded accent bar
 * precedes the title, and the whole block has 14dp horizontal and 10dp vertical padding.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Takes value before key, unlike ReportFieldItemLambda. Key becomes the title and value the body,
 * so swapped arguments put the text in the wrong places.
 */
fun ReportFieldItemContent(value: String, key: String): @Composable () -> Unit = {
    Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Accent bar before the field title
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height(16.dp)
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(2.dp)),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = key,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        // The value goes to FormulaAwareText unchanged; nothing here trims it or handles an empty
        // string.
        FormulaAwareText(value)
    }
}
