package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.engine.OlympiadExplanation

// Recomposes the explanation content with the captured arguments.
internal class OlympiadExplanationContentLambda12(
	private val result: OlympiadExplanation,
	private val isPrimaryMath: Boolean
) {
	@Composable
	operator fun invoke() {
        // Same call as OlympiadExplanationContentLambda1, with both captured arguments passed
        // through unchanged.
        OlympiadExplanationContent(result, isPrimaryMath)
    }
}
