/*
 * Shows the introduction string of the captured OlympiadExplanation as medium body text in the
 * default text color, read from the explanation each time invoke composes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.raltero.app.engine.OlympiadExplanation

internal class OlympiadExplanationContentLambda2(
	private val result: OlympiadExplanation
) {
	@Composable
	fun invoke(olympiadSection: ColumnScope) {
        androidx.compose.material3.Text(
            text = result.introduction,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
