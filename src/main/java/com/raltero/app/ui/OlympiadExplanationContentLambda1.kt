package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.engine.OlympiadExplanation

// Recomposes the explanation content with the captured arguments.
internal class OlympiadExplanationContentLambda1(
	private val result: OlympiadExplanation,
	private val isPrimaryMath: Boolean
) {
	@Composable
	fun invoke() {
        OlympiadExplanationContent(result, isPrimaryMath)
    }
}
