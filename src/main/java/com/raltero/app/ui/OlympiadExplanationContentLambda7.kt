/*
 * Shows the explanation string of the captured OlympiadExplanation as medium body text. The string
 * is passed to Text as is, with no trimming or formatting.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.raltero.app.engine.OlympiadExplanation

internal class OlympiadExplanationContentLambda7(
	private val result: OlympiadExplanation
) {
	@Composable
	fun invoke(olympiadSection: ColumnScope) {
        androidx.compose.material3.Text(
            text = result.explanation,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
