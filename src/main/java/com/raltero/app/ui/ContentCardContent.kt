/*
 * Renders a titled card body as a composable lambda over a ColumnScope: a header row pairs a small
 * tertiary-coloured accent bar with the bold title, and the content string is then handed to
 * FormulaAwareText below it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
 * Captures the body text and title once, so an instance can fill any slot typed as a composable
 * lambda taking a ColumnScope.
 */
internal class ContentCardContent(
    private val content: String,
    private val title: String,
) : @Composable
(ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        Column(Modifier.padding(14.dp)) {
            // Centring keeps the 16dp-tall bar level with the middle of the title's line.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.width(3.dp).height(16.dp)
                        .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(2.dp)),
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    title,
                    color = MaterialTheme.colorScheme.tertiary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            // An 8dp gap separates the header row from the body text.
            Spacer(Modifier.height(8.dp))
            FormulaAwareText(content)
        }
    }
}
