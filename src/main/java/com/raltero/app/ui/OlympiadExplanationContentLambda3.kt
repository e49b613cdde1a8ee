/*
 * Shows the explanation's formulaText through the shared AppText component at a fixed 14 sp size,
 * not at a size from the theme's typography scale.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.OlympiadExplanation
import com.raltero.app.ui.components.AppText

internal class OlympiadExplanationContentLambda3(
	private val result: OlympiadExplanation
) {
	@Composable
	operator fun invoke(olympiadSection: ColumnScope) {
        AppText(result.formulaText, fontSize = 14.sp)
    }
}
