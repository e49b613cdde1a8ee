/*
 * Draws the body of a collapsible help card for one HelpItem. A header row holds an info icon, the
 * title and an arrow. Only while the passed-in expanded flag is true does it add a divider, a
 * numbered row for each step and an optional tip row. The card does not own the expanded state, so
 * whatever writes that MutableState decides what is drawn here. Each step badge gets its number
 * from HelpCardIndexLambda.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class HelpCardContentLambda(
    private val item: HelpItem,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The state is read once here, which subscribes this composable to it. A toggle then
        // recomposes the card, and the arrow and the body below see the same value in that pass.
        val isExpanded = expanded.value
        Column(modifier = Modifier.fillMaxWidth().padding(14.dp)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.size(18.dp),
                )

                Spacer(modifier = Modifier.width(10.dp))

                // weight(1f) gives the title all the width left after the icon, spacer and arrow.
                // This keeps the arrow at the row's end and lets a long title wrap instead of
                // pushing the arrow out.
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium,
                )

                // The arrow points up while expanded and down while collapsed, and its content
                // description switches with it. The leading info icon has no description.
                Icon(
                    imageVector = if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = if (isExpanded) "收起" else "展开",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            // A collapsed card shows only the header row, and nothing below is composed.
            if (isExpanded) {
                Spacer(modifier = Modifier.height(8.dp))

                HorizontalDivider()

                Spacer(modifier = Modifier.height(8.dp))

                // Steps appear in list order. An empty steps list gives no step rows, but the
                // divider and spacers still show when expanded.
                item.steps.forEachIndexed { index, step ->
                    Row(
                        modifier = Modifier.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Numbered badge for the step
                        Surface(
                            modifier = Modifier.size(22.dp),
                            shape = CircleShape,
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.15f),
                        ) {
                            // The zero-based index is passed on and shown one-based, so the third
                            // step (index 2) gets badge 3.
                            HelpCardIndexLambda(index)()
                        }

                        Spacer(modifier = Modifier.width(10.dp))

                        Text(
                            text = step,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }

                // The tip row appears only when tip is non-null.
                item.tip?.let { tip ->
                    Spacer(modifier = Modifier.height(8.dp))

                    // The row spans the full width with 8dp inner padding. The tip text uses the
                    // primary colour, like the bulb icon before it.
                    Row(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).padding(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Lightbulb,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )

                        Spacer(modifier = Modifier.width(6.dp))

                        Text(
                            text = tip,
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}
