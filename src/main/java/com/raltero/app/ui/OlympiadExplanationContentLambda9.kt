/*
 * Shows the analysis string of the captured OlympiadExplanation as medium body text, in the same
 * style as the introduction and explanation sections.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.raltero.app.engine.OlympiadExplanation

internal class OlympiadExplanationContentLambda9(
	private val result: OlympiadExplanation
) {
	@Composable
	fun invoke(olympiadSection: ColumnScope) {
        androidx.compose.material3.Text(
            text = result.analysis,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
