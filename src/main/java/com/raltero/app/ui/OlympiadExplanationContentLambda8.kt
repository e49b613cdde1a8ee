/*
 * Lists the explanation's steps as separate medium body text lines. Each line is numbered from one
 * and sits 2 dp below the line above it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.OlympiadExplanation

internal class OlympiadExplanationContentLambda8(
	private val result: OlympiadExplanation
) {
	@Composable
	fun invoke(olympiadSection: ColumnScope) {
        // index starts at zero, so a first step "Add" shows as "1. Add". An empty steps list shows
        // nothing.
        result.steps.forEachIndexed { index, step ->
            androidx.compose.material3.Text(
                text = "${index + 1}. $step",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}
