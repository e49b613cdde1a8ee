/*
 * Lays out the expanded body of a script card as a left-aligned column with three optional
 * sections: numbered steps under a heading, key points each marked with a check icon, and a button
 * that runs onUsed. Each section is emitted only when its data is present. An empty steps list
 * also hides the button, so a card with no steps and no key points renders only the padded column.
 * The class holds its inputs and is called like a function from inside an AnimatedVisibility
 * content lambda.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * AnimatedVisibility content: call it from the content lambda with its scope.
 */
internal class ScriptCardItemDetails(
    private val steps: List<String>,
    private val keyPoints: List<String>,
    private val onUsed: (() -> Unit)?,
) {
    /**
     * Every invocation rebuilds the whole column from the constructor values, and nothing is
     * remembered between recompositions.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.padding(top = 10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (steps.isNotEmpty()) {
                Text(
                    "步骤",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                ); Spacer(Modifier.height(4.dp))
                // Numbers are one-based from the list index, so steps [a, b, c] show as 1., 2., 3.
                // Top alignment keeps each number level with the first line when a step wraps.
                steps.forEachIndexed { idx, step ->
                    Row(
                        modifier = Modifier.padding(start = 4.dp, bottom = 3.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            "${idx + 1}.",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(step, fontSize = 13.sp)
                    }
                }
            }
            if (keyPoints.isNotEmpty()) {
                // This gap is added whenever key points exist, even when the steps section above
                // was skipped.
                Spacer(Modifier.height(8.dp))
                Text(
                    "关键要点",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                ); Spacer(Modifier.height(4.dp))
                keyPoints.forEach { point ->
                    Row(
                        modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The icon is a decorative marker with no content description, sized to
                        // sit beside the 13sp text.
                        Icon(
                            Icons.Default.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = forestTone(),
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            point,
                            fontSize = 13.sp
                        )
                    }
                }
            }
            // The action button is only offered for cards that have steps
            if (steps.isNotEmpty() && onUsed != null) {
                Spacer(Modifier.height(8.dp))
                // The null check above smart-casts onUsed, so it is passed straight through as the
                // click handler.
                Button(onClick = onUsed) { Text("用这句") }
            }
        }
    }
}
