/*
 * Shows the explanation's exampleText through AppText at a fixed 14 sp, the same size used for the
 * formula and answer sections.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.OlympiadExplanation
import com.raltero.app.ui.components.AppText

internal class OlympiadExplanationContentLambda4(
	private val result: OlympiadExplanation
) {
	@Composable
	operator fun invoke(olympiadSection: ColumnScope) {
        AppText(result.exampleText, fontSize = 14.sp)
    }
}
