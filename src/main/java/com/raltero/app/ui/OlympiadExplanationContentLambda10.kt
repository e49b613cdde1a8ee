/*
 * Shows the conclusion string of the captured OlympiadExplanation as medium body text in the
 * theme's primary color. The explanation is fixed when the class is built and read again on each
 * invoke.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.engine.OlympiadExplanation

internal class OlympiadExplanationContentLambda10(
	private val result: OlympiadExplanation
) {
	@Composable
	fun invoke(olympiadSection: ColumnScope) {
        Text(
            text = result.conclusion,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
