/*
 * Shows the note string of the captured OlympiadExplanation in the theme's small body style, so it
 * reads smaller than the medium-styled introduction, analysis and conclusion texts.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.raltero.app.engine.OlympiadExplanation

internal class OlympiadExplanationContentLambda11(
	private val result: OlympiadExplanation
) {
	@Composable
	fun invoke(olympiadSection: ColumnScope) {
        androidx.compose.material3.Text(
            text = result.note,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
